/*
 * Looks up the fragment's refresh layout and list by id when its view is bound, and sets both
 * fields to null on unbind. ButterKnife's findRequiredView and castView stop with an error naming
 * the field when a view is missing or has another type, so the layout must contain both ids.
 */
package com.dranoto.square.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh31002_MyReleaseFragment$$ViewBinder<T extends Hh31002_MyReleaseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The text only labels the field in the error message.
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_recruit_information, "field 'mSwipeRefreshLayout'");
    target.refreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipeRefreshLayout_recruit_information, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView_recruit_information, "field 'mRecyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView_recruit_information, "field 'mRecyclerView'");
  }

  /**
   * After unbind the fragment must not use either field until it is bound again.
   */
  @Override public void unbind(T target) {
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
