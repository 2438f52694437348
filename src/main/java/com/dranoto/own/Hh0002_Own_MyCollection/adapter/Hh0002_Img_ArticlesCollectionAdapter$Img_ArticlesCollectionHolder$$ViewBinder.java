/*
 * Connects the views of an image-and-text article row to an Img_ArticlesCollectionHolder.
 * ButterKnife.bind in the holder's constructor reaches this class by its name. bind resolves ten
 * resource IDs inside source, including the like and comment containers and the comment count, and
 * assigns each view to its holder field. unbind nulls those fields again.
 */
package com.dranoto.own.Hh0002_Own_MyCollection.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dranoto.R;

public class Hh0002_Img_ArticlesCollectionAdapter$Img_ArticlesCollectionHolder$$ViewBinder<T extends Hh0002_Img_ArticlesCollectionAdapter.Img_ArticlesCollectionHolder> implements ViewBinder<T> {
  /**
   * findRequiredView throws if an ID is absent from source, and castView converts the found view
   * to the field's type. A layout lacking any of the ten IDs, or holding the wrong widget type for
   * one, therefore fails during bind rather than later when the adapter touches that field.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.like_linear, "field 'like_linear'");
    target.likeLinear = finder.castView(view, R.id.like_linear, "field 'like_linear'");
    view = finder.findRequiredView(source, R.id.comment_linear, "field 'comment_linear'");
    target.commentLinear = finder.castView(view, R.id.comment_linear, "field 'comment_linear'");
    view = finder.findRequiredView(source, R.id.comment_num, "field 'comment_num'");
    target.commentNum = finder.castView(view, R.id.comment_num, "field 'comment_num'");
    view = finder.findRequiredView(source, R.id.friends_name, "field 'friends_name'");
    target.friendsName = finder.castView(view, R.id.friends_name, "field 'friends_name'");
    view = finder.findRequiredView(source, R.id.friends_date, "field 'friends_date'");
    target.friendsDate = finder.castView(view, R.id.friends_date, "field 'friends_date'");
    view = finder.findRequiredView(source, R.id.friends_img, "field 'friends_img'");
    target.friendsImg = finder.castView(view, R.id.friends_img, "field 'friends_img'");
    view = finder.findRequiredView(source, R.id.praise_num, "field 'praise_num'");
    target.praiseNum = finder.castView(view, R.id.praise_num, "field 'praise_num'");
    view = finder.findRequiredView(source, R.id.friends_content, "field 'friends_content'");
    target.friendsContent = finder.castView(view, R.id.friends_content, "field 'friends_content'");
    // The quoted text is used only in error messages, so it may differ from the field name
    // friendsContainer.
    view = finder.findRequiredView(source, R.id.item_linear_friends_container, "field 'mLinearFriendsContainer'");
    target.friendsContainer = finder.castView(view, R.id.item_linear_friends_container, "field 'mLinearFriendsContainer'");
    view = finder.findRequiredView(source, R.id.recyclerFriendsView_pic, "field 'recyclerFriendsView_pic'");
    target.picRecycler = finder.castView(view, R.id.recyclerFriendsView_pic, "field 'recyclerFriendsView_pic'");
  }

  /**
   * Clears every field that bind assigned, ten in all, so the holder no longer refers to the row
   * views until bind runs again.
   */
  @Override public void unbind(T target) {
    target.likeLinear = null;
    target.commentLinear = null;
    target.commentNum = null;
    target.friendsName = null;
    target.friendsDate = null;
    target.friendsImg = null;
    target.praiseNum = null;
    target.friendsContent = null;
    target.friendsContainer = null;
    target.picRecycler = null;
  }
}
