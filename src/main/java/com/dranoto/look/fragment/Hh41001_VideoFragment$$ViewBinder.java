/*
 * Connects the video fragment's three view fields to views looked up by id in its inflated layout.
 * bind fills the fields and unbind sets them back to null.
 */
package com.dranoto.look.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh41001_VideoFragment$$ViewBinder<T extends com.dranoto.look.fragment.Hh41001_VideoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_video, "field 'mSwipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout_video, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView_video, "field 'mRecyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView_video, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.noDataLayout_latest_home, "field 'mNodataView'");
    target.noDataLayout = finder.castView(view, R.id.noDataLayout_latest_home, "field 'mNodataView'");
  }

  @Override
  public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.noDataLayout = null;
  }
}
