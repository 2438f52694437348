/*
 * Looks up the avatar image and its container by id in a like-list row and stores them in the
 * holder's pic and container fields; unbind clears both.
 */
package com.dranoto.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh00010_FriendsCycleLikeAvatarAdapter$FriendsPicViewHolder$$ViewBinder<T extends Hh00010_FriendsCycleLikeAvatarAdapter.FriendsPicViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails when this id is missing from the row layout.
    view = finder.findRequiredView(source, R.id.friends_pic, "field 'mFriendsPic'");
    target.pic = finder.castView(view, R.id.friends_pic, "field 'mFriendsPic'");
    view = finder.findRequiredView(source, R.id.item_linear_friends_container, "field 'mLinearItemLatestContainer'");
    target.container = finder.castView(view, R.id.item_linear_friends_container, "field 'mLinearItemLatestContainer'");
  }

  @Override public void unbind(T target) {
    target.pic = null;
    target.container = null;
  }
}
