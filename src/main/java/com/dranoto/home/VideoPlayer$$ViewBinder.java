/*
 * Connects the views of a VideoPlayer screen to its fields and click handlers, in the form Butter
 * Knife's ViewBinder expects. bind finds each view by id in source through the finder, which
 * throws when an id has no view. It casts the view into the matching field and, for clickable
 * views, installs a DebouncingOnClickListener that forwards the click to a VideoPlayer method.
 * unbind later clears the fields so the screen no longer holds its views.
 */
package com.dranoto.home;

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

public class VideoPlayer$$ViewBinder<T extends com.dranoto.home.VideoPlayer> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description text is used only in the error message when the id is missing; it names the
    // field and the method this view serves.
    view = finder.findRequiredView(source, R.id.player_surface, "field 'mPlayerSurface' and method 'PlayerSurface'");
    target.playerSurface = finder.castView(view, R.id.player_surface, "field 'mPlayerSurface'");
    // Debouncing ignores a click that arrives before the previous click has cleared, so a quick
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.PlayerSurface();
      }
    });
    // Views without a click handler are only looked up, cast and stored.
    view = finder.findRequiredView(source, R.id.player_progress_bar, "field 'mPlayerProgressBar'");
    target.playerProgressBar = finder.castView(view, R.id.player_progress_bar, "field 'mPlayerProgressBar'");
    view = finder.findRequiredView(source, R.id.player_back, "field 'mPlayerBack' and method 'playerBack'");
    target.playerBack = finder.castView(view, R.id.player_back, "field 'mPlayerBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playerBack();
      }
    });
    view = finder.findRequiredView(source, R.id.player_title, "field 'mPlayerTitle'");
    target.playerTitle = finder.castView(view, R.id.player_title, "field 'mPlayerTitle'");
    view = finder.findRequiredView(source, R.id.player_time, "field 'mPlayerTime'");
    target.playerTime = finder.castView(view, R.id.player_time, "field 'mPlayerTime'");
    view = finder.findRequiredView(source, R.id.player_seek_bar, "field 'mPlayerSeekBar'");
    target.playerSeekBar = finder.castView(view, R.id.player_seek_bar, "field 'mPlayerSeekBar'");
    view = finder.findRequiredView(source, R.id.player_play_stop, "field 'mPlayerPlayStop' and method 'playerPlayStop'");
    target.playerPlayStop = finder.castView(view, R.id.player_play_stop, "field 'mPlayerPlayStop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This is the only handler that receives the clicked view, which playerPlayStop uses to
        // change the button's label.
        target.playerPlayStop(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.play_top_layer, "field 'mPlayTopLayer'");
    target.playTopLayer = finder.castView(view, R.id.play_top_layer, "field 'mPlayTopLayer'");
    view = finder.findRequiredView(source, R.id.linear_live_top_user_container, "field 'mPlayTopContainer'");
    target.playTopContainer = finder.castView(view, R.id.linear_live_top_user_container, "field 'mPlayTopContainer'");
    view = finder.findRequiredView(source, R.id.like_num, "field 'mLikeNum'");
    target.likeNum = finder.castView(view, R.id.like_num, "field 'mLikeNum'");
    // The avatar field is a CircleImageView, so castView throws if the layout puts another view
    // type under this id.
    view = finder.findRequiredView(source, R.id.live_user_avatar, "field 'mLiveUserAvatar' and method 'avatarClick'");
    target.liveUserAvatar = finder.castView(view, R.id.live_user_avatar, "field 'mLiveUserAvatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.avatarClick();
      }
    });
    view = finder.findRequiredView(source, R.id.live_user_nicename, "field 'mLiveUserNicename'");
    target.liveUserNicename = finder.castView(view, R.id.live_user_nicename, "field 'mLiveUserNicename'");
    // The view with id btn_follow lands in followButton, a name that differs from both the id and
    // the error text.
    view = finder.findRequiredView(source, R.id.btn_follow, "field 'mBtnFollow' and method 'btnFollow'");
    target.followButton = finder.castView(view, R.id.btn_follow, "field 'mBtnFollow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnFollow();
      }
    });
    view = finder.findRequiredView(source, R.id.player_skin, "field 'mPlayerSkin'");
    target.playerSkin = finder.castView(view, R.id.player_skin, "field 'mPlayerSkin'");
    // The close view gets no field, only the playerBack handler it shares with player_back, so
    // either one finishes the screen.
    view = finder.findRequiredView(source, R.id.live_close, "method 'playerBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playerBack();
      }
    });
    // Like live_close, the share and love views are bound for clicks only and have no field to
    // clear.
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
   * Only the fields are reset here; the click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.playerSurface = null;
    target.playerProgressBar = null;
    target.playerBack = null;
    target.playerTitle = null;
    target.playerTime = null;
    target.playerSeekBar = null;
    target.playerPlayStop = null;
    target.playTopLayer = null;
    target.playTopContainer = null;
    target.likeNum = null;
    target.liveUserAvatar = null;
    target.liveUserNicename = null;
    target.followButton = null;
    target.playerSkin = null;
  }
}
