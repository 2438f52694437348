/*
 * Connects each view field of a Hh41001_VideoAdapterTest.VideoViewHolder to its view in an
 * inflated row, and later detaches it. ButterKnife looks this class up by name when the holder's
 * constructor calls ButterKnife.bind, and then runs bind. For each of the 26 ids, bind first finds
 * the view in the source and then casts it to the field's type before storing it. unbind later
 * sets those same 26 fields back to null.
 */
package com.dranoto.look.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

/**
 * The type bound T is the holder class itself, so target can be any VideoViewHolder. The direct
 * field writes compile because the holder's fields have no access modifier and this class sits in
 * the same package.
 */
public class Hh41001_VideoAdapterTest$VideoViewHolder$$ViewBinder<T extends com.dranoto.look.adapter.Hh41001_VideoAdapterTest.VideoViewHolder>
			implements ButterKnife.ViewBinder<T> {
		/**
		 * Every lookup uses findRequiredView, so if the row layout lacks any one of these ids the
		 * call throws with a message built from the quoted description. Fields assigned before
		 * that point stay set, and the later ones stay null.
		 */
		@Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
			// One local is reused for every lookup; each found view is stored into a field right
			// away, so nothing depends on the value it holds at the end.
			View view;
			view = finder.findRequiredView(source, R.id.vedio_play_framelayout, "field 'vedio_play_framelayout'");
			// castView casts the found view to the field's declared type, here FrameLayout. If the
			// layout declares a different widget class under that id, the cast fails and the
			// description names the field in the message.
			target.playFrameLayout = finder.castView(view, R.id.vedio_play_framelayout, "field 'vedio_play_framelayout'");
			view = finder.findRequiredView(source, R.id.timer, "field 'timer'");
			target.timer = finder.castView(view, R.id.timer, "field 'timer'");
			view = finder.findRequiredView(source, R.id.live_love, "field 'live_love'");
			target.loveButton = finder.castView(view, R.id.live_love, "field 'live_love'");
			view = finder.findRequiredView(source, R.id.live_loved, "field 'live_loved'");
			target.lovedButton = finder.castView(view, R.id.live_loved, "field 'live_loved'");
			view = finder.findRequiredView(source, R.id.linear_live_top_user, "field 'linear_live_top_user'");
			target.topUserLayout = finder.castView(view, R.id.linear_live_top_user, "field 'linear_live_top_user'");
			view = finder.findRequiredView(source, R.id.live_user_avatar, "field 'mLiveUserAvatar'");
			target.userAvatar = finder.castView(view, R.id.live_user_avatar, "field 'mLiveUserAvatar'");
			view = finder.findRequiredView(source, R.id.live_user_nicename, "field 'mLiveUserNicename'");
			target.userNicename = finder.castView(view, R.id.live_user_nicename, "field 'mLiveUserNicename'");
			view = finder.findRequiredView(source, R.id.btn_follow1, "field 'mBtnFollow1'");
			target.follow1Button = finder.castView(view, R.id.btn_follow1, "field 'mBtnFollow1'");
			view = finder.findRequiredView(source, R.id.btn_follow2, "field 'mBtnFollow2'");
			target.follow2Button = finder.castView(view, R.id.btn_follow2, "field 'mBtnFollow2'");
			view = finder.findRequiredView(source, R.id.release, "field 'release'");
			target.releaseButton = finder.castView(view, R.id.release, "field 'release'");
			view = finder.findRequiredView(source, R.id.released, "field 'released'");
			target.releasedButton = finder.castView(view, R.id.released, "field 'released'");
			view = finder.findRequiredView(source, R.id.frame_living_root_container, "field 'frame_living_root_container'");
			target.livingRootContainer = finder.castView(view, R.id.frame_living_root_container, "field 'frame_living_root_container'");
			view = finder.findRequiredView(source, R.id.full_screen, "field 'full_screen'");
			target.fullScreenButton = finder.castView(view, R.id.full_screen, "field 'full_screen'");
			view = finder.findRequiredView(source, R.id.full_screen1, "field 'full_screen1'");
			target.fullScreen1Button = finder.castView(view, R.id.full_screen1, "field 'full_screen1'");
			view = finder.findRequiredView(source, R.id.item_linear_news_container, "field 'item_linear_news_container'");
			target.newsContainer = finder.castView(view, R.id.item_linear_news_container, "field 'item_linear_news_container'");
			// player_surface must be a SurfaceView or a subclass of it in the layout, since
			// playerSurface is declared with that type.
			view = finder.findRequiredView(source, R.id.player_surface, "field 'mPlayerSurface'");
			target.playerSurface = finder.castView(view, R.id.player_surface, "field 'mPlayerSurface'");
			view = finder.findRequiredView(source, R.id.player_progress_bar, "field 'mPlayerProgressBar'");
			target.playerProgressBar = finder.castView(view, R.id.player_progress_bar, "field 'mPlayerProgressBar'");
			view = finder.findRequiredView(source, R.id.player_back, "field 'mPlayerBack'");
			target.playerBack = finder.castView(view, R.id.player_back, "field 'mPlayerBack'");
			view = finder.findRequiredView(source, R.id.player_time, "field 'mPlayerTime'");
			target.playerTime = finder.castView(view, R.id.player_time, "field 'mPlayerTime'");
			view = finder.findRequiredView(source, R.id.player_seek_bar, "field 'mPlayerSeekBar'");
			target.playerSeekBar = finder.castView(view, R.id.player_seek_bar, "field 'mPlayerSeekBar'");
			view = finder.findRequiredView(source, R.id.stop_vedio, "field 'stop_vedio'");
			target.stopVideo = finder.castView(view, R.id.stop_vedio, "field 'stop_vedio'");
			view = finder.findRequiredView(source, R.id.start_vedio, "field 'start_vedio'");
			target.startVideo = finder.castView(view, R.id.start_vedio, "field 'start_vedio'");
			view = finder.findRequiredView(source, R.id.play_top_layer, "field 'mPlayTopLayer'");
			target.playTopLayer = finder.castView(view, R.id.play_top_layer, "field 'mPlayTopLayer'");
			view = finder.findRequiredView(source, R.id.linear_live_top_user_container, "field 'mPlayTopContainer'");
			target.playTopContainer = finder.castView(view, R.id.linear_live_top_user_container, "field 'mPlayTopContainer'");
			view = finder.findRequiredView(source, R.id.like_num, "field 'mLikeNum'");
			target.likeNum = finder.castView(view, R.id.like_num, "field 'mLikeNum'");
			view = finder.findRequiredView(source, R.id.player_skin, "field 'mPlayerSkin'");
			target.playerSkin = finder.castView(view, R.id.player_skin, "field 'mPlayerSkin'");
		}
		/**
		 * Clears the same fields bind set, so after unbinding the holder no longer refers to its
		 * views. The order does not matter, as each line only writes null.
		 */
		@Override public void unbind(T target) {
			target.playFrameLayout = null;
			target.timer = null;
			target.loveButton = null;
			target.lovedButton = null;
			target.topUserLayout = null;
			target.userAvatar = null;
			target.userNicename = null;
			target.follow1Button = null;
			target.follow2Button = null;
			target.releaseButton = null;
			target.releasedButton = null;
			target.livingRootContainer = null;
			target.fullScreenButton = null;
			target.fullScreen1Button = null;
			target.newsContainer = null;
			target.playerSurface = null;
			target.playerProgressBar = null;
			target.playerBack = null;
			target.playerTime = null;
			target.playerSeekBar = null;
			target.stopVideo = null;
			target.startVideo = null;
			target.playTopLayer = null;
			target.playTopContainer = null;
			target.likeNum = null;
			target.playerSkin = null;
		}
	}
