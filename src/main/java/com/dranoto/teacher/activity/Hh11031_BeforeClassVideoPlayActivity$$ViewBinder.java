/*
 * Binds Hh11031_BeforeClassVideoPlayActivity to its inflated layout through ButterKnife. bind
 * looks up each view by resource id, casts it into the matching field of the activity, and
 * attaches debounced click listeners that forward to the activity's handler methods. unbind later
 * clears the same fields again. bind must run after the layout exists, because every lookup here
 * is required: a missing id or a view of the wrong type fails with the quoted field or method
 * description in the message.
 */
package com.dranoto.teacher.activity;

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
 * Typed to T so the binder can reach the package-visible fields and handler methods of the
 * activity or of any subclass of it, since it lives in the same package.
 */
public class Hh11031_BeforeClassVideoPlayActivity$$ViewBinder<T extends Hh11031_BeforeClassVideoPlayActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the object searched for views and finder decides how that search is done; every
     * lookup and cast below goes through these two.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each field line is a required lookup followed by a checked cast; the quoted string is
        // used only in the exception message when either step fails.
        target.vedioPlayFramelayout = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.vedio_play_framelayout, "field 'vedio_play_framelayout'"), R.id.vedio_play_framelayout, "field 'vedio_play_framelayout'");
        target.timer = (Chronometer) finder.castView((View) finder.findRequiredView(source, R.id.timer, "field 'timer'"), R.id.timer, "field 'timer'");
        // Views that are both a field and a click target are fetched once into a local, so the
        // same instance is cast into the field and given the listener.
        View view = (View) finder.findRequiredView(source, R.id.live_love, "field 'live_love' and method 'live_love_fram'");
        target.liveLove = (ImageButton) finder.castView(view, R.id.live_love, "field 'live_love'");
        // DebouncingOnClickListener drops a click that arrives before its re-enable step has run
        // on the main thread, so rapid repeat taps do not all reach live_love_fram.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.live_love_fram();
            }
        });
        target.liveLoved = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.live_loved, "field 'live_loved'"), R.id.live_loved, "field 'live_loved'");
        target.linearLiveTopUser = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_live_top_user, "field 'linear_live_top_user'"), R.id.linear_live_top_user, "field 'linear_live_top_user'");
        View view2 = (View) finder.findRequiredView(source, R.id.live_user_avatar, "field 'mLiveUserAvatar' and method 'avatarClick'");
        target.liveUserAvatar = (ImageView) finder.castView(view2, R.id.live_user_avatar, "field 'mLiveUserAvatar'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.avatarClick();
            }
        });
        target.liveUserNicename = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.live_user_nicename, "field 'mLiveUserNicename'"), R.id.live_user_nicename, "field 'mLiveUserNicename'");
        // Both follow buttons are bound as fields and as click targets; which of the two is
        // visible is decided later by the activity from its profile and follow requests.
        View view3 = (View) finder.findRequiredView(source, R.id.btn_follow1, "field 'mBtnFollow1' and method 'btnFollow1'");
        target.btnFollow1 = (Button) finder.castView(view3, R.id.btn_follow1, "field 'mBtnFollow1'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnFollow1();
            }
        });
        View view4 = (View) finder.findRequiredView(source, R.id.btn_follow2, "field 'mBtnFollow2' and method 'btnFollow2'");
        target.btnFollow2 = (Button) finder.castView(view4, R.id.btn_follow2, "field 'mBtnFollow2'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnFollow2();
            }
        });
        View view5 = (View) finder.findRequiredView(source, R.id.release, "field 'release' and method 'release'");
        target.release = (ImageButton) finder.castView(view5, R.id.release, "field 'release'");
        // release, released and playerPlayStop get the clicked view passed through, matching their
        // View parameter; the other handlers take no argument.
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.release(v);
            }
        });
        View view6 = (View) finder.findRequiredView(source, R.id.released, "field 'released' and method 'released'");
        target.released = (ImageButton) finder.castView(view6, R.id.released, "field 'released'");
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.released(v);
            }
        });
        target.frameLivingRootContainer = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.frame_living_root_container, "field 'frame_living_root_container'"), R.id.frame_living_root_container, "field 'frame_living_root_container'");
        target.fullScreen = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.full_screen, "field 'full_screen'"), R.id.full_screen, "field 'full_screen'");
        target.fullScreen1 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.full_screen1, "field 'full_screen1'"), R.id.full_screen1, "field 'full_screen1'");
        // The video SurfaceView is also a click target, so a tap on the picture calls
        // PlayerSurface, which shows the player skin and resets the activity's tick count.
        View view7 = (View) finder.findRequiredView(source, R.id.player_surface, "field 'mPlayerSurface' and method 'PlayerSurface'");
        target.playerSurface = (SurfaceView) finder.castView(view7, R.id.player_surface, "field 'mPlayerSurface'");
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.PlayerSurface();
            }
        });
        target.playerProgressBar = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.player_progress_bar, "field 'mPlayerProgressBar'"), R.id.player_progress_bar, "field 'mPlayerProgressBar'");
        View view8 = (View) finder.findRequiredView(source, R.id.player_back, "field 'mPlayerBack' and method 'playerBack'");
        target.playerBack = (TextView) finder.castView(view8, R.id.player_back, "field 'mPlayerBack'");
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.playerBack();
            }
        });
        // playerTime and playerSeekBar are plain fields; the activity attaches the seek bar
        // listener itself in onCreate, not through this binder.
        target.playerTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.player_time, "field 'mPlayerTime'"), R.id.player_time, "field 'mPlayerTime'");
        target.playerSeekBar = (SeekBar) finder.castView((View) finder.findRequiredView(source, R.id.player_seek_bar, "field 'mPlayerSeekBar'"), R.id.player_seek_bar, "field 'mPlayerSeekBar'");
        target.stopVedio = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.stop_vedio, "field 'stop_vedio'"), R.id.stop_vedio, "field 'stop_vedio'");
        target.startVedio = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.start_vedio, "field 'start_vedio'"), R.id.start_vedio, "field 'start_vedio'");
        target.playTopLayer = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.play_top_layer, "field 'mPlayTopLayer'"), R.id.play_top_layer, "field 'mPlayTopLayer'");
        target.linearLiveTopUserContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_live_top_user_container, "field 'mPlayTopContainer'"), R.id.linear_live_top_user_container, "field 'mPlayTopContainer'");
        target.likeNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.like_num, "field 'mLikeNum'"), R.id.like_num, "field 'mLikeNum'");
        target.playerSkin = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.player_skin, "field 'mPlayerSkin'"), R.id.player_skin, "field 'mPlayerSkin'");
        target.replayNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.replay_num, "field 'replay_num'"), R.id.replay_num, "field 'replay_num'");
        ((View) finder.findRequiredView(source, R.id.player_play_stop, "method 'playerPlayStop'")).setOnClickListener(new DebouncingOnClickListener() {
            // player_play_stop, like live_share and comment_image below, is looked up only for its
            // click and kept in no field, so unbind has nothing to clear for these three views.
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
     * Clears each field that bind assigned, in the same order, so the activity no longer holds the
     * views; the click listeners set in bind stay attached to their views.
     */
    @Override
    public void unbind(T target) {
        target.vedioPlayFramelayout = null;
        target.timer = null;
        target.liveLove = null;
        target.liveLoved = null;
        target.linearLiveTopUser = null;
        target.liveUserAvatar = null;
        target.liveUserNicename = null;
        target.btnFollow1 = null;
        target.btnFollow2 = null;
        target.release = null;
        target.released = null;
        target.frameLivingRootContainer = null;
        target.fullScreen = null;
        target.fullScreen1 = null;
        target.playerSurface = null;
        target.playerProgressBar = null;
        target.playerBack = null;
        target.playerTime = null;
        target.playerSeekBar = null;
        target.stopVedio = null;
        target.startVedio = null;
        target.playTopLayer = null;
        target.linearLiveTopUserContainer = null;
        target.likeNum = null;
        target.playerSkin = null;
        target.replayNum = null;
    }
}
