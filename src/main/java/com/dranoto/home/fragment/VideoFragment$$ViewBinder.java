/*
 * Copies three views from the inflated layout into VideoFragment's fields on bind, and clears them
 * again on unbind.
 */
package com.dranoto.home.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class VideoFragment$$ViewBinder<T extends VideoFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by id and cast to its field's type. The quoted text names the field in
   * the error that ButterKnife raises when the id is missing or the type does not fit.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_latest, "field 'mSwipeRefreshLayout'");
    target.swipeRefreshLayoutLatest = finder.castView(view, R.id.swipeRefreshLayout_latest, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView_latest, "field 'mRecyclerView'");
    target.recyclerViewLatest = finder.castView(view, R.id.recyclerView_latest, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.noDataLayout_latest_home, "field 'mNodataView'");
    target.noDataLayoutLatest = finder.castView(view, R.id.noDataLayout_latest_home, "field 'mNodataView'");
  }

  /**
   * Sets the same three fields to null, so the fragment must not use them after unbind.
   */
  @Override public void unbind(T target) {
    target.swipeRefreshLayoutLatest = null;
    target.recyclerViewLatest = null;
    target.noDataLayoutLatest = null;
  }
}
