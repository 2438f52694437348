/*
 * Binds the friends-circle fragment's swipe-refresh layout and list to their ids when ButterKnife
 * binds the fragment, and clears both fields on unbind. findRequiredView fails with the quoted
 * field text if an id is absent from the inflated layout.
 */
package com.dranoto.own.Hh0002_Own_Msg_Box.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh0002_Friends_circle_Fragment$$ViewBinder<T extends com.dranoto.own.Hh0002_Own_Msg_Box.fragment.Hh0002_Friends_circle_Fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_help_information, "field 'mSwipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout_help_information, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView_help_information, "field 'mRecyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView_help_information, "field 'mRecyclerView'");
  }

  /**
   * Nulling the fields drops the view references once the view is torn down.
   */
  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
