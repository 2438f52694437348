/*
 * Connects each view of the video details layout to its field on the activity and routes click
 * events to the activity's handler methods. bind makes one pass over the layout. Each lookup fails
 * at once if the id is absent or the view has the wrong type, so the layout must hold every id
 * used here. unbind clears the same sixteen view fields afterwards but leaves the click listeners
 * on the views.
 */
package com.dranoto.own.Hh0002_Own_MyCollection.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh0002_VideoCollectionDetailsActivity$$ViewBinder<T extends Hh0002_VideoCollectionDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for each lookup that also needs a click listener; lookups that only fill a
    // field skip it.
    View view;
    // The third argument only feeds the error text raised when the id is missing or the cast
    // fails, so the field names in it need not match the real field names.
    view = finder.findRequiredView(source, R.id.release, "field 'release' and method 'release'");
    target.releaseIcon = finder.castView(view, R.id.release, "field 'release'");
    // Each listener is a DebouncingOnClickListener, which drops clicks that come in quick
    // succession, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.release(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.released, "field 'released' and method 'released'");
    // release and released are the two icons of one collect toggle; the activity shows one and
    // hides the other.
    target.releasedIcon = finder.castView(view, R.id.released, "field 'released'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.released(p0);
      }
    });
    // Plain field bindings: find the view, cast it to the field's type and assign it, with no
    // listener attached.
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.swipeRefreshLayout_vedio_comment, "field 'mSwipeRefreshLayout'"), R.id.swipeRefreshLayout_vedio_comment, "field 'mSwipeRefreshLayout'");
    target.commentList = finder.castView(finder.findRequiredView(source, R.id.recyclerView_vedio_comment, "field 'mRecyclerView'"), R.id.recyclerView_vedio_comment, "field 'mRecyclerView'");
    target.liveRootContainer = finder.castView(finder.findRequiredView(source, R.id.frame_living_root_container, "field 'frame_living_root_container'"), R.id.frame_living_root_container, "field 'frame_living_root_container'");
    view = finder.findRequiredView(source, R.id.player_surface, "field 'mPlayerSurface' and method 'PlayerSurface'");
    target.playerSurface = finder.castView(view, R.id.player_surface, "field 'mPlayerSurface'");
    // The surface handler takes no view argument, so p0 is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.PlayerSurface();
      }
    });
    target.playerProgressBar = finder.castView(finder.findRequiredView(source, R.id.player_progress_bar, "field 'mPlayerProgressBar'"), R.id.player_progress_bar, "field 'mPlayerProgressBar'");
    view = finder.findRequiredView(source, R.id.player_back, "field 'mPlayerBack' and method 'playerBack'");
    target.playerBackButton = finder.castView(view, R.id.player_back, "field 'mPlayerBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playerBack();
      }
    });
    target.playerTitleText = finder.castView(finder.findRequiredView(source, R.id.player_title, "field 'mPlayerTitle'"), R.id.player_title, "field 'mPlayerTitle'");
    target.playerTimeText = finder.castView(finder.findRequiredView(source, R.id.player_time, "field 'mPlayerTime'"), R.id.player_time, "field 'mPlayerTime'");
    target.playerSeekBar = finder.castView(finder.findRequiredView(source, R.id.player_seek_bar, "field 'mPlayerSeekBar'"), R.id.player_seek_bar, "field 'mPlayerSeekBar'");
    view = finder.findRequiredView(source, R.id.player_play_stop, "field 'mPlayerPlayStop' and method 'playerPlayStop'");
    target.playPauseText = finder.castView(view, R.id.player_play_stop, "field 'mPlayerPlayStop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playerPlayStop(p0);
      }
    });
    target.playTopLayer = finder.castView(finder.findRequiredView(source, R.id.play_top_layer, "field 'mPlayTopLayer'"), R.id.play_top_layer, "field 'mPlayTopLayer'");
    target.playTopContainer = finder.castView(finder.findRequiredView(source, R.id.linear_live_top_user_container, "field 'mPlayTopContainer'"), R.id.linear_live_top_user_container, "field 'mPlayTopContainer'");
    target.likeNumText = finder.castView(finder.findRequiredView(source, R.id.like_num, "field 'mLikeNum'"), R.id.like_num, "field 'mLikeNum'");
    target.playerSkinLayout = finder.castView(finder.findRequiredView(source, R.id.player_skin, "field 'mPlayerSkin'"), R.id.player_skin, "field 'mPlayerSkin'");
    // live_close has no field and shares playerBack with player_back, so both close the screen.
    view = finder.findRequiredView(source, R.id.live_close, "method 'playerBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playerBack();
      }
    });
    // live_share and live_love are bound to methods only and are never kept in fields.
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
    // Only fields are cleared; views bound only for clicks hold no reference on the activity.
    target.releaseIcon = null;
    target.releasedIcon = null;
    target.refreshLayout = null;
    target.commentList = null;
    target.liveRootContainer = null;
    target.playerSurface = null;
    target.playerProgressBar = null;
    target.playerBackButton = null;
    target.playerTitleText = null;
    target.playerTimeText = null;
    target.playerSeekBar = null;
    target.playPauseText = null;
    target.playTopLayer = null;
    target.playTopContainer = null;
    target.likeNumText = null;
    target.playerSkinLayout = null;
  }
}
