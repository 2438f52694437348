/*
 * Binds the fragment's two views. bind looks up the swipe-refresh layout and the recycler view by
 * resource id, with each lookup required, and casts them into the target's fields. unbind sets
 * both fields back to null so the fragment no longer holds the views.
 */
package com.dranoto.square.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh31013_MyCollectionFragment$$ViewBinder<T extends Hh31013_MyCollectionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_recruit_information, "field 'mSwipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout_recruit_information, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView_recruit_information, "field 'mRecyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView_recruit_information, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
