/*
 * Connects a NewsDetailActivity to its layout: bind looks up the title text, the refresh layout
 * and the list by id, requires each to exist, and casts it into the matching field. It also hooks
 * the back image to the activity's back method. unbind clears the three view fields so the
 * activity no longer holds those views.
 */
package com.dranoto.own;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class NewsDetailActivity$$ViewBinder<T extends NewsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only labels the field in the error raised when the view is missing or of the
    // wrong type.
    view = finder.findRequiredView(source, R.id.text_top_title, "field 'mTextTopTitle'");
    target.titleText = finder.castView(view, R.id.text_top_title, "field 'mTextTopTitle'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_news_detail, "field 'mSwipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout_news_detail, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView_news_detail, "field 'mRecyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView_news_detail, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.image_top_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.titleText = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
