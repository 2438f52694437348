/*
 * Wires the pre-class video screen's layout to its activity fields and click handlers. bind looks
 * up each view by id inside source, casts it to the declared field type and stores it on target;
 * for views that have a handler it also attaches a DebouncingOnClickListener that forwards the tap
 * to the matching activity method. Three views, player_play_stop, live_share and comment_image,
 * get only a listener and no field. unbind sets back to null each field that bind assigned.
 */
package com.dranoto.teacher.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

/**
 * The type bound lets this binder serve the activity or any subclass of it, since every field and
 * method it touches is declared on the activity.
 */
public class Hh11031_BeforeClassVideoPlayInformActivity$$ViewBinder<T extends Hh11031_BeforeClassVideoPlayInformActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids makes binding fail
   * with an exception whose text includes the quoted description; castView likewise fails when the
   * found view is not of the field's type. Fields are assigned in the order shown, and each
   * listener is attached right after its field is set.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // 视频布局
    target.videoFrame = finder.castView((View) finder.findRequiredView(source, R.id.vedio_play_framelayout, "field 'vedio_play_framelayout'"), R.id.vedio_play_framelayout, "field 'vedio_play_framelayout'");
    // 时间控件
    target.timer = finder.castView((View) finder.findRequiredView(source,R.id.timer,"field 'timer'"),R.id.timer,"field 'timer'");
    // A view that is both a field and a click target is fetched once into a local, with a
    // description naming both the field and the method; that one view is then cast and given the
    // listener.
    View loveView = (View) finder.findRequiredView(source, R.id.live_love, "field 'live_love' and method 'live_love_fram'");
    target.loveButton = finder.castView(loveView, R.id.live_love, "field 'live_love'");
    // DebouncingOnClickListener drops taps that arrive while an earlier debounced click is still
    // pending, so a fast double tap does not send two like requests.
    loveView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.live_love_fram();
      }
    });
    // live_loved is bound as a field only and gets no click handler here, so only live_love starts
    // a like request.
    target.lovedButton = finder.castView((View) finder.findRequiredView(source, R.id.live_loved, "field 'live_loved'"), R.id.live_loved, "field 'live_loved'");
    target.topUserLayout = finder.castView((View) finder.findRequiredView(source, R.id.linear_live_top_user, "field 'linear_live_top_user'"), R.id.linear_live_top_user, "field 'linear_live_top_user'");
    View avatarView = (View) finder.findRequiredView(source, R.id.live_user_avatar, "field 'mLiveUserAvatar' and method 'avatarClick'");
    target.userAvatar = finder.castView(avatarView, R.id.live_user_avatar, "field 'mLiveUserAvatar'");
    avatarView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.avatarClick();
      }
    });
    target.userNickname = finder.castView((TextView) finder.findRequiredView(source, R.id.live_user_nicename, "field 'mLiveUserNicename'"), R.id.live_user_nicename, "field 'mLiveUserNicename'");
    View follow1View = (View) finder.findRequiredView(source, R.id.btn_follow1, "field 'mBtnFollow1' and method 'btnFollow1'");
    target.followButton1 = finder.castView(follow1View, R.id.btn_follow1, "field 'mBtnFollow1'");
    follow1View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.btnFollow1();
      }
    });
    View follow2View = (View) finder.findRequiredView(source, R.id.btn_follow2, "field 'mBtnFollow2' and method 'btnFollow2'");
    target.followButton2 = finder.castView(follow2View, R.id.btn_follow2, "field 'mBtnFollow2'");
    follow2View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.btnFollow2();
      }
    });
    // release and released take the clicked View, so the listener passes v through; the other
    // handlers here take no arguments.
    View releaseView = (View) finder.findRequiredView(source, R.id.release, "field 'release' and method 'release'");
    target.releaseButton = finder.castView(releaseView, R.id.release, "field 'release'");
    releaseView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.release(v);
      }
    });
    View releasedView = (View) finder.findRequiredView(source, R.id.released, "field 'released' and method 'released'");
    target.releasedButton = finder.castView(releasedView, R.id.released, "field 'released'");
    releasedView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.released(v);
      }
    });
    target.rootContainer = finder.castView((FrameLayout) finder.findRequiredView(source, R.id.frame_living_root_container, "field 'frame_living_root_container'"), R.id.frame_living_root_container, "field 'frame_living_root_container'");
    target.fullScreenButton = finder.castView((ImageView) finder.findRequiredView(source, R.id.full_screen, "field 'full_screen'"), R.id.full_screen, "field 'full_screen'");
    target.fullScreenButton1 = finder.castView((ImageView) finder.findRequiredView(source, R.id.full_screen1, "field 'full_screen1'"), R.id.full_screen1, "field 'full_screen1'");
    // Tapping the video surface calls PlayerSurface, which shows or hides the control overlay and
    // restarts its auto-hide count.
    View surfaceView = (View) finder.findRequiredView(source, R.id.player_surface, "field 'mPlayerSurface' and method 'PlayerSurface'");
    target.playerSurface = finder.castView(surfaceView, R.id.player_surface, "field 'mPlayerSurface'");
    surfaceView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.PlayerSurface();
      }
    });
    target.progressBar = finder.castView((ProgressBar) finder.findRequiredView(source, R.id.player_progress_bar, "field 'mPlayerProgressBar'"), R.id.player_progress_bar, "field 'mPlayerProgressBar'");
    // The back arrow also goes through the debounced listener, which keeps a double tap from
    // sending two read-status requests before the screen closes.
    View backView = (View) finder.findRequiredView(source, R.id.player_back, "field 'mPlayerBack' and method 'playerBack'");
    target.playerBackView = finder.castView(backView, R.id.player_back, "field 'mPlayerBack'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.playerBack();
      }
    });
    target.playerTime = finder.castView((TextView) finder.findRequiredView(source, R.id.player_time, "field 'mPlayerTime'"), R.id.player_time, "field 'mPlayerTime'");
    target.seekBar = finder.castView((SeekBar) finder.findRequiredView(source, R.id.player_seek_bar, "field 'mPlayerSeekBar'"), R.id.player_seek_bar, "field 'mPlayerSeekBar'");
    target.stopButton = finder.castView((ImageView) finder.findRequiredView(source, R.id.stop_vedio, "field 'stop_vedio'"), R.id.stop_vedio, "field 'stop_vedio'");
    target.startButton = finder.castView((ImageView) finder.findRequiredView(source, R.id.start_vedio, "field 'start_vedio'"), R.id.start_vedio, "field 'start_vedio'");
    target.playTopLayer = finder.castView((FrameLayout) finder.findRequiredView(source, R.id.play_top_layer, "field 'mPlayTopLayer'"), R.id.play_top_layer, "field 'mPlayTopLayer'");
    target.playTopContainer = finder.castView((LinearLayout) finder.findRequiredView(source, R.id.linear_live_top_user_container, "field 'mPlayTopContainer'"), R.id.linear_live_top_user_container, "field 'mPlayTopContainer'");
    target.likeNum = finder.castView((TextView) finder.findRequiredView(source, R.id.like_num, "field 'mLikeNum'"), R.id.like_num, "field 'mLikeNum'");
    target.playerSkin = finder.castView((FrameLayout) finder.findRequiredView(source, R.id.player_skin, "field 'mPlayerSkin'"), R.id.player_skin, "field 'mPlayerSkin'");
    target.replayNum = finder.castView((TextView) finder.findRequiredView(source, R.id.replay_num, "field 'replay_num'"), R.id.replay_num, "field 'replay_num'");
    ((View) finder.findRequiredView(source, R.id.player_play_stop, "method 'playerPlayStop'")).setOnClickListener(new DebouncingOnClickListener() {
      // player_play_stop, like live_share and comment_image below, is looked up only to attach a
      // listener; the activity keeps no field for these three, so unbind has nothing to clear for
      // them.
      @Override
      public void doClick(View v) {
          target.playerPlayStop(v);
      }
    });
    ((View) finder.findRequiredView(source, R.id.live_share, "method 'live_share'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.live_share();
      }
    });
    ((View) finder.findRequiredView(source, R.id.comment_image, "method 'comment_image'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.comment_image();
      }
    });
  }

  /**
   * Clears each field set in bind so the activity stops referring to the views; the click
   * listeners attached in bind are not removed here and stay on the views.
   */
  @Override
  public void unbind(T target) {
      target.videoFrame = null;
      target.timer = null;
      target.loveButton = null;
      target.lovedButton = null;
      target.topUserLayout = null;
      target.userAvatar = null;
      target.userNickname = null;
      target.followButton1 = null;
      target.followButton2 = null;
      target.releaseButton = null;
      target.releasedButton = null;
      target.rootContainer = null;
      target.fullScreenButton = null;
      target.fullScreenButton1 = null;
      target.playerSurface = null;
      target.progressBar = null;
      target.playerBackView = null;
      target.playerTime = null;
      target.seekBar = null;
      target.stopButton = null;
      target.startButton = null;
      target.playTopLayer = null;
      target.playTopContainer = null;
      target.likeNum = null;
      target.playerSkin = null;
      target.replayNum = null;
  }
}
