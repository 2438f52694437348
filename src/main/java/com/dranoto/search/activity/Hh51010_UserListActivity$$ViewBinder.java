/*
 * Connects the user search list screen's views to its fields: refresh layout, list and title.
 * ButterKnife's Finder finds each view by resource id and casts it to the field type. Taps on the
 * back view go to target.back. findRequiredView fails on any missing id, so bind needs the
 * inflated layout. unbind clears the view fields.
 */
package com.dranoto.search.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh51010_UserListActivity$$ViewBinder<T extends Hh51010_UserListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_hotnews_information, "field 'mSwipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout_hotnews_information, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView_hotnews_information, "field 'mRecyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView_hotnews_information, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.top_title, "field 'mTextTopTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'mTextTopTitle'");
    view = finder.findRequiredView(source, R.id.news_image_back, "method 'back'");
    // DebouncingOnClickListener drops repeat clicks that arrive before the current one is handled,
    // so rapid taps do not call back repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the three field references are nulled; the back view keeps its listener.
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.topTitle = null;
  }
}
