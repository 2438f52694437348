/*
 * Connects the notification list screen's three views to its fields and its back button to the
 * back handler, then nulls those fields on unbind. Each lookup is required, so a layout that lacks
 * any of the four ids fails during bind with the quoted field or method name in the error.
 */
package com.dranoto.own.Hh0002_Own_Msg_Box.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh0002_AttListActivity$$ViewBinder<T extends Hh0002_AttListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_hotnews_information, "field 'mSwipeRefreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.swipeRefreshLayout_hotnews_information, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView_hotnews_information, "field 'mRecyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView_hotnews_information, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.top_title, "field 'mTextTopTitle'");
    target.titleText = finder.castView(view, R.id.top_title, "field 'mTextTopTitle'");
    view = finder.findRequiredView(source, R.id.news_image_back, "method 'back'");
    // The debouncing listener ignores a click that arrives before the previous click has been
    // handled, so rapid taps call back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View clickedView
      ) {
        target.back(clickedView);
      }
    });
  }

  /**
   * Only the three view fields are cleared here. The click listener stays attached to its view.
   */
  @Override public void unbind(T target) {
    target.refreshLayout = null;
    target.recyclerView = null;
    target.titleText = null;
  }
}
