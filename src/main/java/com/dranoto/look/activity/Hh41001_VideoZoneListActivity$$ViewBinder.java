/*
 * Binds the video column list screen's views with ButterKnife: it looks up four required views by
 * id into the activity's fields and hooks the back image to the activity's back handler. bind must
 * run after the layout exists, since every lookup is required.
 */
package com.dranoto.look.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh41001_VideoZoneListActivity$$ViewBinder<T extends com.dranoto.look.activity.Hh41001_VideoZoneListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_title, "field 'top_title'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'top_title'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_video, "field 'mSwipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout_video, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView_video, "field 'mRecyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView_video, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.noDataLayout_latest_home, "field 'mNodataView'");
    target.noDataLayout = finder.castView(view, R.id.noDataLayout_latest_home, "field 'mNodataView'");
    // The back image is wired through a debouncing listener, so rapid repeated taps collapse into
    // one call to news_image_back, which posts its event and finishes.
    view = finder.findRequiredView(source, R.id.news_image_back, "method 'news_image_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.news_image_back(clicked);
      }
    });
  }

  /**
   * Clears only the four view fields; the click listener stays attached to the back view.
   */
  @Override public void unbind(T target) {
    target.topTitle = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.noDataLayout = null;
  }
}
