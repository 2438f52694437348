/*
 * Fills the ten view fields of a search result row holder from its inflated layout and clears them
 * again. ButterKnife runs bind when the holder's constructor calls ButterKnife.bind: each view is
 * looked up by id in the source view and cast to its field's declared type. The quoted strings
 * only label the field in the error ButterKnife raises when a view is missing or has the wrong
 * type.
 */
package com.dranoto.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranoto.R;

public class SearchAdapter$FansViewHolder$$ViewBinder<T extends SearchAdapter.FansViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each view is found by id before it is cast, so
        // a layout that lacks any of these ids fails here at bind time rather than later when the
        // field is used.
        View view;
        view = finder.findRequiredView(source, R.id.fans_avatar, "field 'mFansAvatar'");
        target.avatar = finder.castView(view, R.id.fans_avatar, "field 'mFansAvatar'");
        view = finder.findRequiredView(source, R.id.fans_level, "field 'mFansLevel'");
        target.level = finder.castView(view, R.id.fans_level, "field 'mFansLevel'");
        view = finder.findRequiredView(source, R.id.fans_nicename, "field 'mFansNicename'");
        target.nicename = finder.castView(view, R.id.fans_nicename, "field 'mFansNicename'");
        view = finder.findRequiredView(source, R.id.fans_sex, "field 'mFansSex'");
        target.sexIcon = finder.castView(view, R.id.fans_sex, "field 'mFansSex'");
        view = finder.findRequiredView(source, R.id.fans_signature, "field 'mFansSignature'");
        target.signature = finder.castView(view, R.id.fans_signature, "field 'mFansSignature'");
        view = finder.findRequiredView(source, R.id.fans_real, "field 'mFansReal'");
        target.realIcon = finder.castView(view, R.id.fans_real, "field 'mFansReal'");
        view = finder.findRequiredView(source, R.id.fans_btn_attention, "field 'mFansBtnAttention'");
        target.attentionButton = finder.castView(view, R.id.fans_btn_attention, "field 'mFansBtnAttention'");
        view = finder.findRequiredView(source, R.id.item_container, "field 'mItemContainer'");
        target.itemContainer = finder.castView(view, R.id.item_container, "field 'mItemContainer'");
        view = finder.findRequiredView(source, R.id.is_living, "field 'mIsLiving'");
        target.livingView = finder.castView(view, R.id.is_living, "field 'mIsLiving'");
        view = finder.findRequiredView(source, R.id.image_add_attention, "field 'mImageAddAttention'");
        target.addAttentionIcon = finder.castView(view, R.id.image_add_attention, "field 'mImageAddAttention'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field that bind set, so the holder drops its references to the row views;
        // the holder must be bound again before these fields are used.
        target.avatar = null;
        target.level = null;
        target.nicename = null;
        target.sexIcon = null;
        target.signature = null;
        target.realIcon = null;
        target.attentionButton = null;
        target.itemContainer = null;
        target.livingView = null;
        target.addAttentionIcon = null;
    }
}
