/*
 * Connects the four view fields of an Img_ArticlesReleaseHolder to the views with matching ids in
 * its row layout, and clears them on unbind. ButterKnife.bind in the holder's constructor finds
 * this class by the holder's class name plus $$ViewBinder, so renaming one means renaming the
 * other.
 */
package com.dranoto.own.Hh0002_Own_MyRelease.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh0002_Img_ArticlesReleaseAdapter$Img_ArticlesReleaseHolder$$ViewBinder<T extends com.dranoto.own.Hh0002_Own_MyRelease.adapter.Hh0002_Img_ArticlesReleaseAdapter.Img_ArticlesReleaseHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when an id is absent from the inflated row, and castView casts to
    // the field's declared type; the quoted text only names the field in those errors.
    view = finder.findRequiredView(source, R.id.friends_date, "field 'friends_date'");
    target.dateView = finder.castView(view, R.id.friends_date, "field 'friends_date'");
    view = finder.findRequiredView(source, R.id.recyclerFriendsView_pic, "field 'recyclerFriendsView_pic'");
    target.picList = finder.castView(view, R.id.recyclerFriendsView_pic, "field 'recyclerFriendsView_pic'");
    view = finder.findRequiredView(source, R.id.friends_title, "field 'friends_title'");
    target.titleView = finder.castView(view, R.id.friends_title, "field 'friends_title'");
    view = finder.findRequiredView(source, R.id.friends_delete, "field 'friends_delete'");
    target.deleteView = finder.castView(view, R.id.friends_delete, "field 'friends_delete'");
  }

  @Override
  public void unbind(T target) {
    target.dateView = null;
    target.picList = null;
    target.titleView = null;
    target.deleteView = null;
  }
}
