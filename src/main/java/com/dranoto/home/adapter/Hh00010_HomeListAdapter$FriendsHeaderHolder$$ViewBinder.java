/*
 * Fills a FriendsHeaderHolder's moreLayout with the required friends_cycle_header_more view, cast
 * to LinearLayout. bind throws if the row lacks that id or the view is another class, and unbind
 * sets the field back to null.
 */
package com.dranoto.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh00010_HomeListAdapter$FriendsHeaderHolder$$ViewBinder<T extends Hh00010_HomeListAdapter.FriendsHeaderHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.friends_cycle_header_more, "field 'friends_cycle_header_more'");
    target.moreLayout = finder.castView(view, R.id.friends_cycle_header_more, "field 'friends_cycle_header_more'");
  }

  @Override public void unbind(T target) {
    target.moreLayout = null;
  }
}
