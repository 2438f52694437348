/*
 * Connects the student list screen's views to its fields and click handlers. bind looks up the
 * swipe-refresh container, the list and the title text in source by id, casts them and stores them
 * on the target. It then wires the back and search buttons to the target's methods. unbind nulls
 * those three fields.
 */
package com.dranoto.school.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh00014_StudentListDetailActivity$$ViewBinder<T extends Hh00014_StudentListDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_student, "field 'mSwipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout_student, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView_student, "field 'mRecyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView_student, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.top_title, "field 'mTextTopTitle'");
    target.titleText = finder.castView(view, R.id.top_title, "field 'mTextTopTitle'");
    view = finder.findRequiredView(source, R.id.news_image_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    view = finder.findRequiredView(source, R.id.image_home_search, "method 'image_home_search'");
    // As with the back button, the debouncing listener drops a too-quick second tap, so the search
    // screen is opened once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.image_home_search();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.titleText = null;
  }
}
