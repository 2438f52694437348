/*
 * Connects the video detail layout to the activity. bind looks up each view by resource id in
 * source, casts it into a field of target, and gives clickable views a debouncing listener that
 * calls the matching target method. unbind later clears the same fields. Every lookup is required,
 * so ButterKnife throws when an id is missing from the layout. The description string passed with
 * each id is the text that failure names.
 */
package com.dranoto.look.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

/**
 * Generic over the activity type, so a subclass of the activity can use the same binder. The
 * fields and handler methods it reaches must not be private, because it assigns and calls them
 * directly from this package.
 */
public class Hh41002_VideoDetailInformActivity$$ViewBinder<T extends Hh41002_VideoDetailInformActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A single view variable is reused for every lookup. target is final so that the anonymous
   * listeners below can capture it and call back into the activity.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView converts the found View to the field's declared type, here a FrameLayout. If the
    // layout holds a different view type under that id, binding fails with the given field
    // description.
    view = finder.findRequiredView(source, R.id.vedio_play_framelayout, "field 'vedio_play_framelayout'");
    target.videoPlayFrameLayout = finder.castView(view, R.id.vedio_play_framelayout, "field 'vedio_play_framelayout'");
    view = finder.findRequiredView(source, R.id.timer, "field 'timer'");
    target.timer = finder.castView(view, R.id.timer, "field 'timer'");
    // This description names both the field and the method, because the live_love view is stored
    // and also gets a click handler.
    view = finder.findRequiredView(source, R.id.live_love, "field 'live_love' and method 'live_love_fram'");
    target.liveLoveButton = finder.castView(view, R.id.live_love, "field 'live_love'");
    // DebouncingOnClickListener ignores further clicks until the main thread posts its reset, so a
    // quick double tap on the like button sends one request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.live_love_fram();
      }
    });
    view = finder.findRequiredView(source, R.id.live_loved, "field 'live_loved'");
    target.liveLovedButton = finder.castView(view, R.id.live_loved, "field 'live_loved'");
    view = finder.findRequiredView(source, R.id.linear_live_top_user, "field 'linear_live_top_user'");
    target.liveTopUserLayout = finder.castView(view, R.id.linear_live_top_user, "field 'linear_live_top_user'");
    // The avatar is both shown, with Glide loading into it, and clickable, so it gets a field and
    // a listener.
    view = finder.findRequiredView(source, R.id.live_user_avatar, "field 'mLiveUserAvatar' and method 'avatarClick'");
    target.liveUserAvatar = finder.castView(view, R.id.live_user_avatar, "field 'mLiveUserAvatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.avatarClick();
      }
    });
    view = finder.findRequiredView(source, R.id.live_user_nicename, "field 'mLiveUserNicename'");
    target.liveUserNicename = finder.castView(view, R.id.live_user_nicename, "field 'mLiveUserNicename'");
    // The follow and unfollow buttons each get their own handler, and the activity swaps their
    // visibility after each server reply.
    view = finder.findRequiredView(source, R.id.btn_follow1, "field 'mBtnFollow1' and method 'btnFollow1'");
    target.followButton1 = finder.castView(view, R.id.btn_follow1, "field 'mBtnFollow1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnFollow1();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_follow2, "field 'mBtnFollow2' and method 'btnFollow2'");
    target.followButton2 = finder.castView(view, R.id.btn_follow2, "field 'mBtnFollow2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnFollow2();
      }
    });
    // The release and released handlers receive the clicked view p0, while most handlers here take
    // no argument.
    view = finder.findRequiredView(source, R.id.release, "field 'release' and method 'release'");
    target.collectButton = finder.castView(view, R.id.release, "field 'release'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.release(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.released, "field 'released' and method 'released'");
    target.collectedButton = finder.castView(view, R.id.released, "field 'released'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.released(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.frame_living_root_container, "field 'frame_living_root_container'");
    target.livingRootContainer = finder.castView(view, R.id.frame_living_root_container, "field 'frame_living_root_container'");
    view = finder.findRequiredView(source, R.id.full_screen, "field 'full_screen'");
    target.fullScreenButton = finder.castView(view, R.id.full_screen, "field 'full_screen'");
    view = finder.findRequiredView(source, R.id.full_screen1, "field 'full_screen1'");
    target.fullScreenButton1 = finder.castView(view, R.id.full_screen1, "field 'full_screen1'");
    // A tap on the video surface runs PlayerSurface, which shows or hides the control skin.
    view = finder.findRequiredView(source, R.id.player_surface, "field 'mPlayerSurface' and method 'PlayerSurface'");
    target.playerSurface = finder.castView(view, R.id.player_surface, "field 'mPlayerSurface'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.PlayerSurface();
      }
    });
    view = finder.findRequiredView(source, R.id.player_progress_bar, "field 'mPlayerProgressBar'");
    target.playerProgressBar = finder.castView(view, R.id.player_progress_bar, "field 'mPlayerProgressBar'");
    view = finder.findRequiredView(source, R.id.player_back, "field 'mPlayerBack' and method 'playerBack'");
    target.playerBack = finder.castView(view, R.id.player_back, "field 'mPlayerBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.playerBack();
      }
    });
    view = finder.findRequiredView(source, R.id.player_time, "field 'mPlayerTime'");
    target.playerTime = finder.castView(view, R.id.player_time, "field 'mPlayerTime'");
    view = finder.findRequiredView(source, R.id.player_seek_bar, "field 'mPlayerSeekBar'");
    target.playerSeekBar = finder.castView(view, R.id.player_seek_bar, "field 'mPlayerSeekBar'");
    view = finder.findRequiredView(source, R.id.stop_vedio, "field 'stop_vedio'");
    target.stopButton = finder.castView(view, R.id.stop_vedio, "field 'stop_vedio'");
    view = finder.findRequiredView(source, R.id.start_vedio, "field 'start_vedio'");
    target.startButton = finder.castView(view, R.id.start_vedio, "field 'start_vedio'");
    // The fields from here through replayNum take no click handler; the activity only reads them
    // or changes their visibility or text.
    view = finder.findRequiredView(source, R.id.play_top_layer, "field 'mPlayTopLayer'");
    target.playTopLayer = finder.castView(view, R.id.play_top_layer, "field 'mPlayTopLayer'");
    view = finder.findRequiredView(source, R.id.linear_live_top_user_container, "field 'mPlayTopContainer'");
    target.playTopContainer = finder.castView(view, R.id.linear_live_top_user_container, "field 'mPlayTopContainer'");
    view = finder.findRequiredView(source, R.id.like_num, "field 'mLikeNum'");
    target.likeNum = finder.castView(view, R.id.like_num, "field 'mLikeNum'");
    view = finder.findRequiredView(source, R.id.player_skin, "field 'mPlayerSkin'");
    target.playerSkin = finder.castView(view, R.id.player_skin, "field 'mPlayerSkin'");
    // 回复数
    view = finder.findRequiredView(source, R.id.replay_num, "field 'replay_num'");
    target.replayNum = finder.castView(view, R.id.replay_num, "field 'replay_num'");

    // player_play_stop, live_share and comment_image get only a click listener and no field, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.player_play_stop, "method 'playerPlayStop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.playerPlayStop(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.live_share, "method 'live_share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.live_share();
      }
    });
    // comment_image opens the comment list for the current work.
    view = finder.findRequiredView(source, R.id.comment_image, "method 'comment_image'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.comment_image();
      }
    });
  }

  /**
   * Nulls exactly the 26 fields that bind assigned, in the same order. The click listeners set in
   * bind are left on the views.
   */
  @Override public void unbind(T target) {
    target.videoPlayFrameLayout = null;
    target.timer = null;
    target.liveLoveButton = null;
    target.liveLovedButton = null;
    target.liveTopUserLayout = null;
    target.liveUserAvatar = null;
    target.liveUserNicename = null;
    target.followButton1 = null;
    target.followButton2 = null;
    target.collectButton = null;
    target.collectedButton = null;
    target.livingRootContainer = null;
    target.fullScreenButton = null;
    target.fullScreenButton1 = null;
    target.playerSurface = null;
    target.playerProgressBar = null;
    target.playerBack = null;
    target.playerTime = null;
    target.playerSeekBar = null;
    target.stopButton = null;
    target.startButton = null;
    target.playTopLayer = null;
    target.playTopContainer = null;
    target.likeNum = null;
    target.playerSkin = null;
    target.replayNum = null;
  }
}
