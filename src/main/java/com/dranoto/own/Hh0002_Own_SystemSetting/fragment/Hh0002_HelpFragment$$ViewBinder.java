/*
 * Binds the help fragment's two views once its layout is inflated. bind looks up the refresh
 * container and the list by resource id through the finder, casts each one and stores it on the
 * target. unbind sets both fields back to null.
 */
package com.dranoto.own.Hh0002_Own_SystemSetting.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh0002_HelpFragment$$ViewBinder<T extends Hh0002_HelpFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_help_information, "field 'mSwipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout_help_information, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView_help_information, "field 'mRecyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView_help_information, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
