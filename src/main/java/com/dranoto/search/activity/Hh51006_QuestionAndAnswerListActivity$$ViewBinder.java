/*
 * Connects the question-and-answer list screen's fields to its layout, and ties the back image to
 * the screen's back method. bind must run before those fields are used, and unbind clears them
 * afterwards.
 */
package com.dranoto.search.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh51006_QuestionAndAnswerListActivity$$ViewBinder<T extends Hh51006_QuestionAndAnswerListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required view is looked up by its id, then cast to the field's type. The quoted text
    // names the field in the error raised if the view is missing.
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_hotnews_information, "field 'mSwipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout_hotnews_information, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView_hotnews_information, "field 'mRecyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView_hotnews_information, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.top_title, "field 'mTextTopTitle'");
    target.titleView = finder.castView(view, R.id.top_title, "field 'mTextTopTitle'");
    view = finder.findRequiredView(source, R.id.news_image_back, "method 'back'");
    // The debouncing listener stops rapid repeated taps from calling back several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The back image's click listener is not cleared here, only the three view fields.
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.titleView = null;
  }
}
