/*
 * Looks up the three views of an online-user row by id and stores them in the holder's fields,
 * then clears those fields in unbind. ButterKnife.bind in the OnlineUserViewHolder constructor is
 * what reaches this class.
 */
package com.dranoto.living;

import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class OnlineUserAdapter$OnlineUserViewHolder$$ViewBinder<T extends OnlineUserAdapter.OnlineUserViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the exception message if the id is absent from the
    // row layout or the view can't be cast to the field's type.
    view = finder.findRequiredView(source, R.id.live_online_user_avatar, "field 'live_online_user_avatar'");
    target.avatarView = finder.castView(view, R.id.live_online_user_avatar, "field 'live_online_user_avatar'");
    view = finder.findRequiredView(source, R.id.iv_level, "field 'iv_level'");
    target.levelView = finder.castView(view, R.id.iv_level, "field 'iv_level'");
    view = finder.findRequiredView(source, R.id.live_online_users_container, "field 'live_online_users_container'");
    target.container = finder.castView(view, R.id.live_online_users_container, "field 'live_online_users_container'");
  }

  @Override public void unbind(T target) {
    // Nulling each field lets the holder stop referencing the row's views.
    target.avatarView = null;
    target.levelView = null;
    target.container = null;
  }
}
