/*
 * Binds the feedback fragment's views. bind finds the swipe refresh layout, then the recycler
 * view, by id in the source and assigns them to swipeRefreshLayout and recyclerView. unbind nulls
 * both so the fragment no longer holds them.
 */
package com.dranoto.own.Hh0002_Own_SystemSetting.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh0002_FeedbackFragment$$ViewBinder<T extends Hh0002_FeedbackFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call fails with an error naming the field when the id is not in the
    // layout.
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_feedback_information, "field 'mSwipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout_feedback_information, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView_feedback_information, "field 'mRecyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView_feedback_information, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
