/*
 * Binds this screen's views into the activity. bind looks up three required views and casts them
 * into the activity's title, refresh-layout and list fields. It also hooks debounced click
 * listeners on the back image and the add row, which call back and linear_home_add. unbind clears
 * the three fields but leaves the click listeners on their views.
 */
package com.dranoto.school.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh00027_StudyingSchoolActivity$$ViewBinder<T extends Hh00027_StudyingSchoolActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field names only label the error raised when the view is missing from the layout;
    // they do not pick the target field.
    view = finder.findRequiredView(source, R.id.top_title, "field 'mTextTopTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'mTextTopTitle'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_education, "field 'mSwipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout_education, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView_education, "field 'mRecyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView_education, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_home_add, "method 'linear_home_add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.linear_home_add(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.topTitle = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
