/*
 * Connects Hh0002_ArticlesReleaseActivity to its layout. bind finds the empty-state layout, the
 * swipe-refresh container, the list and the title by id, and stores each in the matching target
 * field. It then routes clicks on image_back to target.back. unbind nulls the four stored fields
 * and leaves the back listener attached to its view.
 */
package com.dranoto.own.Hh0002_Own_MyRelease.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh0002_ArticlesReleaseActivity$$ViewBinder<T extends Hh0002_ArticlesReleaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so the layout the activity returns must hold all five ids or
    // binding fails.
    view = finder.findRequiredView(source, R.id.noDataLayout_home_test, "field 'mNodataView'");
    target.noDataLayout = finder.castView(view, R.id.noDataLayout_home_test, "field 'mNodataView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_hotnews_information, "field 'mSwipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout_hotnews_information, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView_hotnews_information, "field 'mRecyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView_hotnews_information, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.text_top_title, "field 'mTextTopTitle'");
    target.topTitle = finder.castView(view, R.id.text_top_title, "field 'mTextTopTitle'");
    view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
    // The listener is debounced, so a rapid double tap on the back image does not call back twice
    // in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.noDataLayout = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.topTitle = null;
  }
}
