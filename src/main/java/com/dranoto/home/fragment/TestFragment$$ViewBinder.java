/*
 * Looks up the swipe-refresh container, the list and the empty-state layout of a TestFragment by
 * resource id and stores them in its fields. unbind sets those same fields back to null, releasing
 * the views.
 */
package com.dranoto.home.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dranoto.R;

public class TestFragment$$ViewBinder<T extends com.dranoto.home.fragment.TestFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is not found in the source, so all three views must be
    // present in the layout. The string names the field in that failure message, and castView
    // converts the view to the field's type.
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_home_test, "field 'mSwipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout_home_test, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView_home_test, "field 'mRecyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView_home_test, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.noDataLayout_home_test, "field 'mNodataView'");
    target.noDataLayout = finder.castView(view, R.id.noDataLayout_home_test, "field 'mNodataView'");
  }

  @Override
  public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.noDataLayout = null;
  }
}
