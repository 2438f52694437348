/*
 * Connects the video detail screen's fields and click handlers to the views of its layout. bind
 * looks up each view by id in the given source and casts it to the field's type before storing it
 * on the target. For clickable views it also attaches a listener that forwards the tap to a method
 * on the target. unbind later clears every stored field. Since bind dereferences each lookup right
 * away, the layout must already be in place on the source before bind runs.
 */
package com.dranoto.own.Hh0002_Own_MyCollection.activity;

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

/**
 * Generic over T so the same binder serves the activity or any subclass of it, with every write
 * going to fields and methods declared on the activity.
 */
public class Hh0002_VideosCollectionDetail$$ViewBinder <T extends Hh0002_VideosCollectionDetail> implements ButterKnife.ViewBinder<T>{
        @Override
        public void bind(ButterKnife.Finder finder, final T target, Object source) {
            // Reused holder for the looked-up view in entries that need both a stored field and a
            // click listener, so each id is searched only once.
            View view;
            // findRequiredView fails with an error when the id is absent from the layout; the
            // quoted text is only used to name the field or method in that error message.
            view = finder.findRequiredView(source, R.id.player_surface, "field 'mPlayerSurface' and method 'PlayerSurface'");
            target.playerSurface =(SurfaceView) finder.castView(view, R.id.player_surface, "field 'mPlayerSurface'");
            // ButterKnife's debouncing listener drops further clicks until the current one has
            // been handled, so a fast double tap triggers the target method once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.PlayerSurface();
                }
            });
            // Views without a click handler are looked up, cast and stored in a single expression.
            target.progressBar= (ProgressBar)finder.castView(finder.findRequiredView(source, R.id.player_progress_bar, "field 'mPlayerProgressBar'"), R.id.player_progress_bar, "field 'mPlayerProgressBar'");
            view = finder.findRequiredView(source, R.id.player_back, "field 'mPlayerBack' and method 'playerBack'");
            target.backView = (TextView) finder.castView(view, R.id.player_back, "field 'mPlayerBack'");
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.playerBack();
                }
            });
            target.titleView = (TextView) finder.castView(finder.findRequiredView(source, R.id.player_title, "field 'mPlayerTitle'"), R.id.player_title, "field 'mPlayerTitle'");
            target.timeView = (TextView) finder.castView(finder.findRequiredView(source, R.id.player_time, "field 'mPlayerTime'"), R.id.player_time, "field 'mPlayerTime'");
            target.seekBar = (SeekBar) finder.castView(finder.findRequiredView(source, R.id.player_seek_bar, "field 'mPlayerSeekBar'"), R.id.player_seek_bar, "field 'mPlayerSeekBar'");
            view = finder.findRequiredView(source, R.id.player_play_stop, "field 'mPlayerPlayStop' and method 'playerPlayStop'");
            target.mPlayerPlayStop= (TextView) finder.castView(view, R.id.player_play_stop, "field 'mPlayerPlayStop'");
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    // The tapped view itself is passed on because playerPlayStop casts it to a
                    // TextView to change its label.
                    target.playerPlayStop(clicked);
                }
            });
            target.topLayer = (FrameLayout)finder.castView(finder.findRequiredView(source, R.id.play_top_layer, "field 'mPlayTopLayer'"), R.id.play_top_layer, "field 'mPlayTopLayer'");
            target.topUserContainer = (LinearLayout)finder.castView(finder.findRequiredView(source, R.id.linear_live_top_user_container, "field 'mPlayTopContainer'"), R.id.linear_live_top_user_container, "field 'mPlayTopContainer'");
            target.mLikeNum= (TextView)finder.castView(finder.findRequiredView(source, R.id.like_num, "field 'mLikeNum'"), R.id.like_num, "field 'mLikeNum'");
            view=finder.findRequiredView(source, R.id.live_user_avatar, "field 'mLiveUserAvatar' and method 'avatarClick'");
            target.mLiveUserAvatar= (CircleImageView)finder.castView(view, R.id.live_user_avatar, "field 'mLiveUserAvatar'");
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.avatarClick();
                }
            });
            target.mLiveUserNicename= (TextView)finder.castView(finder.findRequiredView(source, R.id.live_user_nicename, "field 'mLiveUserNicename'"), R.id.live_user_nicename, "field 'mLiveUserNicename'");
            view=finder.findRequiredView(source, R.id.btn_follow, "field 'mBtnFollow' and method 'btnFollow'");
            target.mBtnFollow= (Button)finder.castView(view, R.id.btn_follow, "field 'mBtnFollow'");
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.btnFollow();
                }
            });
            target.mPlayerSkin= (RelativeLayout)finder.castView(finder.findRequiredView(source, R.id.player_skin, "field 'mPlayerSkin'"), R.id.player_skin, "field 'mPlayerSkin'");
            // The close button is not kept in a field; it only gets a listener, and it calls the
            // same playerBack as the back text, so either one closes the screen.
            view=finder.findRequiredView(source, R.id.live_close, "method 'playerBack'");
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.playerBack();
                }
            });
            // The share and like buttons are likewise listener-only, with no field to bind or
            // clear.
            view=finder.findRequiredView(source, R.id.live_share, "method 'liveShare'");
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.liveShare();
                }
            });
            view=finder.findRequiredView(source, R.id.live_love, "method 'liveLove'");
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.liveLove();
                }
            });

        }

        @Override
        public void unbind(T target) {
            target.playerSurface = null;
            target.progressBar= null;
            target.backView= null;
            target.titleView= null;
            target.timeView= null;
            target.seekBar =null;
            target.mPlayerPlayStop =null;
            target.topLayer =null;
            target.topUserContainer =null;
            target.mLikeNum=null;
            target.mLiveUserAvatar= null;
            target.mLiveUserNicename= null;
            target.mBtnFollow= null;
            target.mPlayerSkin =null;
        }
}
