/*
 * Binds the picture ImageView of one thumbnail cell and its enclosing LinearLayout into a
 * FriendsPicViewHolder, failing through the finder if either id is missing. unbind nulls both
 * fields.
 */
package com.dranoto.teacher.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh11024_ClassDiscussPicListAdapter$FriendsPicViewHolder$$ViewBinder<T extends Hh11024_ClassDiscussPicListAdapter.FriendsPicViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted label is only used in the finder's error report.
    view = finder.findRequiredView(source, R.id.friends_pic, "field 'mFriendsPic'");
    target.picImage = (ImageView) finder.castView(view, R.id.friends_pic, "field 'mFriendsPic'");
    view = finder.findRequiredView(source, R.id.item_linear_friends_container, "field 'mLinearItemLatestContainer'");
    target.container = (LinearLayout) finder.castView(view, R.id.item_linear_friends_container, "field 'mLinearItemLatestContainer'");
  }

  @Override
  public void unbind(T target) {
    target.picImage = null;
    target.container = null;
  }
}
