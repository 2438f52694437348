/*
 * Connects the media list screen's views to its fields and its back image to back. Fields are
 * usable from bind until unbind clears them.
 */
package com.dranoto.search.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh51002_NewsMediaListActivity$$ViewBinder<T extends Hh51002_NewsMediaListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, naming the target with the quoted description.
    // castView assigns the result to the field's type.
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_hotnews_information, "field 'mSwipeRefreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.swipeRefreshLayout_hotnews_information, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView_hotnews_information, "field 'mRecyclerView'");
    target.newsRecyclerView = finder.castView(view, R.id.recyclerView_hotnews_information, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.top_title, "field 'mTextTopTitle'");
    target.topTitleView = finder.castView(view, R.id.top_title, "field 'mTextTopTitle'");
    view = finder.findRequiredView(source, R.id.news_image_back, "method 'back'");
    // DebouncingOnClickListener lets only one click through at a time, so a fast double tap runs
    // back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // unbind nulls the view fields; it does not detach the back view's click listener.
    target.refreshLayout = null;
    target.newsRecyclerView = null;
    target.topTitleView = null;
  }
}
