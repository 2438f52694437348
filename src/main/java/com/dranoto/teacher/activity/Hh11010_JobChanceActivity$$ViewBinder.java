/*
 * Connects the job chance screen's views to its fields and click handlers. bind finds the title,
 * refresh layout and list by ID in source, casts them and stores them on target. It also wires the
 * back and add buttons to target methods through debouncing listeners. unbind clears only the
 * three view fields; the click listeners stay on their views.
 */
package com.dranoto.teacher.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh11010_JobChanceActivity$$ViewBinder<T extends Hh11010_JobChanceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the ID is not found in source. The quoted description only goes
    // into that error message, so it need not match the field name.
    view = finder.findRequiredView(source, R.id.top_title, "field 'mTextTopTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'mTextTopTitle'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_job_chance, "field 'mSwipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout_job_chance, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView_job_chance, "field 'mRecyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView_job_chance, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
    // DebouncingOnClickListener ignores clicks that follow too closely on the previous one, so a
    // double tap does not call back twice.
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
