/*
 * Binds the eight views of a friends-circle row into a friendsCircleHolder and releases them. bind
 * finds each required id in source, casts the view to its field's type and assigns it; unbind
 * nulls the same eight fields. It runs when the holder's constructor calls ButterKnife.bind, so a
 * layout missing any of these ids fails at that point.
 */
package com.dranoto.own.Hh0002_Own_Msg_Box.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh0002_Friends_Circle_Adapter$friendsCircleHolder$$ViewBinder<T extends Hh0002_Friends_Circle_Adapter.friendsCircleHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * The quoted field description in each lookup is used only for the message raised when a view is
   * missing or of the wrong class.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.friends_name, "field 'friends_name'");
    target.friendsName = finder.castView(view, R.id.friends_name, "field 'friends_name'");
    view = finder.findRequiredView(source, R.id.friends_date, "field 'friends_date'");
    target.friendsDate = finder.castView(view, R.id.friends_date, "field 'friends_date'");
    view = finder.findRequiredView(source, R.id.friends_img, "field 'friends_img'");
    target.friendsImg = finder.castView(view, R.id.friends_img, "field 'friends_img'");
    view = finder.findRequiredView(source, R.id.praise_num, "field 'praise_num'");
    target.praiseNum = finder.castView(view, R.id.praise_num, "field 'praise_num'");
    view = finder.findRequiredView(source, R.id.news_hot_comment_num, "field 'news_hot_comment_num'");
    target.newsHotCommentNum = finder.castView(view, R.id.news_hot_comment_num, "field 'news_hot_comment_num'");
    view = finder.findRequiredView(source, R.id.friends_content, "field 'friends_content'");
    target.friendsContent = finder.castView(view, R.id.friends_content, "field 'friends_content'");
    view = finder.findRequiredView(source, R.id.item_linear_friends_container, "field 'mLinearFriendsContainer'");
    target.linearFriendsContainer = finder.castView(view, R.id.item_linear_friends_container, "field 'mLinearFriendsContainer'");
    view = finder.findRequiredView(source, R.id.recyclerFriendsView_pic, "field 'recyclerFriendsView_pic'");
    target.recyclerFriendsViewPic = finder.castView(view, R.id.recyclerFriendsView_pic, "field 'recyclerFriendsView_pic'");
  }

  /**
   * Clears exactly the fields set in bind and leaves the views themselves untouched.
   */
  @Override
  public void unbind(T target) {
    target.friendsName = null;
    target.friendsDate = null;
    target.friendsImg = null;
    target.praiseNum = null;
    target.newsHotCommentNum = null;
    target.friendsContent = null;
    target.linearFriendsContainer = null;
    target.recyclerFriendsViewPic = null;
  }
}
