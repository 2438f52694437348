/*
 * Looks up the refresh layout and the list view by id when the fragment's view is built, casts
 * each to its field type and stores it on the fragment.
 */
package com.dranoto.square.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh31002_MyCollectionFragment$$ViewBinder<T extends Hh31002_MyCollectionFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
      view = finder.findRequiredView(source, R.id.swipeRefreshLayout_recruit_information, "field 'mSwipeRefreshLayout'");
      target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout_recruit_information, "field 'mSwipeRefreshLayout'");
      view = finder.findRequiredView(source, R.id.recyclerView_recruit_information, "field 'mRecyclerView'");
      target.recyclerView = finder.castView(view, R.id.recyclerView_recruit_information, "field 'mRecyclerView'");
  }

  /**
   * Clears both view fields so the fragment no longer holds the views once its layout is released.
   */
  @Override public void unbind(T target) {
      target.swipeRefreshLayout = null;
      target.recyclerView = null;
  }
}
