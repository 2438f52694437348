/*
 * Connects the video-details activity's layout views to its fields and click handlers, and clears
 * those fields again. bind finds each required view by id in source, casts it into the matching
 * field on target, and gives clickable views a DebouncingOnClickListener that forwards to a target
 * method. unbind nulls the same sixteen fields that bind sets. The close, share and love views get
 * only listeners and no field, so unbind has nothing to clear for them. bind must run before any
 * of these fields are read.
 */
package com.dranoto.own.Hh0002_Own_MyRelease.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh0002_VideoReleaseDetailsActivity$$ViewBinder<T extends Hh0002_VideoReleaseDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView raises an error if the id is absent from source, and the quoted description
   * names the view in that error. So every id listed here must exist in the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the click listener. The local view is then reused for
    // the next id.
    view = finder.findRequiredView(source, R.id.release, "field 'release' and method 'release'");
    target.releaseButton = finder.castView(view, R.id.release, "field 'release'");
    // The debouncing listener ignores a second click that lands in the same main-thread pass, so a
    // fast double tap calls release only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.release(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.released, "field 'released' and method 'released'");
    target.releasedButton = finder.castView(view, R.id.released, "field 'released'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.released(p0);
      }
    });
    // The description strings name the view by a different name than the field. They appear only
    // in the error text and do not affect binding.
    target.refreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout_vedio_comment, "field 'mSwipeRefreshLayout'"), R.id.swipeRefreshLayout_vedio_comment, "field 'mSwipeRefreshLayout'");
    target.commentRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView_vedio_comment, "field 'mRecyclerView'"), R.id.recyclerView_vedio_comment, "field 'mRecyclerView'");
    target.rootContainer = finder.castView((View) finder.findRequiredView(source, R.id.frame_living_root_container, "field 'frame_living_root_container'"), R.id.frame_living_root_container, "field 'frame_living_root_container'");
    view = finder.findRequiredView(source, R.id.player_surface, "field 'mPlayerSurface' and method 'PlayerSurface'");
    target.playerSurface = finder.castView(view, R.id.player_surface, "field 'mPlayerSurface'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // PlayerSurface takes no argument, so the clicked view is not passed on.
        target.PlayerSurface();
      }
    });
    target.progressBar = finder.castView((View) finder.findRequiredView(source, R.id.player_progress_bar, "field 'mPlayerProgressBar'"), R.id.player_progress_bar, "field 'mPlayerProgressBar'");
    view = finder.findRequiredView(source, R.id.player_back, "field 'mPlayerBack' and method 'playerBack'");
    target.playerBackButton = finder.castView(view, R.id.player_back, "field 'mPlayerBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playerBack();
      }
    });
    target.titleText = finder.castView((View) finder.findRequiredView(source, R.id.player_title, "field 'mPlayerTitle'"), R.id.player_title, "field 'mPlayerTitle'");
    target.timeText = finder.castView((View) finder.findRequiredView(source, R.id.player_time, "field 'mPlayerTime'"), R.id.player_time, "field 'mPlayerTime'");
    target.seekBar = finder.castView((View) finder.findRequiredView(source, R.id.player_seek_bar, "field 'mPlayerSeekBar'"), R.id.player_seek_bar, "field 'mPlayerSeekBar'");
    view = finder.findRequiredView(source, R.id.player_play_stop, "field 'mPlayerPlayStop' and method 'playerPlayStop'");
    target.playStopText = finder.castView(view, R.id.player_play_stop, "field 'mPlayerPlayStop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playerPlayStop(p0);
      }
    });
    target.topLayer = finder.castView((View) finder.findRequiredView(source, R.id.play_top_layer, "field 'mPlayTopLayer'"), R.id.play_top_layer, "field 'mPlayTopLayer'");
    target.topContainer = finder.castView((View) finder.findRequiredView(source, R.id.linear_live_top_user_container, "field 'mPlayTopContainer'"), R.id.linear_live_top_user_container, "field 'mPlayTopContainer'");
    target.likeNumText = finder.castView((View) finder.findRequiredView(source, R.id.like_num, "field 'mLikeNum'"), R.id.like_num, "field 'mLikeNum'");
    target.playerSkin = finder.castView((View) finder.findRequiredView(source, R.id.player_skin, "field 'mPlayerSkin'"), R.id.player_skin, "field 'mPlayerSkin'");
    // live_close, live_share and live_love get a listener but no field, which is why unbind never
    // touches them.
    view = finder.findRequiredView(source, R.id.live_close, "method 'playerBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // live_close and player_back both end in playerBack, so either one closes the screen.
        target.playerBack();
      }
    });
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

  /**
   * unbind nulls exactly the sixteen fields set in bind. The click listeners stay attached to the
   * views themselves.
   */
  @Override public void unbind(T target) {
    target.releaseButton = null;
    target.releasedButton = null;
    target.refreshLayout = null;
    target.commentRecyclerView = null;
    target.rootContainer = null;
    target.playerSurface = null;
    target.progressBar = null;
    target.playerBackButton = null;
    target.titleText = null;
    target.timeText = null;
    target.seekBar = null;
    target.playStopText = null;
    target.topLayer = null;
    target.topContainer = null;
    target.likeNumText = null;
    target.playerSkin = null;
  }
}
