/*
 * Connects the video detail screen's layout to its activity. bind looks up each view by id, casts
 * it to the field's type and stores it on the target. It also attaches click handlers that forward
 * to the target's methods. unbind clears the fourteen view fields that bind set. bind must run
 * against the inflated layout before the target reads any of these fields. Each description string
 * names the field or method in the error raised when a view is missing or has the wrong type.
 */
package com.dranoto.teacher.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class Hh11025_BeforeClassVedioDetail$$ViewBinder<T extends Hh11025_BeforeClassVedioDetail> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup here is required, so all seventeen ids must exist in source or binding fails at
     * the first one missing. Views that need both a field and a click handler are looked up once,
     * and that one reference serves for the cast and the listener.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // player_surface is both stored and clickable, so the same view object is cast into the
        // field and then given the listener.
        View view = (View)finder.findRequiredView(source, R.id.player_surface, "field \'mPlayerSurface\' and method \'PlayerSurface\'");
        target.playerSurface = (SurfaceView)finder.castView(view, R.id.player_surface, "field \'mPlayerSurface\'");
        // A DebouncingOnClickListener filters out clicks delivered in quick succession, so a burst
        // of taps reaches the target method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.PlayerSurface();
            }
        });
        target.playerProgressBar = (ProgressBar)finder.castView((View)finder.findRequiredView(source, R.id.player_progress_bar, "field \'mPlayerProgressBar\'"), R.id.player_progress_bar, "field \'mPlayerProgressBar\'");
        View view2 = (View)finder.findRequiredView(source, R.id.player_back, "field \'mPlayerBack\' and method \'playerBack\'");
        target.playerBackButton = (TextView)finder.castView(view2, R.id.player_back, "field \'mPlayerBack\'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.playerBack();
            }
        });
        target.playerTitle = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.player_title, "field \'mPlayerTitle\'"), R.id.player_title, "field \'mPlayerTitle\'");
        target.playerTime = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.player_time, "field \'mPlayerTime\'"), R.id.player_time, "field \'mPlayerTime\'");
        target.playerSeekBar = (SeekBar)finder.castView((View)finder.findRequiredView(source, R.id.player_seek_bar, "field \'mPlayerSeekBar\'"), R.id.player_seek_bar, "field \'mPlayerSeekBar\'");
        // playerPlayStop takes the clicked view as its argument and casts it to TextView to change
        // its label, so this view must stay a TextView in the layout.
        View view3 = (View)finder.findRequiredView(source, R.id.player_play_stop, "field \'mPlayerPlayStop\' and method \'playerPlayStop\'");
        target.playerPlayStopButton = (TextView)finder.castView(view3, R.id.player_play_stop, "field \'mPlayerPlayStop\'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.playerPlayStop(p0);
            }
        });
        target.playTopLayer = (FrameLayout)finder.castView((View)finder.findRequiredView(source, R.id.play_top_layer, "field \'mPlayTopLayer\'"), R.id.play_top_layer, "field \'mPlayTopLayer\'");
        target.topUserContainer = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_live_top_user_container, "field \'mPlayTopContainer\'"), R.id.linear_live_top_user_container, "field \'mPlayTopContainer\'");
        target.likeNum = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.like_num, "field \'mLikeNum\'"), R.id.like_num, "field \'mLikeNum\'");
        // The avatar is stored as a CircleImageView, and a tap opens the poster's profile through
        // avatarClick.
        View view4 = (View)finder.findRequiredView(source, R.id.live_user_avatar, "field \'mLiveUserAvatar\' and method \'avatarClick\'");
        target.liveUserAvatar = (CircleImageView)finder.castView(view4, R.id.live_user_avatar, "field \'mLiveUserAvatar\'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.avatarClick();
            }
        });
        target.liveUserNicename = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.live_user_nicename, "field \'mLiveUserNicename\'"), R.id.live_user_nicename, "field \'mLiveUserNicename\'");
        View view5 = (View)finder.findRequiredView(source, R.id.btn_follow, "field \'mBtnFollow\' and method \'btnFollow\'");
        target.followButton = (Button)finder.castView(view5, R.id.btn_follow, "field \'mBtnFollow\'");
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnFollow();
            }
        });
        target.playerSkin = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.player_skin, "field \'mPlayerSkin\'"), R.id.player_skin, "field \'mPlayerSkin\'");
        // live_close gets no field, only a listener, and it calls the same playerBack as
        // player_back, so both controls close the screen.
        View view6 = (View)finder.findRequiredView(source, R.id.live_close, "method \'playerBack\'");
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.playerBack();
            }
        });
        // live_share and live_love are also listener-only. Nothing is stored for them, so unbind
        // has nothing to reset.
        View view7 = (View)finder.findRequiredView(source, R.id.live_share, "method \'liveShare\'");
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.liveShare();
            }
        });
        View view8 = (View)finder.findRequiredView(source, R.id.live_love, "method \'liveLove\'");
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.liveLove();
            }
        });
    }

    /**
     * Nulls exactly the fields assigned in bind, in the same order. The listeners set in bind
     * remain on the views.
     */
    @Override
    public void unbind(T target) {
        target.playerSurface = null;
        target.playerProgressBar = null;
        target.playerBackButton = null;
        target.playerTitle = null;
        target.playerTime = null;
        target.playerSeekBar = null;
        target.playerPlayStopButton = null;
        target.playTopLayer = null;
        target.topUserContainer = null;
        target.likeNum = null;
        target.liveUserAvatar = null;
        target.liveUserNicename = null;
        target.followButton = null;
        target.playerSkin = null;
    }
}
