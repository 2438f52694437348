/*
 * Wires the news search list activity to its layout. bind finds the swipe-refresh layout, the list
 * and the title by id, casts each into the target's matching field, and sends back-button clicks
 * to the target's back method. unbind clears those fields again. bind has to run before the
 * activity reads any of these fields.
 */
package com.dranoto.search.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh51002_NewsSpeListActivity$$ViewBinder<T extends Hh51002_NewsSpeListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from the inflated
    // layout. A renamed id therefore shows up at bind time, not later as a null field.
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_hotnews_information, "field 'mSwipeRefreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.swipeRefreshLayout_hotnews_information, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView_hotnews_information, "field 'mRecyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView_hotnews_information, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.top_title, "field 'mTextTopTitle'");
    target.titleView = finder.castView(view, R.id.top_title, "field 'mTextTopTitle'");
    view = finder.findRequiredView(source, R.id.news_image_back, "method 'back'");
    // DebouncingOnClickListener ignores further clicks until its own posted reset runs, so a rapid
    // double tap calls back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.back(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the three view fields are cleared; the click listener set in bind is left on the back
    // view.
    target.refreshLayout = null;
    target.recyclerView = null;
    target.titleView = null;
  }
}
