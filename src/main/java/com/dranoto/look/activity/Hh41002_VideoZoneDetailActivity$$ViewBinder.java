/*
 * Binds the video detail activity's views by id and wires its click handlers. bind looks up each
 * required view in source through the Finder, casts it to the field's type and assigns it to the
 * target. Clickable views also get a debouncing listener that calls the matching handler method on
 * the target. unbind clears only the view fields, so the activity should not touch them after it
 * runs. The binder assigns package-visible fields directly, so it must stay in the activity's
 * package.
 */
package com.dranoto.look.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

/**
 * T is bounded by the activity type, so one binder serves the activity and any subclass. Each
 * assignment below needs the target's field to be declared with a type compatible with the view
 * found for that id.
 */
public class Hh41002_VideoZoneDetailActivity$$ViewBinder<T extends Hh41002_VideoZoneDetailActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an exception if the id is absent from the inflated layout.
        // The quoted description names the field so the error message points at the binding that
        // broke, and layout changes must keep every id listed here.
        view = (View) finder.findRequiredView(source, R.id.vedio_play_framelayout, "field 'vedio_play_framelayout'");
        // castView converts the found view to the declared field type. A layout change that makes
        // the view a different widget class fails here at bind time, not later at first use.
        target.playFrameLayout = finder.castView(view, R.id.vedio_play_framelayout, "field 'vedio_play_framelayout'");
        view = (View) finder.findRequiredView(source, R.id.comment_on, "field 'comment_on'");
        target.commentOnButton = finder.castView(view, R.id.comment_on, "field 'comment_on'");
        view = (View) finder.findRequiredView(source, R.id.timer, "field 'timer'");
        target.timer = finder.castView(view, R.id.timer, "field 'timer'");
        // 点赞
        view = (View) finder.findRequiredView(source, R.id.live_love, "field 'live_love' and method 'live_love_fram'");
        target.liveLoveButton = finder.castView(view, R.id.live_love, "field 'live_love'");
        // The debouncing listener drops a click that arrives while a previous debounced click is
        // still pending. This keeps double taps from sending the like request twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.live_love_fram();
            }
        });
        // live_loved is stored as a field but gets no listener from the binder, so taps on it
        // trigger nothing through this class.
        view = (View) finder.findRequiredView(source, R.id.live_loved, "field 'live_loved'");
        target.liveLovedButton = finder.castView(view, R.id.live_loved, "field 'live_loved'");

        // 用户信息
        view = (View) finder.findRequiredView(source, R.id.linear_live_top_user, "field 'linear_live_top_user'");
        target.topUserLayout = finder.castView(view, R.id.linear_live_top_user, "field 'linear_live_top_user'");

        view = (View) finder.findRequiredView(source, R.id.comment_on_linear, "field 'comment_on_linear'");
        target.commentOnLinear = finder.castView(view, R.id.comment_on_linear, "field 'comment_on_linear'");

        view = (View) finder.findRequiredView(source, R.id.comment_circle, "field 'comment_circle'");
        target.commentCircle = finder.castView(view, R.id.comment_circle, "field 'comment_circle'");

        view = (View) finder.findRequiredView(source, R.id.comment_content, "field 'comment_content'");
        target.commentContent = finder.castView(view, R.id.comment_content, "field 'comment_content'");

        view = (View) finder.findRequiredView(source, R.id.comment_send, "field 'comment_send'");
        target.commentSend = finder.castView(view, R.id.comment_send, "field 'comment_send'");

        // The avatar becomes userAvatar, and a tap calls avatarClick, which opens the uploader's
        // profile.
        view = (View) finder.findRequiredView(source, R.id.live_user_avatar, "field 'mLiveUserAvatar' and method 'avatarClick'");
        target.userAvatar = finder.castView(view, R.id.live_user_avatar, "field 'mLiveUserAvatar'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.avatarClick();
            }
        });

        // 用户名称
        view = (View) finder.findRequiredView(source, R.id.live_user_nicename, "field 'mLiveUserNicename'");
        target.userNicename = finder.castView(view, R.id.live_user_nicename, "field 'mLiveUserNicename'");
        // 关注
        view = (View) finder.findRequiredView(source, R.id.btn_follow1, "field 'mBtnFollow1' and method 'btnFollow1'");
        target.followButton1 = finder.castView(view, R.id.btn_follow1, "field 'mBtnFollow1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnFollow1();
            }
        });
        // 取消关注
        view = (View) finder.findRequiredView(source, R.id.btn_follow2, "field 'mBtnFollow2' and method 'btnFollow2'");
        target.followButton2 = finder.castView(view, R.id.btn_follow2, "field 'mBtnFollow2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnFollow2();
            }
        });

        // 收藏
        view = (View) finder.findRequiredView(source, R.id.release, "field 'release' and method 'release'");
        target.collectButton = finder.castView(view, R.id.release, "field 'release'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.release(v);
            }
        });

        // 取消收藏
        view = (View) finder.findRequiredView(source, R.id.released, "field 'released' and method 'released'");
        target.collectedButton = finder.castView(view, R.id.released, "field 'released'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.released(v);
            }
        });

        // The refresh layout and the comment list are fields only. Their listeners are installed
        // later by the activity itself.
        view = (View) finder.findRequiredView(source, R.id.swipeRefreshLayout_vedio_comment, "field 'mSwipeRefreshLayout'");
        target.swipeRefresh = finder.castView(view, R.id.swipeRefreshLayout_vedio_comment, "field 'mSwipeRefreshLayout'");
        view = (View) finder.findRequiredView(source, R.id.recyclerView_vedio_comment, "field 'mRecyclerView'");
        target.commentRecyclerView = finder.castView(view, R.id.recyclerView_vedio_comment, "field 'mRecyclerView'");

        // 根节点
        view = (View) finder.findRequiredView(source, R.id.frame_living_root_container, "field 'frame_living_root_container'");
        target.rootContainer = finder.castView(view, R.id.frame_living_root_container, "field 'frame_living_root_container'");

        // Only full_screen gets a click handler. full_screen1 is bound as a field with no
        // listener.
        view = (View) finder.findRequiredView(source, R.id.full_screen, "field 'full_screen' and method 'full_screen'");
        target.fullScreenButton = finder.castView(view, R.id.full_screen, "field 'full_screen'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.full_screen(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.full_screen1, "field 'full_screen1'");
        target.fullScreenButton1 = finder.castView(view, R.id.full_screen1, "field 'full_screen1'");
        view = (View) finder.findRequiredView(source, R.id.item_linear_news_container, "field 'item_linear_news_container'");
        target.newsContainer = finder.castView(view, R.id.item_linear_news_container, "field 'item_linear_news_container'");

        view = (View) finder.findRequiredView(source, R.id.comment_linear, "field 'comment_linear'");
        target.commentLinear = finder.castView(view, R.id.comment_linear, "field 'comment_linear'");

        // Tapping the video surface calls PlayerSurface, which shows or hides the player controls.
        view = (View) finder.findRequiredView(source, R.id.player_surface, "field 'mPlayerSurface' and method 'PlayerSurface'");
        target.playerSurface = finder.castView(view, R.id.player_surface, "field 'mPlayerSurface'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.PlayerSurface();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.player_progress_bar, "field 'mPlayerProgressBar'");
        target.playerProgressBar = finder.castView(view, R.id.player_progress_bar, "field 'mPlayerProgressBar'");
        // player_back calls playerBack. So does live_close further down, so both views leave the
        // screen the same way.
        view = (View) finder.findRequiredView(source, R.id.player_back, "field 'mPlayerBack' and method 'playerBack'");
        target.playerBackButton = finder.castView(view, R.id.player_back, "field 'mPlayerBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.playerBack();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.player_title, "field 'mPlayerTitle'");
        target.playerTitle = finder.castView(view, R.id.player_title, "field 'mPlayerTitle'");
        view = (View) finder.findRequiredView(source, R.id.player_time, "field 'mPlayerTime'");
        target.playerTime = finder.castView(view, R.id.player_time, "field 'mPlayerTime'");
        view = (View) finder.findRequiredView(source, R.id.player_seek_bar, "field 'mPlayerSeekBar'");
        target.playerSeekBar = finder.castView(view, R.id.player_seek_bar, "field 'mPlayerSeekBar'");
        // The play/pause view is passed to the handler, which casts it to TextView to change its
        // label. The view bound here must therefore stay a TextView or subclass.
        view = (View) finder.findRequiredView(source, R.id.player_play_stop, "field 'mPlayerPlayStop' and method 'playerPlayStop'");
        target.playPauseButton = finder.castView(view, R.id.player_play_stop, "field 'mPlayerPlayStop'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.playerPlayStop(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.play_top_layer, "field 'mPlayTopLayer'");
        target.playTopLayer = finder.castView(view, R.id.play_top_layer, "field 'mPlayTopLayer'");
        view = (View) finder.findRequiredView(source, R.id.linear_live_top_user_container, "field 'mPlayTopContainer'");
        target.playTopContainer = finder.castView(view, R.id.linear_live_top_user_container, "field 'mPlayTopContainer'");
        view = (View) finder.findRequiredView(source, R.id.like_num, "field 'mLikeNum'");
        target.likeNum = finder.castView(view, R.id.like_num, "field 'mLikeNum'");
        view = (View) finder.findRequiredView(source, R.id.player_skin, "field 'mPlayerSkin'");
        target.playerSkin = finder.castView(view, R.id.player_skin, "field 'mPlayerSkin'");
        // 视频目录
        view = (View) finder.findRequiredView(source, R.id.vedio_colums, "field 'mTeacherDirectoryView'");
        target.teacherRecyclerView = finder.castView(view, R.id.vedio_colums, "field 'mTeacherDirectoryView'");
        // 关闭
        view = (View) finder.findRequiredView(source, R.id.live_close, "method 'playerBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.playerBack();
            }
        });
        // live_share is likewise click-only and opens the share popup through live_share.
        view = (View) finder.findRequiredView(source, R.id.live_share, "method 'live_share'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.live_share();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.playFrameLayout = null;
        target.commentOnButton = null;
        target.timer = null;
        target.liveLoveButton = null;
        target.liveLovedButton = null;
        target.topUserLayout = null;
        target.commentOnLinear = null;
        target.commentCircle = null;
        target.commentContent = null;
        target.commentSend = null;
        target.userAvatar = null;
        target.userNicename = null;
        target.followButton1 = null;
        target.followButton2 = null;
        target.collectButton = null;
        target.collectedButton = null;
        target.swipeRefresh = null;
        target.commentRecyclerView = null;
        target.rootContainer = null;
        target.fullScreenButton = null;
        target.fullScreenButton1 = null;
        target.newsContainer = null;
        target.commentLinear = null;
        target.playerSurface = null;
        target.playerProgressBar = null;
        target.playerBackButton = null;
        target.playerTitle = null;
        target.playerTime = null;
        target.playerSeekBar = null;
        target.playPauseButton = null;
        target.playTopLayer = null;
        target.playTopContainer = null;
        target.likeNum = null;
        target.playerSkin = null;
        target.teacherRecyclerView = null;
    }
}
