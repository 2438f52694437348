/*
 * Copies the fragment's two views out of the inflated layout into its package-visible fields and
 * nulls them again on unbind. bind must run against a hierarchy that holds both ids before the
 * fragment reads refreshLayout or recyclerView.
 */
package com.dranoto.square.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh31013_MyReleaseFragment$$ViewBinder<T extends Hh31013_MyReleaseFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, with the quoted field description in its message, when the id is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_recruit_information, "field 'mSwipeRefreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.swipeRefreshLayout_recruit_information, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView_recruit_information, "field 'mRecyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView_recruit_information, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
