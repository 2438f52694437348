/*
 * Connects a FriendsPicViewHolder to its inflated item view. bind looks up the picture ImageView
 * and the clickable LinearLayout container by id and stores them in the holder's fields, and
 * unbind clears both fields again.
 */
package com.dranoto.square.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh31013_ShipPicListAdapter$FriendsPicViewHolder$$ViewBinder<T extends Hh31013_ShipPicListAdapter.FriendsPicViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if source has no view with this id. The quoted text only labels the
    // field in that error message, so it need not match picView.
    view = finder.findRequiredView(source, R.id.friends_pic, "field 'mFriendsPic'");
    target.picView = finder.castView(view, R.id.friends_pic, "field 'mFriendsPic'");
    view = finder.findRequiredView(source, R.id.item_linear_friends_container, "field 'mLinearItemLatestContainer'");
    target.containerLayout = finder.castView(view, R.id.item_linear_friends_container, "field 'mLinearItemLatestContainer'");
  }

  @Override
  public void unbind(T target) {
    target.picView = null;
    target.containerLayout = null;
  }
}
