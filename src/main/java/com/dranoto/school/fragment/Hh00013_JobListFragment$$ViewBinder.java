/*
 * Binds the fragment's swipe layout and list view by id and clears them on unbind; a missing view
 * fails at bind time. The quoted text appears only in the error raised for a missing view, not in
 * the field assignment.
 */
package com.dranoto.school.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh00013_JobListFragment$$ViewBinder<T extends Hh00013_JobListFragment> implements ButterKnife.ViewBinder<T> {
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
