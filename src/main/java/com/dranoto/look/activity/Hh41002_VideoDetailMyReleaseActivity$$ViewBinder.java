/*
 * Connects the video detail activity's fields to the views in its layout and sends click events to
 * its handler methods. bind looks up each view by resource id through the supplied finder, casts
 * it to the field's widget type and stores it on the target. For clickable ids it also installs a
 * debouncing listener that calls the matching target method; only release, released and
 * playerPlayStop receive the clicked view. unbind sets the stored view fields back to null and
 * leaves the click listeners on the views. bind must run after the layout's views exist, because
 * every lookup is required.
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
 * Generic over T, so the same binder serves the activity and any subclass of it. Each field
 * written below is package-visible in the activity, which is why this class sits in the same
 * package.
 */
public class Hh41002_VideoDetailMyReleaseActivity$$ViewBinder<T extends Hh41002_VideoDetailMyReleaseActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Takes the views field by field in a fixed order. If any lookup fails, the assignments after
     * it do not happen.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every id that needs both a field and a listener, so
        // the listener goes on the same instance that was cast and stored.
        View view;
        // findRequiredView throws, with the description string in its message, when source has no
        // view with this id; castView then checks the view against the field's type. Either
        // failure stops binding at this field.
        target.videoPlayFrame = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.vedio_play_framelayout, "field 'vedio_play_framelayout'"), R.id.vedio_play_framelayout, "field 'vedio_play_framelayout'");

        target.playTimer = (Chronometer) finder.castView((View) finder.findRequiredView(source, R.id.timer, "field 'timer'"), R.id.timer, "field 'timer'");

        // The view is fetched once and used twice: it is cast into loveButton and given a listener
        // that calls live_love_fram on the activity.
        view = (View) finder.findRequiredView(source, R.id.live_love, "field 'live_love' and method 'live_love_fram'");
        target.loveButton = (ImageButton) finder.castView(view, R.id.live_love, "field 'live_love'");
        // DebouncingOnClickListener ignores further clicks that arrive before its re-enable step
        // has run on the main thread. A fast double tap therefore sends the like request once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.live_love_fram();
            }
        });

        target.lovedButton = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.live_loved, "field 'live_loved'"), R.id.live_loved, "field 'live_loved'");

        target.topUserLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_live_top_user, "field 'linear_live_top_user'"), R.id.linear_live_top_user, "field 'linear_live_top_user'");

        // The avatar view becomes userAvatar, and a tap on it calls avatarClick, which opens the
        // owner's profile.
        view = (View) finder.findRequiredView(source, R.id.live_user_avatar, "field 'mLiveUserAvatar' and method 'avatarClick'");
        target.userAvatar = (ImageView) finder.castView(view, R.id.live_user_avatar, "field 'mLiveUserAvatar'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.avatarClick();
            }
        });

        target.userNicename = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.live_user_nicename, "field 'mLiveUserNicename'"), R.id.live_user_nicename, "field 'mLiveUserNicename'");

        // The follow and unfollow buttons each get a field and a handler; the activity shows only
        // one of them at a time.
        view = (View) finder.findRequiredView(source, R.id.btn_follow1, "field 'mBtnFollow1' and method 'btnFollow1'");
        target.followButton = (Button) finder.castView(view, R.id.btn_follow1, "field 'mBtnFollow1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnFollow1();
            }
        });

        view = (View) finder.findRequiredView(source, R.id.btn_follow2, "field 'mBtnFollow2' and method 'btnFollow2'");
        target.unfollowButton = (Button) finder.castView(view, R.id.btn_follow2, "field 'mBtnFollow2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnFollow2();
            }
        });

        // Unlike most handlers here, release and released receive the clicked view p0. This view
        // object is also stored as collectButton.
        view = (View) finder.findRequiredView(source, R.id.release, "field 'release' and method 'release'");
        target.collectButton = (ImageButton) finder.castView(view, R.id.release, "field 'release'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.release(p0);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.released, "field 'released' and method 'released'");
        target.collectedButton = (ImageButton) finder.castView(view, R.id.released, "field 'released'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.released(p0);
            }
        });

        target.rootContainer = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.frame_living_root_container, "field 'frame_living_root_container'"), R.id.frame_living_root_container, "field 'frame_living_root_container'");

        target.fullScreenButton = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.full_screen, "field 'full_screen'"), R.id.full_screen, "field 'full_screen'");

        target.fullScreenButtonSecond = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.full_screen1, "field 'full_screen1'"), R.id.full_screen1, "field 'full_screen1'");

        // playerSurface has to be bound before the activity asks it for its SurfaceHolder in
        // onCreate.
        target.playerSurface = (SurfaceView) finder.castView((View) finder.findRequiredView(source, R.id.player_surface, "field 'mPlayerSurface'"), R.id.player_surface, "field 'mPlayerSurface'");

        target.playerProgressBar = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.player_progress_bar, "field 'mPlayerProgressBar'"), R.id.player_progress_bar, "field 'mPlayerProgressBar'");

        // The back text view is both stored and clickable; its handler closes the activity.
        view = (View) finder.findRequiredView(source, R.id.player_back, "field 'mPlayerBack' and method 'playerBack'");
        target.playerBackButton = (TextView) finder.castView(view, R.id.player_back, "field 'mPlayerBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.playerBack();
            }
        });

        target.playerTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.player_time, "field 'mPlayerTime'"), R.id.player_time, "field 'mPlayerTime'");

        target.playerSeekBar = (SeekBar) finder.castView((View) finder.findRequiredView(source, R.id.player_seek_bar, "field 'mPlayerSeekBar'"), R.id.player_seek_bar, "field 'mPlayerSeekBar'");

        target.stopIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.stop_vedio, "field 'stop_vedio'"), R.id.stop_vedio, "field 'stop_vedio'");

        target.startIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.start_vedio, "field 'start_vedio'"), R.id.start_vedio, "field 'start_vedio'");

        target.playTopLayer = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.play_top_layer, "field 'mPlayTopLayer'"), R.id.play_top_layer, "field 'mPlayTopLayer'");

        target.playTopContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_live_top_user_container, "field 'mPlayTopContainer'"), R.id.linear_live_top_user_container, "field 'mPlayTopContainer'");

        target.likeNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.like_num, "field 'mLikeNum'"), R.id.like_num, "field 'mLikeNum'");

        target.replayNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.replay_num, "field 'replay_num'"), R.id.replay_num, "field 'replay_num'");

        target.playerSkin = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.player_skin, "field 'mPlayerSkin'"), R.id.player_skin, "field 'mPlayerSkin'");

        target.coverImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.pic, "field 'pic'"), R.id.pic, "field 'pic'");

        // These three ids have click handlers but no field, so only a listener is installed and
        // unbind has nothing to clear for them.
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
     * Nulls each field that bind assigned, so the activity no longer holds view references after
     * unbinding. Listeners set in bind stay on the views and still reference the target.
     */
    @Override
    public void unbind(T target) {
        target.videoPlayFrame = null;
        target.playTimer = null;
        target.loveButton = null;
        target.lovedButton = null;
        target.topUserLayout = null;
        target.userAvatar = null;
        target.userNicename = null;
        target.followButton = null;
        target.unfollowButton = null;
        target.collectButton = null;
        target.collectedButton = null;
        target.rootContainer = null;
        target.fullScreenButton = null;
        target.fullScreenButtonSecond = null;
        target.playerSurface = null;
        target.playerProgressBar = null;
        target.playerBackButton = null;
        target.playerTime = null;
        target.playerSeekBar = null;
        target.stopIcon = null;
        target.startIcon = null;
        target.playTopLayer = null;
        target.playTopContainer = null;
        target.likeNum = null;
        target.replayNum = null;
        target.playerSkin = null;
        target.coverImage = null;
    }
}
