/*
 * Binds the video detail screen's layout views into the activity's fields and wires three click
 * handlers, then clears those fields again. bind receives a finder and a source holding the
 * inflated layout. For each id it fetches the required view, casts it to the field's declared type
 * and assigns it. For image_back, player_surface and player_play_stop it also installs a
 * debouncing click listener that calls back into the activity. unbind nulls every field that bind
 * assigned, but the click listeners stay set on the views themselves.
 */
package com.dranoto.excellent_articles.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

/**
 * Generic over T, so the same binder serves the activity or any subclass of it. It sets the
 * activity's package-visible fields and calls its handlers directly, which works because it sits
 * in the same package.
 */
public class Hh21001_ExcellentArticlesVideoDetailActivity$$ViewBinder<T extends Hh21001_ExcellentArticlesVideoDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for the three lookups that need both a field and a click listener, so the
    // listener attaches to the same View instance that was cast into the field.
    View view;
    // findRequiredView fails with the given description if the id is absent from the source, so
    // every id listed here must exist in the layout. castView then converts the view to the
    // field's type, here FrameLayout for videoPlayFrame.
    target.videoPlayFrame = finder.castView((View) finder.findRequiredView(source, R.id.vedio_play_framelayout, "field 'vedio_play_framelayout'"), R.id.vedio_play_framelayout, "field 'vedio_play_framelayout'");
    target.playTimer = finder.castView((View) finder.findRequiredView(source, R.id.timer, "field 'timer'"), R.id.timer, "field 'timer'");
    view = (View) finder.findRequiredView(source, R.id.image_back, "field 'image_back' and method 'playerBack'");
    target.imageBack = finder.castView(view, R.id.image_back, "field 'image_back'");
    // The debouncing listener collapses rapid repeated clicks, so taps arriving together trigger a
    // single call into the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playerBack();
      }
    });
    target.liveShareButton = finder.castView((View) finder.findRequiredView(source, R.id.live_share, "field 'live_share'"), R.id.live_share, "field 'live_share'");
    target.liveLoveButton = finder.castView((View) finder.findRequiredView(source, R.id.live_love, "field 'live_love'"), R.id.live_love, "field 'live_love'");
    target.liveLovedButton = finder.castView((View) finder.findRequiredView(source, R.id.live_loved, "field 'live_loved'"), R.id.live_loved, "field 'live_loved'");
    target.liveTopUserLayout = finder.castView((View) finder.findRequiredView(source, R.id.linear_live_top_user, "field 'linear_live_top_user'"), R.id.linear_live_top_user, "field 'linear_live_top_user'");
    target.bottomLayout = finder.castView((View) finder.findRequiredView(source, R.id.bottom_linear, "field 'bottom_linear'"), R.id.bottom_linear, "field 'bottom_linear'");
    target.liveUserAvatar = finder.castView((View) finder.findRequiredView(source, R.id.live_user_avatar, "field 'mLiveUserAvatar'"), R.id.live_user_avatar, "field 'mLiveUserAvatar'");
    target.liveUserNicename = finder.castView((View) finder.findRequiredView(source, R.id.live_user_nicename, "field 'mLiveUserNicename'"), R.id.live_user_nicename, "field 'mLiveUserNicename'");
    target.followButton1 = finder.castView((View) finder.findRequiredView(source, R.id.btn_follow1, "field 'mBtnFollow1'"), R.id.btn_follow1, "field 'mBtnFollow1'");
    target.followButton2 = finder.castView((View) finder.findRequiredView(source, R.id.btn_follow2, "field 'mBtnFollow2'"), R.id.btn_follow2, "field 'mBtnFollow2'");
    target.releaseButton = finder.castView((View) finder.findRequiredView(source, R.id.release, "field 'release'"), R.id.release, "field 'release'");
    target.releasedButton = finder.castView((View) finder.findRequiredView(source, R.id.released, "field 'released'"), R.id.released, "field 'released'");
    target.livingRootContainer = finder.castView((View) finder.findRequiredView(source, R.id.frame_living_root_container, "field 'frame_living_root_container'"), R.id.frame_living_root_container, "field 'frame_living_root_container'");
    target.fullScreenButton = finder.castView((View) finder.findRequiredView(source, R.id.full_screen, "field 'full_screen'"), R.id.full_screen, "field 'full_screen'");
    target.fullScreenButton1 = finder.castView((View) finder.findRequiredView(source, R.id.full_screen1, "field 'full_screen1'"), R.id.full_screen1, "field 'full_screen1'");
    // The surface is both a field and a click target; its click calls PlayerSurface, which toggles
    // the control layer and resets the idle count.
    view = (View) finder.findRequiredView(source, R.id.player_surface, "field 'mPlayerSurface' and method 'PlayerSurface'");
    target.playerSurface = finder.castView(view, R.id.player_surface, "field 'mPlayerSurface'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.PlayerSurface();
      }
    });
    target.playerProgressBar = finder.castView((View) finder.findRequiredView(source, R.id.player_progress_bar, "field 'mPlayerProgressBar'"), R.id.player_progress_bar, "field 'mPlayerProgressBar'");
    target.playerBackView = finder.castView((View) finder.findRequiredView(source, R.id.player_back, "field 'mPlayerBack'"), R.id.player_back, "field 'mPlayerBack'");
    target.playerTimeView = finder.castView((View) finder.findRequiredView(source, R.id.player_time, "field 'mPlayerTime'"), R.id.player_time, "field 'mPlayerTime'");
    target.playerSeekBar = finder.castView((View) finder.findRequiredView(source, R.id.player_seek_bar, "field 'mPlayerSeekBar'"), R.id.player_seek_bar, "field 'mPlayerSeekBar'");
    target.stopVideoView = finder.castView((View) finder.findRequiredView(source, R.id.stop_vedio, "field 'stop_vedio'"), R.id.stop_vedio, "field 'stop_vedio'");
    target.startVideoView = finder.castView((View) finder.findRequiredView(source, R.id.start_vedio, "field 'start_vedio'"), R.id.start_vedio, "field 'start_vedio'");
    target.playTopLayer = finder.castView((View) finder.findRequiredView(source, R.id.play_top_layer, "field 'mPlayTopLayer'"), R.id.play_top_layer, "field 'mPlayTopLayer'");
    target.playTopContainer = finder.castView((View) finder.findRequiredView(source, R.id.linear_live_top_user_container, "field 'mPlayTopContainer'"), R.id.linear_live_top_user_container, "field 'mPlayTopContainer'");
    target.likeNumView = finder.castView((View) finder.findRequiredView(source, R.id.like_num, "field 'mLikeNum'"), R.id.like_num, "field 'mLikeNum'");
    target.playerSkinLayout = finder.castView((View) finder.findRequiredView(source, R.id.player_skin, "field 'mPlayerSkin'"), R.id.player_skin, "field 'mPlayerSkin'");
    target.picImage = finder.castView((View) finder.findRequiredView(source, R.id.pic, "field 'pic'"), R.id.pic, "field 'pic'");
    // player_play_stop has no field. It is looked up only to attach the listener, which passes the
    // clicked view on to playerPlayStop.
    view = (View) finder.findRequiredView(source, R.id.player_play_stop, "method 'playerPlayStop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playerPlayStop(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears the same 29 fields that bind set, in the same order. player_play_stop needs no entry
    // because bind stored no field for it. Any field added to bind needs a matching line here, or
    // the activity keeps a reference to the old view.
    target.videoPlayFrame = null;
    target.playTimer = null;
    target.imageBack = null;
    target.liveShareButton = null;
    target.liveLoveButton = null;
    target.liveLovedButton = null;
    target.liveTopUserLayout = null;
    target.bottomLayout = null;
    target.liveUserAvatar = null;
    target.liveUserNicename = null;
    target.followButton1 = null;
    target.followButton2 = null;
    target.releaseButton = null;
    target.releasedButton = null;
    target.livingRootContainer = null;
    target.fullScreenButton = null;
    target.fullScreenButton1 = null;
    target.playerSurface = null;
    target.playerProgressBar = null;
    target.playerBackView = null;
    target.playerTimeView = null;
    target.playerSeekBar = null;
    target.stopVideoView = null;
    target.startVideoView = null;
    target.playTopLayer = null;
    target.playTopContainer = null;
    target.likeNumView = null;
    target.playerSkinLayout = null;
    target.picImage = null;
  }
}
