/*
 * Looks up the ten views of a followed-video row by id in the source view and stores each, cast to
 * its field's type, in the matching FollowRecyclerListAdapter.VideoViewHolder field. unbind clears
 * the same ten fields.
 */
package com.dranoto.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class FollowRecyclerListAdapter$VideoViewHolder$$ViewBinder<T extends FollowRecyclerListAdapter.VideoViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when an id is missing from the row layout,
    // so all ten ids must exist in it; the quoted text only labels that failure.
    view = finder.findRequiredView(source, R.id.item_linear_video_container, "field 'mLinearVideoContainer'");
    target.container = finder.castView(view, R.id.item_linear_video_container, "field 'mLinearVideoContainer'");
    view = finder.findRequiredView(source, R.id.item_image_video_preview, "field 'mImageVideoPreview'");
    // castView casts to the declared field type, so preview and avatar must be ImageViews and
    // container a LinearLayout.
    target.preview = finder.castView(view, R.id.item_image_video_preview, "field 'mImageVideoPreview'");
    view = finder.findRequiredView(source, R.id.image_live_user_avatar, "field 'mImageLiveUserAvatar'");
    target.avatar = finder.castView(view, R.id.image_live_user_avatar, "field 'mImageLiveUserAvatar'");
    view = finder.findRequiredView(source, R.id.text_live_user_nicename, "field 'mTextLiveUserNicename'");
    target.nicename = finder.castView(view, R.id.text_live_user_nicename, "field 'mTextLiveUserNicename'");
    view = finder.findRequiredView(source, R.id.text_live_user_location, "field 'mTextLiveUserLocation'");
    target.location = finder.castView(view, R.id.text_live_user_location, "field 'mTextLiveUserLocation'");
    view = finder.findRequiredView(source, R.id.text_live_online_num, "field 'mTextLiveOnlineNum'");
    target.onlineNum = finder.castView(view, R.id.text_live_online_num, "field 'mTextLiveOnlineNum'");
    view = finder.findRequiredView(source, R.id.text_live_status, "field 'mTextLiveStatus'");
    target.status = finder.castView(view, R.id.text_live_status, "field 'mTextLiveStatus'");
    view = finder.findRequiredView(source, R.id.text_live_title, "field 'mTextLiveTitle'");
    // liveTitle and title are bound to different ids, though the adapter writes the same channel
    // title into both.
    target.liveTitle = finder.castView(view, R.id.text_live_title, "field 'mTextLiveTitle'");
    view = finder.findRequiredView(source, R.id.tv_user_level, "field 'mTextUserLevel'");
    target.level = finder.castView(view, R.id.tv_user_level, "field 'mTextUserLevel'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'mTextTitle'");
    target.title = finder.castView(view, R.id.text_title, "field 'mTextTitle'");
  }

  /**
   * Any field bound above must be nulled here too, or the holder keeps referring to the row's
   * views after unbind.
   */
  @Override public void unbind(T target) {
    target.container = null;
    target.preview = null;
    target.avatar = null;
    target.nicename = null;
    target.location = null;
    target.onlineNum = null;
    target.status = null;
    target.liveTitle = null;
    target.level = null;
    target.title = null;
  }
}
