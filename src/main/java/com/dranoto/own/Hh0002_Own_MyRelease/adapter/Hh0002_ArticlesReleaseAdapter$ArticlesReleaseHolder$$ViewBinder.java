/*
 * Connects the four view fields of an ArticlesReleaseHolder to the views with matching ids in its
 * row layout, and clears them on unbind. ButterKnife.bind in the holder's constructor finds this
 * class by the holder's class name plus $$ViewBinder, so both names must change together.
 */
package com.dranoto.own.Hh0002_Own_MyRelease.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh0002_ArticlesReleaseAdapter$ArticlesReleaseHolder$$ViewBinder<T extends com.dranoto.own.Hh0002_Own_MyRelease.adapter.Hh0002_ArticlesReleaseAdapter.ArticlesReleaseHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the row layout, and castView casts to the
    // field's type; the quoted text only labels the field in those error messages.
    view = finder.findRequiredView(source, R.id.friends_date, "field 'friends_date'");
    target.dateView = finder.castView(view, R.id.friends_date, "field 'friends_date'");
    view = finder.findRequiredView(source, R.id.friends_title, "field 'friends_title'");
    target.titleView = finder.castView(view, R.id.friends_title, "field 'friends_title'");
    view = finder.findRequiredView(source, R.id.friends_delete, "field 'friends_delete'");
    target.deleteView = finder.castView(view, R.id.friends_delete, "field 'friends_delete'");
    view = finder.findRequiredView(source, R.id.recyclerFriendsView_pic, "field 'recyclerFriendsView_pic'");
    target.picList = finder.castView(view, R.id.recyclerFriendsView_pic, "field 'recyclerFriendsView_pic'");
  }

  @Override
  public void unbind(T target) {
    target.dateView = null;
    target.titleView = null;
    target.deleteView = null;
    target.picList = null;
  }
}
