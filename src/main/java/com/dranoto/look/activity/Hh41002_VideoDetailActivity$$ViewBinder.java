/*
 * Binds the video detail screen's layout views into the activity's fields and wires its click
 * handlers. bind looks up each view by resource id in source, casts it to the field's widget type
 * and stores it on target. For views that also have a handler, the same looked-up view gets a
 * listener that calls the matching activity method. unbind clears every field bind assigned, so
 * bind must run before any of those fields are read.
 */
package com.dranoto.look.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

/**
 * The type parameter lets the same binder serve any subclass of the video detail activity, because
 * every field and handler is reached through target.
 */
public class Hh41002_VideoDetailActivity$$ViewBinder<T extends Hh41002_VideoDetailActivity>
        implements ButterKnife.ViewBinder<T> {

    /**
     * The finder abstracts where views are looked up, and source is the object searched, such as
     * the activity or a root view. findRequiredView fails with a message built from the quoted
     * description when an id is absent, and castView fails when the view is not of the expected
     * widget class, so a layout change surfaces at bind time rather than at first use.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every view that needs both a field and a listener, so the
        // listener is set on the exact instance that was stored.
        View view;
        // Field-only bindings nest the lookup inside the cast and keep no local, since nothing
        // else is attached to the view.
        target.videoPlayFrameLayout = (FrameLayout) finder.castView((View) finder.findRequiredView(
                source, R.id.vedio_play_framelayout, "field 'vedio_play_framelayout'"),
                R.id.vedio_play_framelayout, "field 'vedio_play_framelayout'");
        target.timer = (Chronometer) finder.castView(
                (View) finder.findRequiredView(source, R.id.timer, "field 'timer'"),
                R.id.timer, "field 'timer'");
        // The description names both the field and the handler, so an error for this id reports
        // both uses at once.
        view = (View) finder.findRequiredView(source, R.id.live_love,
                "field 'live_love' and method 'live_love_fram'");
        target.liveLoveButton = (ImageButton) finder.castView(view,
                R.id.live_love, "field 'live_love'");
        // DebouncingOnClickListener filters rapid repeated clicks and forwards the rest to
        // doClick, which calls into the activity. target is captured as a final parameter, so each
        // handler keeps a reference to the activity it was bound to.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.live_love_fram();
            }
        });
        target.liveLovedButton = (ImageButton) finder.castView((View) finder.findRequiredView(source,
                R.id.live_loved, "field 'live_loved'"), R.id.live_loved, "field 'live_loved'");
        target.liveTopUserLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.linear_live_top_user, "field 'linear_live_top_user'"),
                R.id.linear_live_top_user, "field 'linear_live_top_user'");
        // The quoted names appear only in error messages and need not match the Java fields; here
        // the field userAvatar is reported as mLiveUserAvatar.
        view = (View) finder.findRequiredView(source, R.id.live_user_avatar, "field 'mLiveUserAvatar' and " +
                "method 'avatarClick'");
        target.userAvatar = (ImageView) finder.castView(view, R.id.live_user_avatar, "field 'mLiveUserAvatar'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.avatarClick();
            }
        });
        target.userNickname = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.live_user_nicename, "field 'mLiveUserNicename'"),
                R.id.live_user_nicename, "field 'mLiveUserNicename'");
        view = (View) finder.findRequiredView(source, R.id.btn_follow1,
                "field 'mBtnFollow1' and method 'btnFollow1'");
        target.followButton1 = (Button) finder.castView(view, R.id.btn_follow1,
                "field 'mBtnFollow1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnFollow1();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_follow2,
                "field 'mBtnFollow2' and method 'btnFollow2'");
        target.followButton2 = (Button) finder.castView(view, R.id.btn_follow2,
                "field 'mBtnFollow2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnFollow2();
            }
        });
        // Unlike most handlers, release and released receive the clicked view, matching their View
        // parameter in the activity.
        view = (View) finder.findRequiredView(source, R.id.release, "field 'release' and method 'release'");
        target.collectButton = (ImageButton) finder.castView(view, R.id.release, "field 'release'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.release(p0);
            }
        });
        // Both collect buttons get their own handler, and the activity decides which of the two is
        // visible.
        view = (View) finder.findRequiredView(source, R.id.released,
                "field 'released' and method 'released'");
        target.collectedButton = (ImageButton) finder.castView(view, R.id.released, "field 'released'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.released(p0);
            }
        });
        target.liveRootContainer = (FrameLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.frame_living_root_container, "field 'frame_living_root_container'"),
                R.id.frame_living_root_container, "field 'frame_living_root_container'");
        target.fullScreenButton = (ImageView) finder.castView((View) finder.findRequiredView(source,
                R.id.full_screen, "field 'full_screen'"), R.id.full_screen, "field 'full_screen'");
        target.fullScreenButton2 = (ImageView) finder.castView((View) finder.findRequiredView(source,
                R.id.full_screen1, "field 'full_screen1'"),
                R.id.full_screen1, "field 'full_screen1'");
        target.playerSurface = (SurfaceView) finder.castView((View) finder.findRequiredView(source,
                R.id.player_surface, "field 'mPlayerSurface'"), R.id.player_surface,
                "field 'mPlayerSurface'");
        target.playerProgressBar = (ProgressBar) finder.castView((View) finder.findRequiredView(source,
                R.id.player_progress_bar, "field 'mPlayerProgressBar'"),
                R.id.player_progress_bar, "field 'mPlayerProgressBar'");
        // The back control is a TextView, yet it still takes a click handler like the buttons.
        view = (View) finder.findRequiredView(source, R.id.player_back, "field 'mPlayerBack' and " +
                "method 'playerBack'");
        target.playerBackButton = (TextView) finder.castView(view, R.id.player_back,
                "field 'mPlayerBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.playerBack();
            }
        });
        target.playerTime = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.player_time, "field 'mPlayerTime'"), R.id.player_time,
                "field 'mPlayerTime'");
        target.playerSeekBar = (SeekBar) finder.castView((View) finder.findRequiredView(source,
                R.id.player_seek_bar, "field 'mPlayerSeekBar'"),
                R.id.player_seek_bar, "field 'mPlayerSeekBar'");
        target.stopVideoImage = (ImageView) finder.castView((View) finder.findRequiredView(source,
                R.id.stop_vedio, "field 'stop_vedio'"), R.id.stop_vedio, "field 'stop_vedio'");
        target.startVideoImage = (ImageView) finder.castView((View) finder.findRequiredView(source,
                R.id.start_vedio, "field 'start_vedio'"), R.id.start_vedio, "field 'start_vedio'");
        target.playTopLayer = (FrameLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.play_top_layer, "field 'mPlayTopLayer'"), R.id.play_top_layer,
                "field 'mPlayTopLayer'");
        target.playTopContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.linear_live_top_user_container, "field 'mPlayTopContainer'"),
                R.id.linear_live_top_user_container, "field 'mPlayTopContainer'");
        target.likeNum = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.like_num, "field 'mLikeNum'"), R.id.like_num, "field 'mLikeNum'");
        target.playerSkin = (FrameLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.player_skin, "field 'mPlayerSkin'"), R.id.player_skin, "field 'mPlayerSkin'");
        target.replayNum = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.replay_num, "field 'replay_num'"), R.id.replay_num, "field 'replay_num'");
        target.picImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.pic,
                "field 'pic'"), R.id.pic, "field 'pic'");
        // These ids are bound only for clicks and get no field, which is why unbind has nothing to
        // clear for them.
        view = (View) finder.findRequiredView(source, R.id.player_play_stop, "method 'playerPlayStop'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.playerPlayStop(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.live_share, "method 'live_share'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.live_share();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.comment_image, "method 'comment_image'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.comment_image();
            }
        });
    }

    /**
     * Every field assigned in bind is set back to null so the activity stops referring to the
     * views. Click listeners stay on the views, because unbind never touches them.
     */
    @Override
    public void unbind(T target) {
        // The order of these assignments does not matter, since each one clears a field
        // independently.
        target.videoPlayFrameLayout = null;
        target.timer = null;
        target.liveLoveButton = null;
        target.liveLovedButton = null;
        target.liveTopUserLayout = null;
        target.userAvatar = null;
        target.userNickname = null;
        target.followButton1 = null;
        target.followButton2 = null;
        target.collectButton = null;
        target.collectedButton = null;
        target.liveRootContainer = null;
        target.fullScreenButton = null;
        target.fullScreenButton2 = null;
        target.playerSurface = null;
        target.playerProgressBar = null;
        target.playerBackButton = null;
        target.playerTime = null;
        target.playerSeekBar = null;
        target.stopVideoImage = null;
        target.startVideoImage = null;
        target.playTopLayer = null;
        target.playTopContainer = null;
        target.likeNum = null;
        target.playerSkin = null;
        target.replayNum = null;
        target.picImage = null;
    }
}
