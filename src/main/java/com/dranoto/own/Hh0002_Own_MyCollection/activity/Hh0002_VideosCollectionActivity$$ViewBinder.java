/*
 * Wires Hh0002_VideosCollectionActivity to its views: bind finds the swipe-refresh layout,
 * recycler view and title text by id, casts each into the target's matching field, and routes
 * back-image clicks to target.back through a debouncing listener; unbind nulls the three fields
 * again.
 */
package com.dranoto.own.Hh0002_Own_MyCollection.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh0002_VideosCollectionActivity$$ViewBinder<T extends Hh0002_VideosCollectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view of the wrong type makes findRequiredView or castView throw, naming
    // the member from the quoted description.
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_hotnews_information, "field 'mSwipeRefreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.swipeRefreshLayout_hotnews_information, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView_hotnews_information, "field 'mRecyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView_hotnews_information, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.text_top_title, "field 'mTextTopTitle'");
    target.titleView = finder.castView(view, R.id.text_top_title, "field 'mTextTopTitle'");
    view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
    // Rapid repeat taps are suppressed, so back runs once per quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The back image's click listener is left in place; only field references are cleared.
    target.refreshLayout = null;
    target.recyclerView = null;
    target.titleView = null;
  }
}
