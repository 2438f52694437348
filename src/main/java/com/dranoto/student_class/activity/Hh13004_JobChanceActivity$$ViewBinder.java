/*
 * Binds the job-opportunity screen's views: bind finds the add bar, title text, swipe-refresh
 * container and list by id in source, casts each into the corresponding field of target, and
 * routes clicks on the back image to target.back; unbind clears those four fields.
 */
package com.dranoto.student_class.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh13004_JobChanceActivity$$ViewBinder<T extends Hh13004_JobChanceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout missing any of these five ids fails during bind with
    // the quoted description.
    view = finder.findRequiredView(source, R.id.linear_home_add, "field 'linear_home_add'");
    target.linearHomeAdd = finder.castView(view, R.id.linear_home_add, "field 'linear_home_add'");
    view = finder.findRequiredView(source, R.id.top_title, "field 'mTextTopTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'mTextTopTitle'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_job_chance, "field 'mSwipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout_job_chance, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView_job_chance, "field 'mRecyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView_job_chance, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.back(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are dropped; the click listener on image_back is not removed here.
    target.linearHomeAdd = null;
    target.topTitle = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
