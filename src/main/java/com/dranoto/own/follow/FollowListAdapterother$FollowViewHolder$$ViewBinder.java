/*
 * Assigns seven views from a follow-list row to the fields of
 * FollowListAdapterother.FollowViewHolder when the holder's constructor calls ButterKnife.bind,
 * and nulls them on unbind. Each view is found by R.id and cast to its field's type. A missing id
 * makes findRequiredView throw, with the quoted string naming the field in that error.
 */
package com.dranoto.own.follow;

import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class FollowListAdapterother$FollowViewHolder$$ViewBinder<T extends FollowListAdapterother.FollowViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.avatarImage = finder.castView((View) finder.findRequiredView(source, R.id.follow_avatar, "field 'mFollowAvatar'"), R.id.follow_avatar, "field 'mFollowAvatar'");
        target.levelText = finder.castView((View) finder.findRequiredView(source, R.id.follow_level, "field 'mFollowLevel'"), R.id.follow_level, "field 'mFollowLevel'");
        target.nicenameText = finder.castView((View) finder.findRequiredView(source, R.id.follow_nicename, "field 'mFollowNicename'"), R.id.follow_nicename, "field 'mFollowNicename'");
        target.sexIcon = finder.castView((View) finder.findRequiredView(source, R.id.follow_sex, "field 'mFollowSex'"), R.id.follow_sex, "field 'mFollowSex'");
        target.signatureText = finder.castView((View) finder.findRequiredView(source, R.id.follow_signature, "field 'mFollowSignature'"), R.id.follow_signature, "field 'mFollowSignature'");
        target.realIcon = finder.castView((View) finder.findRequiredView(source, R.id.follow_real, "field 'mFollowReal'"), R.id.follow_real, "field 'mFollowReal'");
        // itemContainer is bound last, but all seven assignments finish before the holder
        // constructor reads sexIcon and realIcon.
        target.itemContainer = finder.castView((View) finder.findRequiredView(source, R.id.item_container, "field 'mItemContainer'"), R.id.item_container, "field 'mItemContainer'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the seven fields that bind assigns.
        target.avatarImage = null;
        target.levelText = null;
        target.nicenameText = null;
        target.sexIcon = null;
        target.signatureText = null;
        target.realIcon = null;
        target.itemContainer = null;
    }
}
