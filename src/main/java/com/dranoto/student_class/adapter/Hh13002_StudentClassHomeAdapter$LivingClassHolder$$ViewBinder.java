/*
 * Binds the twelve views of a live-class grid card into a LivingClassHolder. bind resolves each
 * required id in the source, casts it to TextView, ImageView or LinearLayout and writes it into
 * the matching holder field, and unbind nulls all twelve. The quoted strings label the view in the
 * finder's error message when a lookup or cast fails. The adapter relies on every field being set:
 * it sizes previewImage, loads images into the avatar and the game icon, and fills the text views.
 */
package com.dranoto.student_class.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh13002_StudentClassHomeAdapter$LivingClassHolder$$ViewBinder<T extends Hh13002_StudentClassHomeAdapter.LivingClassHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video_praise_num, "field 'video_praise_num'");
    target.praiseNumView = (TextView) finder.castView(view, R.id.video_praise_num, "field 'video_praise_num'");
    // containerLayout is the clickable area of the card, and the adapter sets the live-class click
    // listener on it.
    view = finder.findRequiredView(source, R.id.item_linear_video_container, "field 'mLinearVideoContainer'");
    target.containerLayout = (LinearLayout) finder.castView(view, R.id.item_linear_video_container, "field 'mLinearVideoContainer'");
    // On every bind, the adapter replaces the width and height of previewImage with its computed
    // grid cell size.
    view = finder.findRequiredView(source, R.id.item_image_video_preview, "field 'mImageVideoPreview'");
    target.previewImage = (ImageView) finder.castView(view, R.id.item_image_video_preview, "field 'mImageVideoPreview'");
    view = finder.findRequiredView(source, R.id.image_live_user_avatar, "field 'mImageLiveUserAvatar'");
    target.avatarImage = (ImageView) finder.castView(view, R.id.image_live_user_avatar, "field 'mImageLiveUserAvatar'");
    view = finder.findRequiredView(source, R.id.text_live_user_nicename, "field 'mTextLiveUserNicename'");
    target.nicknameView = (TextView) finder.castView(view, R.id.text_live_user_nicename, "field 'mTextLiveUserNicename'");
    view = finder.findRequiredView(source, R.id.tv_user_level, "field 'mTextUserLevel'");
    target.levelView = (TextView) finder.castView(view, R.id.tv_user_level, "field 'mTextUserLevel'");
    view = finder.findRequiredView(source, R.id.text_live_user_location, "field 'mTextLiveUserLocation'");
    target.locationView = (TextView) finder.castView(view, R.id.text_live_user_location, "field 'mTextLiveUserLocation'");
    view = finder.findRequiredView(source, R.id.text_live_online_num, "field 'mTextLiveOnlineNum'");
    target.onlineNumView = (TextView) finder.castView(view, R.id.text_live_online_num, "field 'mTextLiveOnlineNum'");
    view = finder.findRequiredView(source, R.id.text_live_status, "field 'mTextLiveStatus'");
    target.statusView = (TextView) finder.castView(view, R.id.text_live_status, "field 'mTextLiveStatus'");
    view = finder.findRequiredView(source, R.id.text_live_title, "field 'mTextLiveTitle'");
    target.liveTitleView = (TextView) finder.castView(view, R.id.text_live_title, "field 'mTextLiveTitle'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'mTextTitle'");
    target.textTitleView = (TextView) finder.castView(view, R.id.text_title, "field 'mTextTitle'");
    // The adapter shows or hides gameIconView depending on whether the item has a game icon value,
    // so this view must exist even when it is not used.
    view = finder.findRequiredView(source, R.id.item_game_icon, "field 'mItemGameIcon'");
    target.gameIconView = (ImageView) finder.castView(view, R.id.item_game_icon, "field 'mItemGameIcon'");
  }

  /**
   * Clears every field assigned in bind, so the holder stops referring to the inflated views.
   */
  @Override public void unbind(T target) {
    target.praiseNumView = null;
    target.containerLayout = null;
    target.previewImage = null;
    target.avatarImage = null;
    target.nicknameView = null;
    target.levelView = null;
    target.locationView = null;
    target.onlineNumView = null;
    target.statusView = null;
    target.liveTitleView = null;
    target.textTitleView = null;
    target.gameIconView = null;
  }
}
