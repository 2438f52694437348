/*
 * Connects a user row's views to the fields of a UserViewHolder by id, and releases them in
 * unbind. bind must succeed before onBindViewHolder touches the fields. A missing or mistyped view
 * stops it with an error that names the quoted label.
 */
package com.dranoto.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh51010_UserListAdapter$UserViewHolder$$ViewBinder<T extends Hh51010_UserListAdapter.UserViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.image_user_avatar, "field 'image_user_avatar'");
        target.avatarView = (ImageView) finder.castView(view, R.id.image_user_avatar, "field 'image_user_avatar'");
        view = finder.findRequiredView(source, R.id.text_user_name, "field 'text_user_name'");
        target.userNameView = (TextView) finder.castView(view, R.id.text_user_name, "field 'text_user_name'");
        // The label 'mItemContainer' differs from the field itemContainer, so errors about this
        // view name the label rather than the field.
        view = finder.findRequiredView(source, R.id.item_container, "field 'mItemContainer'");
        target.itemContainer = (LinearLayout) finder.castView(view, R.id.item_container, "field 'mItemContainer'");
        view = finder.findRequiredView(source, R.id.mobile_status, "field 'mobile_status'");
        target.mobileStatusView = (TextView) finder.castView(view, R.id.mobile_status, "field 'mobile_status'");
        view = finder.findRequiredView(source, R.id.text_user_tag, "field 'text_user_tag'");
        target.userTagView = (TextView) finder.castView(view, R.id.text_user_tag, "field 'text_user_tag'");
    }

    @Override
    public void unbind(T target) {
        // Every field bound above is nulled here, so a field added to bind must also be cleared
        // here.
        target.avatarView = null;
        target.userNameView = null;
        target.itemContainer = null;
        target.mobileStatusView = null;
        target.userTagView = null;
    }
}
