/*
 * Connects the activity's views to its fields and click handlers. bind looks up the title, the
 * swipe-refresh layout and the list by id and casts each into the target's field, then attaches
 * click listeners that call back() and linear_home_add(). unbind later clears the three view
 * fields.
 */
package com.dranoto.school.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh00017_EducationExperienceActivity$$ViewBinder<T extends Hh00017_EducationExperienceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is missing from the source, so
    // each of these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.top_title, "field 'mTextTopTitle'");
    target.textTopTitle = finder.castView(view, R.id.top_title, "field 'mTextTopTitle'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_education, "field 'mSwipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout_education, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView_education, "field 'mRecyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView_education, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
    // The debouncing listener ignores clicks that arrive while one is being handled, so a double
    // tap does not run back() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_home_add, "method 'linear_home_add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linear_home_add(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the click listeners stay attached to their
    // views.
    target.textTopTitle = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
