/*
 * Copies ten views out of a follow-list row into the matching fields of a
 * FollowListAdapter.FollowViewHolder, and clears those fields again on unbind.
 * ButterKnife.bind(this, itemView) in the holder's constructor drives bind and passes the row view
 * as source. Each field is found by its R.id, cast to the field's declared type and assigned
 * before the adapter reads it in onBindViewHolder.
 */
package com.dranoto.own.follow;

import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class FollowListAdapter$FollowViewHolder$$ViewBinder<T extends FollowListAdapter.FollowViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws when the row layout has no view with this id, so every id here
        // must exist in the inflated layout; the quoted string only labels the field in that
        // error.
        target.avatarImage = finder.castView((View) finder.findRequiredView(source, R.id.follow_avatar, "field 'mFollowAvatar'"), R.id.follow_avatar, "field 'mFollowAvatar'");
        target.levelText = finder.castView((View) finder.findRequiredView(source, R.id.follow_level, "field 'mFollowLevel'"), R.id.follow_level, "field 'mFollowLevel'");
        target.nicenameText = finder.castView((View) finder.findRequiredView(source, R.id.follow_nicename, "field 'mFollowNicename'"), R.id.follow_nicename, "field 'mFollowNicename'");
        target.sexIcon = finder.castView((View) finder.findRequiredView(source, R.id.follow_sex, "field 'mFollowSex'"), R.id.follow_sex, "field 'mFollowSex'");
        target.signatureText = finder.castView((View) finder.findRequiredView(source, R.id.follow_signature, "field 'mFollowSignature'"), R.id.follow_signature, "field 'mFollowSignature'");
        target.realIcon = finder.castView((View) finder.findRequiredView(source, R.id.follow_real, "field 'mFollowReal'"), R.id.follow_real, "field 'mFollowReal'");
        target.itemContainer = finder.castView((View) finder.findRequiredView(source, R.id.item_container, "field 'mItemContainer'"), R.id.item_container, "field 'mItemContainer'");
        target.cancelButton = finder.castView((View) finder.findRequiredView(source, R.id.follow_btn_cancel, "field 'mFollowBtnCancel'"), R.id.follow_btn_cancel, "field 'mFollowBtnCancel'");
        target.livingLabel = finder.castView((View) finder.findRequiredView(source, R.id.is_living, "field 'mIsLiving'"), R.id.is_living, "field 'mIsLiving'");
        target.addAttentionIcon = finder.castView((View) finder.findRequiredView(source, R.id.image_add_attention, "field 'mImageAddAttention'"), R.id.image_add_attention, "field 'mImageAddAttention'");
    }

    @Override
    public void unbind(T target) {
        // Nulls the same ten fields that bind set, so the holder stops referencing the row's
        // views.
        target.avatarImage = null;
        target.levelText = null;
        target.nicenameText = null;
        target.sexIcon = null;
        target.signatureText = null;
        target.realIcon = null;
        target.itemContainer = null;
        target.cancelButton = null;
        target.livingLabel = null;
        target.addAttentionIcon = null;
    }
}
