/*
 * Connects the picture row holder's two fields to its layout. bind finds the picture view and the
 * container layout by id, casts them to the field types and stores them; unbind sets both back to
 * null. A missing id makes findRequiredView fail with the quoted description.
 */
package com.dranoto.square.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dranoto.R;

// Generated code from Butter Knife. Do not modify!
public class Hh31031_QuestionPicListAdapter$FriendsPicViewHolder$$ViewBinder<T extends Hh31031_QuestionPicListAdapter.FriendsPicViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.friends_pic, "field 'mFriendsPic'");
    target.picView = finder.castView(view, R.id.friends_pic, "field 'mFriendsPic'");
    view = finder.findRequiredView(source, R.id.item_linear_friends_container, "field 'mLinearItemLatestContainer'");
    target.containerLayout = finder.castView(view, R.id.item_linear_friends_container, "field 'mLinearItemLatestContainer'");
  }

  @Override public void unbind(T target) {
    target.picView = null;
    target.containerLayout = null;
  }
}
