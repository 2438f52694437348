/*
 * Wires the class discussion list screen's views and buttons into its activity. bind looks up each
 * required view by id and casts it into the activity's title, refresh layout and list fields. It
 * then attaches debouncing click listeners to the back and add buttons that call the activity's
 * back and linear_home_add methods. unbind clears only the three view fields.
 */
package com.dranoto.teacher.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh11007_ClassDiscussActivity$$ViewBinder<T extends Hh11007_ClassDiscussActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the target member, so a missing view can be traced to the field
    // or method that needed it.
    view = finder.findRequiredView(source, R.id.top_title, "field 'mTextTopTitle'");
    target.textTopTitle = finder.castView(view, R.id.top_title, "field 'mTextTopTitle'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_class_discuss, "field 'mSwipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout_class_discuss, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView_class_discuss, "field 'mRecyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView_class_discuss, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
    // The debouncing wrapper drops clicks that arrive while an earlier click is still being
    // handled, so a quick double tap runs back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_home_add, "method 'linear_home_add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.linear_home_add(p0);
      }
    });
  }

  /**
   * Only the view fields are nulled; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.textTopTitle = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
