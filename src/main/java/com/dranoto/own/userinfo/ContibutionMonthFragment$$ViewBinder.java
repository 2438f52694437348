/*
 * Binds the three views of ContibutionMonthFragment's layout to its fields, and unbinds them by
 * clearing those fields. bind finds each required view by its id and then casts it to the field's
 * type. unbind sets the same three fields back to null.
 */
package com.dranoto.own.userinfo;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dranoto.R;

public class ContibutionMonthFragment$$ViewBinder<T extends ContibutionMonthFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field names are only descriptions passed to findRequiredView and castView. The
    // values are assigned to swipeRefreshLayout, recyclerView and noDataLayout.
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_week, "field 'mSwipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipeRefreshLayout_week, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView_week, "field 'mRecyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView_week, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.noDataLayout_contribution_week, "field 'mNodataView'");
    target.noDataLayout = (RelativeLayout) finder.castView(view, R.id.noDataLayout_contribution_week, "field 'mNodataView'");
  }

  @Override
  public void unbind(T target) {
    // These are exactly the fields bind assigns, so after unbinding the fragment keeps no
    // reference to these views.
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.noDataLayout = null;
  }
}
