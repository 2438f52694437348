/*
 * Looks up the swipe-refresh layout and the recycler view in the inflated view and stores them in
 * the fragment's refreshLayout and recruitRecyclerView fields. findRequiredView fails with the
 * given field description when an id is absent, and castView converts each view to the field's
 * type.
 */
package com.dranoto.teacher_student.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh12001_JobListMoreFragment$$ViewBinder<T extends com.dranoto.teacher_student.fragment.Hh12001_JobListMoreFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_recruit_information, "field 'mSwipeRefreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.swipeRefreshLayout_recruit_information, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView_recruit_information, "field 'mRecyclerView'");
    target.recruitRecyclerView = finder.castView(view, R.id.recyclerView_recruit_information, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing both references in unbind lets the views be released once the fragment's view is
    // torn down.
    target.refreshLayout = null;
    target.recruitRecyclerView = null;
  }
}
