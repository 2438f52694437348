/*
 * Binds the eight views of a live-list row to the holder's fields by id and sets each back to null
 * in unbind. findRequiredView fails if the inflated layout lacks one of these ids, and castView
 * casts to the field's declared type. The ids here must therefore match both the layout and the
 * holder's @Bind annotations.
 */
package com.dranoto.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh00010_LivingListAdapter$PreviousLiveListViewHolder$$ViewBinder<T extends Hh00010_LivingListAdapter.PreviousLiveListViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        target.praiseText = finder.castView((View) finder.findRequiredView(source, R.id.video_praise_num, "field 'video_praise_num'"), R.id.video_praise_num, "field 'video_praise_num'");


        target.videoContainer = finder.castView((View) finder.findRequiredView(source, R.id.item_linear_video_container, "field 'mLinearVideoContainer'"), R.id.item_linear_video_container, "field 'mLinearVideoContainer'");

        // previewImage is a RoundImageView field, so the layout view with this id must be of that
        // type.
        target.previewImage = finder.castView((View) finder.findRequiredView(source, R.id.item_image_video_preview, "field 'mImageVideoPreview'"), R.id.item_image_video_preview, "field 'mImageVideoPreview'");
        target.avatarImage = finder.castView((View) finder.findRequiredView(source, R.id.image_live_user_avatar, "field 'mImageLiveUserAvatar'"), R.id.image_live_user_avatar, "field 'mImageLiveUserAvatar'");
        target.nicenameText = finder.castView((View) finder.findRequiredView(source, R.id.text_live_user_nicename, "field 'mTextLiveUserNicename'"), R.id.text_live_user_nicename, "field 'mTextLiveUserNicename'");
        target.statusText = finder.castView((View) finder.findRequiredView(source, R.id.text_live_status, "field 'mTextLiveStatus'"), R.id.text_live_status, "field 'mTextLiveStatus'");
        target.titleText = finder.castView((View) finder.findRequiredView(source, R.id.text_title, "field 'mTextTitle'"), R.id.text_title, "field 'mTextTitle'");

        target.gameIcon = finder.castView((View) finder.findRequiredView(source, R.id.item_game_icon, "field 'mItemGameIcon'"), R.id.item_game_icon, "field 'mItemGameIcon'");

    }

    @Override
    public void unbind(T target) {
        // Each field bound above is cleared here; a field added to bind must also be cleared here,
        // or the holder keeps its view.
        target.praiseText = null;

        target.videoContainer = null;
        target.previewImage = null;
        target.avatarImage = null;
        target.nicenameText = null;
        target.statusText = null;
        target.titleText = null;

        target.gameIcon = null;
    }
}
