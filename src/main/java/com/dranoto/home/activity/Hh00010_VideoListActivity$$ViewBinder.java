/*
 * Binds the video list screen's swipe layout, grid, empty-state layout and title text onto the
 * activity's fields, and routes back-button clicks to its back method through a debouncing
 * listener. unbind clears the four view fields and leaves the click listener on the view.
 */
package com.dranoto.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh00010_VideoListActivity$$ViewBinder<T extends Hh00010_VideoListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_my_zhuanlan, "field 'mSwipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout_my_zhuanlan, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView_my_zhuanlan, "field 'mRecyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView_my_zhuanlan, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.noDataLayout_my_zhuanlan, "field 'mNodataView'");
    target.noDataLayout = finder.castView(view, R.id.noDataLayout_my_zhuanlan, "field 'mNodataView'");
    view = finder.findRequiredView(source, R.id.text_top_title, "field 'mTextTopTitle'");
    target.titleText = finder.castView(view, R.id.text_top_title, "field 'mTextTopTitle'");
    // The back button has no field; it only gets a click listener, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.back(clicked);
      }
    });
  }

  /**
   * Nulls the same four fields bind filled, so the activity holds no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.noDataLayout = null;
    target.titleText = null;
  }
}
