/*
 * Connects the views of an article row layout to the fields of an ArticlesCollectionHolder.
 * ButterKnife.bind in the holder's constructor locates this class by its name. Its bind method
 * then looks up each view by resource ID inside source and assigns it to the matching holder
 * field. unbind clears those same fields.
 */
package com.dranoto.own.Hh0002_Own_MyCollection.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dranoto.R;

public class Hh0002_ArticlesCollectionAdapter$ArticlesCollectionHolder$$ViewBinder<T extends Hh0002_ArticlesCollectionAdapter.ArticlesCollectionHolder> implements ViewBinder<T> {
  /**
   * Each view is fetched with findRequiredView, which throws an exception quoting the given field
   * text if the ID is missing from source. castView then converts the view to the field's declared
   * type. So a layout without any of these seven IDs, or with one of the wrong widget type, fails
   * right at bind time instead of when the field is first used.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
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
    // The quoted text appears only in error messages, so it need not match the field name
    // friendsContainer.
    view = finder.findRequiredView(source, R.id.item_linear_friends_container, "field 'mLinearFriendsContainer'");
    target.friendsContainer = finder.castView(view, R.id.item_linear_friends_container, "field 'mLinearFriendsContainer'");
    view = finder.findRequiredView(source, R.id.recyclerFriendsView_pic, "field 'recyclerFriendsView_pic'");
    target.picRecycler = finder.castView(view, R.id.recyclerFriendsView_pic, "field 'recyclerFriendsView_pic'");
  }

  /**
   * Nulls the same seven fields that bind sets, dropping the holder's references to the row views;
   * the holder cannot be used again until bind runs once more.
   */
  @Override public void unbind(T target) {
    target.friendsName = null;
    target.friendsDate = null;
    target.friendsImg = null;
    target.praiseNum = null;
    target.friendsContent = null;
    target.friendsContainer = null;
    target.picRecycler = null;
  }
}
