/*
 * Generated ButterKnife binder that connects the activity's fields to views in its layout and
 * wires the back button to its click method. bind looks each view up by id, casts it and assigns
 * it, and unbind clears the same three fields.
 */
package com.dranoto.home.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh00010_LivingAllActivity$$ViewBinder<T extends Hh00010_LivingAllActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted text names the
    // member in that error.
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_video, "field 'mSwipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout_video, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView_video, "field 'mRecyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView_video, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.text_top_title, "field 'mTextTopTitle'");
    target.topTitle = finder.castView(view, R.id.text_top_title, "field 'mTextTopTitle'");
    view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
    // ButterKnife's debouncing listener ignores a repeat click that arrives before it re-enables,
    // so back does not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.back(v);
      }
    });
  }

  /**
   * The click listener on the back image is not removed here.
   */
  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.topTitle = null;
  }
}
