/*
 * Connects a FansViewHolder to its row layout. bind looks up each of ten required child views in
 * source by resource id, casts each to its field's widget type and stores it on the target. unbind
 * sets the same ten fields back to null so the holder no longer refers to the views. bind must run
 * before any of the holder's view fields are read.
 */
package com.dranoto.own.fans;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranoto.R;

public class FansListAdapter$FansViewHolder$$ViewBinder<T extends FansListAdapter.FansViewHolder> implements ButterKnife.ViewBinder<T> {
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an error carrying the quoted field description if the id is
        // missing from source. castView then checks the widget type, so a layout whose view type
        // doesn't match the field fails here rather than later.
        target.avatar = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.fans_avatar, "field 'mFansAvatar'"), R.id.fans_avatar, "field 'mFansAvatar'");
        target.level = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.fans_level, "field 'mFansLevel'"), R.id.fans_level, "field 'mFansLevel'");
        target.nicename = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.fans_nicename, "field 'mFansNicename'"), R.id.fans_nicename, "field 'mFansNicename'");
        target.sex = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.fans_sex, "field 'mFansSex'"), R.id.fans_sex, "field 'mFansSex'");
        target.signature = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.fans_signature, "field 'mFansSignature'"), R.id.fans_signature, "field 'mFansSignature'");
        target.realBadge = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.fans_real, "field 'mFansReal'"), R.id.fans_real, "field 'mFansReal'");
        target.attentionButton = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.fans_btn_attention, "field 'mFansBtnAttention'"), R.id.fans_btn_attention, "field 'mFansBtnAttention'");
        target.itemContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_container, "field 'mItemContainer'"), R.id.item_container, "field 'mItemContainer'");
        target.livingLabel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.is_living, "field 'mIsLiving'"), R.id.is_living, "field 'mIsLiving'");
        // The last view goes through the local variable before the cast, which gives the same
        // result as the one-step lines above.
        view = (View) finder.findRequiredView(source, R.id.image_add_attention, "field 'mImageAddAttention'");
        target.addAttentionImage = (ImageView) finder.castView(view, R.id.image_add_attention, "field 'mImageAddAttention'");
    }

    /**
     * Clears every field that bind assigned, leaving the holder without references to the row's
     * views.
     */
    public void unbind(T target) {
        target.avatar = null;
        target.level = null;
        target.nicename = null;
        target.sex = null;
        target.signature = null;
        target.realBadge = null;
        target.attentionButton = null;
        target.itemContainer = null;
        target.livingLabel = null;
        target.addAttentionImage = null;
    }
}
