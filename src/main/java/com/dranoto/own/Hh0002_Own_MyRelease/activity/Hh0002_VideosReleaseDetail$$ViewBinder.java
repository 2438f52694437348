/*
 * Connects the video player screen's layout to its activity. bind looks up each view by id in
 * source, casts it to the field's type and stores it on the target, then attaches click handlers
 * that call the target's methods. unbind clears the stored view fields but leaves the click
 * listeners on the views. bind needs a view tree that already holds every id it asks for.
 */
package com.dranoto.own.Hh0002_Own_MyRelease.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

/**
 * T is the player activity or a subclass, so bind can write to its package-visible view fields and
 * call its click handlers directly.
 */
public class Hh0002_VideosReleaseDetail$$ViewBinder<T extends Hh0002_VideosReleaseDetail> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each view that needs both a field and a listener, so the reference
    // that was cast can also receive setOnClickListener.
    View view;
    // findRequiredView stops binding with an error when the id is absent from source. The quoted
    // description only names the field and method in that error message.
    view = finder.findRequiredView(source, R.id.player_surface, "field 'mPlayerSurface' and method 'PlayerSurface'");
    target.playerSurface = finder.castView(view, R.id.player_surface, "field 'mPlayerSurface'");
    // DebouncingOnClickListener passes the first click to doClick and drops any further clicks
    // until a re-enable posted to the main thread runs, so a quick double tap calls the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.PlayerSurface();
      }
    });
    target.playerProgressBar = finder.castView(finder.findRequiredView(source, R.id.player_progress_bar, "field 'mPlayerProgressBar'"), R.id.player_progress_bar, "field 'mPlayerProgressBar'");
    view = finder.findRequiredView(source, R.id.player_back, "field 'mPlayerBack' and method 'playerBack'");
    target.backButton = finder.castView(view, R.id.player_back, "field 'mPlayerBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playerBack();
      }
    });
    target.playerTitle = finder.castView(finder.findRequiredView(source, R.id.player_title, "field 'mPlayerTitle'"), R.id.player_title, "field 'mPlayerTitle'");
    target.playerTime = finder.castView(finder.findRequiredView(source, R.id.player_time, "field 'mPlayerTime'"), R.id.player_time, "field 'mPlayerTime'");
    target.seekBar = finder.castView(finder.findRequiredView(source, R.id.player_seek_bar, "field 'mPlayerSeekBar'"), R.id.player_seek_bar, "field 'mPlayerSeekBar'");
    view = finder.findRequiredView(source, R.id.player_play_stop, "field 'mPlayerPlayStop' and method 'playerPlayStop'");
    target.playPauseButton = finder.castView(view, R.id.player_play_stop, "field 'mPlayerPlayStop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only this handler is given the clicked view, because playerPlayStop casts it to TextView
        // to change its label.
        target.playerPlayStop(p0);
      }
    });
    target.playTopLayer = finder.castView(finder.findRequiredView(source, R.id.play_top_layer, "field 'mPlayTopLayer'"), R.id.play_top_layer, "field 'mPlayTopLayer'");
    target.topUserContainer = finder.castView(finder.findRequiredView(source, R.id.linear_live_top_user_container, "field 'mPlayTopContainer'"), R.id.linear_live_top_user_container, "field 'mPlayTopContainer'");
    target.likeNum = finder.castView(finder.findRequiredView(source, R.id.like_num, "field 'mLikeNum'"), R.id.like_num, "field 'mLikeNum'");
    view = finder.findRequiredView(source, R.id.live_user_avatar, "field 'mLiveUserAvatar' and method 'avatarClick'");
    target.avatarView = finder.castView(view, R.id.live_user_avatar, "field 'mLiveUserAvatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.avatarClick();
      }
    });
    target.nicknameText = finder.castView(finder.findRequiredView(source, R.id.live_user_nicename, "field 'mLiveUserNicename'"), R.id.live_user_nicename, "field 'mLiveUserNicename'");
    view = finder.findRequiredView(source, R.id.btn_follow, "field 'mBtnFollow' and method 'btnFollow'");
    target.followButton = finder.castView(view, R.id.btn_follow, "field 'mBtnFollow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnFollow();
      }
    });
    target.playerSkin = finder.castView(finder.findRequiredView(source, R.id.player_skin, "field 'mPlayerSkin'"), R.id.player_skin, "field 'mPlayerSkin'");
    // live_close gets a listener but no field, and its click closes the screen through the same
    // method as player_back.
    view = finder.findRequiredView(source, R.id.live_close, "method 'playerBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playerBack();
      }
    });
    // The share and like views are also bound only for their clicks, which open the share sheet
    // and send a like.
    view = finder.findRequiredView(source, R.id.live_share, "method 'liveShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.liveShare();
      }
    });
    view = finder.findRequiredView(source, R.id.live_love, "method 'liveLove'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.liveLove();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields assigned in bind are cleared, so the three listener-only views have nothing
    // to reset.
    target.playerSurface = null;
    target.playerProgressBar = null;
    target.backButton = null;
    target.playerTitle = null;
    target.playerTime = null;
    target.seekBar = null;
    target.playPauseButton = null;
    target.playTopLayer = null;
    target.topUserContainer = null;
    target.likeNum = null;
    target.avatarView = null;
    target.nicknameText = null;
    target.followButton = null;
    target.playerSkin = null;
  }
}
