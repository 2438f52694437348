/*
 * Connects the video detail activity to its layout through Butter Knife. bind looks up each view
 * id under source, casts it to the field's widget type and stores it on the activity. It also
 * attaches debounced click listeners that call the activity's handler methods. unbind clears the
 * same stored fields but leaves the listeners on the views. The activity's onCreate reads
 * playerSurface right after super.onCreate, and its callbacks read the other fields, so bind has
 * to run before then; any field read after unbind finds null.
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
 * Generic over the activity type, so a subclass of the activity can use the same binder. It writes
 * the activity's package-private fields directly, which is why it sits in the same package.
 */
public class Hh41002_VideoDetailSearchActivity$$ViewBinder<T extends Hh41002_VideoDetailSearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.playerContainer = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.vedio_play_framelayout, "field 'vedio_play_framelayout'"), R.id.vedio_play_framelayout, "field 'vedio_play_framelayout'");
        target.timer = (Chronometer) finder.castView((View) finder.findRequiredView(source, R.id.timer, "field 'timer'"), R.id.timer, "field 'timer'");
        // view is reused for each id that needs both a field and a click handler, so the cast and
        // setOnClickListener work on the same lookup.
        View view;
        view = (View) finder.findRequiredView(source, R.id.live_love, "field 'live_love' and method 'live_love_fram'");
        target.loveButton = (ImageButton) finder.castView(view, R.id.live_love, "field 'live_love'");
        // DebouncingOnClickListener ignores repeat clicks on debounced views until the main thread
        // has finished with the current click, so a fast double tap on like calls live_love_fram
        // once and sends one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.live_love_fram();
            }
        });
        // lovedButton has no handler; only the unliked button reacts to taps, and the activity
        // swaps the two with visibility.
        target.lovedButton = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.live_loved, "field 'live_loved'"), R.id.live_loved, "field 'live_loved'");
        target.topUserLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_live_top_user, "field 'linear_live_top_user'"), R.id.linear_live_top_user, "field 'linear_live_top_user'");
        view = (View) finder.findRequiredView(source, R.id.live_user_avatar, "field 'mLiveUserAvatar' and method 'avatarClick'");
        target.avatarImage = (ImageView) finder.castView(view, R.id.live_user_avatar, "field 'mLiveUserAvatar'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.avatarClick();
            }
        });
        target.nicenameText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.live_user_nicename, "field 'mLiveUserNicename'"), R.id.live_user_nicename, "field 'mLiveUserNicename'");
        view = (View) finder.findRequiredView(source, R.id.btn_follow1, "field 'mBtnFollow1' and method 'btnFollow1'");
        target.followButton1 = (Button) finder.castView(view, R.id.btn_follow1, "field 'mBtnFollow1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnFollow1();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_follow2, "field 'mBtnFollow2' and method 'btnFollow2'");
        target.followButton2 = (Button) finder.castView(view, R.id.btn_follow2, "field 'mBtnFollow2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnFollow2();
            }
        });
        // release and released are separate buttons for the not-collected and collected states.
        // Their handlers receive the clicked view, while the like, avatar and follow handlers take
        // no argument.
        view = (View) finder.findRequiredView(source, R.id.release, "field 'release' and method 'release'");
        target.collectButton = (ImageButton) finder.castView(view, R.id.release, "field 'release'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.release(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.released, "field 'released' and method 'released'");
        target.collectedButton = (ImageButton) finder.castView(view, R.id.released, "field 'released'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.released(v);
            }
        });
        target.livingRootContainer = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.frame_living_root_container, "field 'frame_living_root_container'"), R.id.frame_living_root_container, "field 'frame_living_root_container'");
        target.fullScreenButton = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.full_screen, "field 'full_screen'"), R.id.full_screen, "field 'full_screen'");
        target.fullScreenButton1 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.full_screen1, "field 'full_screen1'"), R.id.full_screen1, "field 'full_screen1'");
        // The activity's onCreate reads this SurfaceView's holder, so this assignment has to be
        // done before that call.
        target.playerSurface = (SurfaceView) finder.castView((View) finder.findRequiredView(source, R.id.player_surface, "field 'mPlayerSurface'"), R.id.player_surface, "field 'mPlayerSurface'");
        target.playerProgressBar = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.player_progress_bar, "field 'mPlayerProgressBar'"), R.id.player_progress_bar, "field 'mPlayerProgressBar'");
        // player_back is stored as a TextView and also triggers playerBack, which leaves the
        // screen after a server round trip.
        view = (View) finder.findRequiredView(source, R.id.player_back, "field 'mPlayerBack' and method 'playerBack'");
        target.playerBackText = (TextView) finder.castView(view, R.id.player_back, "field 'mPlayerBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.playerBack();
            }
        });
        target.playerTimeText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.player_time, "field 'mPlayerTime'"), R.id.player_time, "field 'mPlayerTime'");
        // Only the field is set here; the activity attaches its own seek listener to it in
        // onCreate.
        target.playerSeekBar = (SeekBar) finder.castView((View) finder.findRequiredView(source, R.id.player_seek_bar, "field 'mPlayerSeekBar'"), R.id.player_seek_bar, "field 'mPlayerSeekBar'");
        target.stopImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.stop_vedio, "field 'stop_vedio'"), R.id.stop_vedio, "field 'stop_vedio'");
        target.startImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.start_vedio, "field 'start_vedio'"), R.id.start_vedio, "field 'start_vedio'");
        target.playTopLayer = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.play_top_layer, "field 'mPlayTopLayer'"), R.id.play_top_layer, "field 'mPlayTopLayer'");
        target.playTopContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_live_top_user_container, "field 'mPlayTopContainer'"), R.id.linear_live_top_user_container, "field 'mPlayTopContainer'");
        target.likeNumText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.like_num, "field 'mLikeNum'"), R.id.like_num, "field 'mLikeNum'");
        target.playerSkin = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.player_skin, "field 'mPlayerSkin'"), R.id.player_skin, "field 'mPlayerSkin'");
        target.replayNumText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.replay_num, "field 'replay_num'"), R.id.replay_num, "field 'replay_num'");
        target.coverImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.pic, "field 'pic'"), R.id.pic, "field 'pic'");
        // The last three ids get only a click handler and no field, so unbind has nothing to clear
        // for them.
        view = (View) finder.findRequiredView(source, R.id.player_play_stop, "method 'playerPlayStop'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.playerPlayStop(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.live_share, "method 'live_share'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.live_share();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.comment_image, "method 'comment_image'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.comment_image();
            }
        });
    }

    /**
     * Nulls only the fields that bind stored and removes no listeners; any field added to bind
     * needs a matching line here.
     */
    @Override
    public void unbind(T target) {
        target.playerContainer = null;
        target.timer = null;
        target.loveButton = null;
        target.lovedButton = null;
        target.topUserLayout = null;
        target.avatarImage = null;
        target.nicenameText = null;
        target.followButton1 = null;
        target.followButton2 = null;
        target.collectButton = null;
        target.collectedButton = null;
        target.livingRootContainer = null;
        target.fullScreenButton = null;
        target.fullScreenButton1 = null;
        target.playerSurface = null;
        target.playerProgressBar = null;
        target.playerBackText = null;
        target.playerTimeText = null;
        target.playerSeekBar = null;
        target.stopImage = null;
        target.startImage = null;
        target.playTopLayer = null;
        target.playTopContainer = null;
        target.likeNumText = null;
        target.playerSkin = null;
        target.replayNumText = null;
        target.coverImage = null;
    }
}
