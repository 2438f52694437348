/*
 * Connects the player screen's layout views to the fields and click handlers of
 * Hh12001_T_Student_previousClass_Videos. bind looks each view up by id in source and stores it in
 * a target field through castView. For eight clickable views it also attaches a debouncing
 * listener that forwards the click to a target method. unbind clears the fourteen view fields
 * again and leaves the listeners on the views. bind has to run before the activity touches any of
 * these fields, since each one starts out null.
 */
package com.dranoto.teacher_student.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh12001_T_Student_previousClass_Videos$$ViewBinder<T extends Hh12001_T_Student_previousClass_Videos> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs every lookup in sequence with findRequiredView, so a layout that lacks any of these ids
     * stops binding at that point instead of leaving a field null.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Holds a view that gets both a field and a click listener, so one lookup serves both.
        View view;
        view = finder.findRequiredView(source, R.id.player_surface, "field 'mPlayerSurface' and method 'PlayerSurface'");
        target.playerSurface = finder.castView(view, R.id.player_surface, "field 'mPlayerSurface'");
        // DebouncingOnClickListener drops a repeat tap that arrives before the previous one has
        // been handled, so a quick double tap reaches the target once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.PlayerSurface();
            }
        });
        target.progressBar = finder.castView(finder.findRequiredView(source, R.id.player_progress_bar, "field 'mPlayerProgressBar'"), R.id.player_progress_bar, "field 'mPlayerProgressBar'");
        // Both player_back here and live_close further down forward to playerBack, so either one
        // closes the screen.
        view = finder.findRequiredView(source, R.id.player_back, "field 'mPlayerBack' and method 'playerBack'");
        target.backButton = finder.castView(view, R.id.player_back, "field 'mPlayerBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.playerBack();
            }
        });
        target.titleText = finder.castView(finder.findRequiredView(source, R.id.player_title, "field 'mPlayerTitle'"), R.id.player_title, "field 'mPlayerTitle'");
        target.timeText = finder.castView(finder.findRequiredView(source, R.id.player_time, "field 'mPlayerTime'"), R.id.player_time, "field 'mPlayerTime'");
        target.seekBar = finder.castView(finder.findRequiredView(source, R.id.player_seek_bar, "field 'mPlayerSeekBar'"), R.id.player_seek_bar, "field 'mPlayerSeekBar'");
        view = finder.findRequiredView(source, R.id.player_play_stop, "field 'mPlayerPlayStop' and method 'playerPlayStop'");
        target.playStopButton = finder.castView(view, R.id.player_play_stop, "field 'mPlayerPlayStop'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Only this handler passes the clicked view on, because playerPlayStop rewrites
                // that view's label between its play and pause texts.
                target.playerPlayStop(p0);
            }
        });
        target.topLayer = finder.castView(finder.findRequiredView(source, R.id.play_top_layer, "field 'mPlayTopLayer'"), R.id.play_top_layer, "field 'mPlayTopLayer'");
        target.topContainer = finder.castView(finder.findRequiredView(source, R.id.linear_live_top_user_container, "field 'mPlayTopContainer'"), R.id.linear_live_top_user_container, "field 'mPlayTopContainer'");
        target.likeNum = finder.castView(finder.findRequiredView(source, R.id.like_num, "field 'mLikeNum'"), R.id.like_num, "field 'mLikeNum'");
        view = finder.findRequiredView(source, R.id.live_user_avatar, "field 'mLiveUserAvatar' and method 'avatarClick'");
        target.avatarImage = finder.castView(view, R.id.live_user_avatar, "field 'mLiveUserAvatar'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.avatarClick();
            }
        });
        target.userNicename = finder.castView(finder.findRequiredView(source, R.id.live_user_nicename, "field 'mLiveUserNicename'"), R.id.live_user_nicename, "field 'mLiveUserNicename'");
        view = finder.findRequiredView(source, R.id.btn_follow, "field 'mBtnFollow' and method 'btnFollow'");
        target.followButton = finder.castView(view, R.id.btn_follow, "field 'mBtnFollow'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnFollow();
            }
        });
        target.skinLayout = finder.castView(finder.findRequiredView(source, R.id.player_skin, "field 'mPlayerSkin'"), R.id.player_skin, "field 'mPlayerSkin'");
        // From here on the views get only a listener and no field, so unbind has nothing of theirs
        // to clear.
        view = finder.findRequiredView(source, R.id.live_close, "method 'playerBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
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
     * Nulls the same fourteen fields that bind filled. Listeners already attached still hold
     * target and can call into it if their view is clicked afterwards.
     */
    @Override
    public void unbind(T target) {
        target.playerSurface = null;
        target.progressBar = null;
        target.backButton = null;
        target.titleText = null;
        target.timeText = null;
        target.seekBar = null;
        target.playStopButton = null;
        target.topLayer = null;
        target.topContainer = null;
        target.likeNum = null;
        target.avatarImage = null;
        target.userNicename = null;
        target.followButton = null;
        target.skinLayout = null;
    }
}
