/*
 * Fills the twelve view fields of a LivingViewHolder from an inflated item layout and clears them
 * again. bind looks each resource id up in the source through the ButterKnife Finder, whose
 * findRequiredView throws when the id is absent, then casts the view to the field's declared type.
 * unbind sets the same twelve fields back to null, so a holder released this way keeps no view
 * references.
 */
package com.dranoto.look.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

/**
 * The bound on T lets one binder serve LivingViewHolder and any subclass, since only the fields
 * declared on LivingViewHolder are touched.
 */
public class Hh41001_LivingAdapter$LivingViewHolder$$ViewBinder<T extends Hh41001_LivingAdapter.LivingViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted text in each lookup is only the label the Finder puts into its error message when a
   * view is missing or of the wrong type; it plays no part in which field receives the view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.videoPraiseNum = finder.castView((View) finder.findRequiredView(source, R.id.video_praise_num, "field 'video_praise_num'"), R.id.video_praise_num, "field 'video_praise_num'");
    target.linearVideoContainer = finder.castView((View) finder.findRequiredView(source, R.id.item_linear_video_container, "field 'mLinearVideoContainer'"), R.id.item_linear_video_container, "field 'mLinearVideoContainer'");
    target.imageVideoPreview = finder.castView((View) finder.findRequiredView(source, R.id.item_image_video_preview, "field 'mImageVideoPreview'"), R.id.item_image_video_preview, "field 'mImageVideoPreview'");
    target.imageLiveUserAvatar = finder.castView((View) finder.findRequiredView(source, R.id.image_live_user_avatar, "field 'mImageLiveUserAvatar'"), R.id.image_live_user_avatar, "field 'mImageLiveUserAvatar'");
    target.textLiveUserNicename = finder.castView((View) finder.findRequiredView(source, R.id.text_live_user_nicename, "field 'mTextLiveUserNicename'"), R.id.text_live_user_nicename, "field 'mTextLiveUserNicename'");
    target.tvUserLevel = finder.castView((View) finder.findRequiredView(source, R.id.tv_user_level, "field 'mTextUserLevel'"), R.id.tv_user_level, "field 'mTextUserLevel'");
    target.textLiveUserLocation = finder.castView((View) finder.findRequiredView(source, R.id.text_live_user_location, "field 'mTextLiveUserLocation'"), R.id.text_live_user_location, "field 'mTextLiveUserLocation'");
    target.textLiveOnlineNum = finder.castView((View) finder.findRequiredView(source, R.id.text_live_online_num, "field 'mTextLiveOnlineNum'"), R.id.text_live_online_num, "field 'mTextLiveOnlineNum'");
    target.textLiveStatus = finder.castView((View) finder.findRequiredView(source, R.id.text_live_status, "field 'mTextLiveStatus'"), R.id.text_live_status, "field 'mTextLiveStatus'");
    target.textLiveTitle = finder.castView((View) finder.findRequiredView(source, R.id.text_live_title, "field 'mTextLiveTitle'"), R.id.text_live_title, "field 'mTextLiveTitle'");
    target.textTitle = finder.castView((View) finder.findRequiredView(source, R.id.text_title, "field 'mTextTitle'"), R.id.text_title, "field 'mTextTitle'");
    target.itemGameIcon = finder.castView((View) finder.findRequiredView(source, R.id.item_game_icon, "field 'mItemGameIcon'"), R.id.item_game_icon, "field 'mItemGameIcon'");
  }

  /**
   * Must clear exactly the fields bind assigns; a field bound above but left out here would keep
   * its view after unbind.
   */
  @Override public void unbind(T target) {
    target.videoPraiseNum = null;
    target.linearVideoContainer = null;
    target.imageVideoPreview = null;
    target.imageLiveUserAvatar = null;
    target.textLiveUserNicename = null;
    target.tvUserLevel = null;
    target.textLiveUserLocation = null;
    target.textLiveOnlineNum = null;
    target.textLiveStatus = null;
    target.textLiveTitle = null;
    target.textTitle = null;
    target.itemGameIcon = null;
  }
}
