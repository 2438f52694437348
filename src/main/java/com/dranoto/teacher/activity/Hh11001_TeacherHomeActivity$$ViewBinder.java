/*
 * Attaches the activity's views for ButterKnife: bind finds three required views in the source,
 * casts them into the swipeRefreshLayout, recyclerView and topTitle fields, and hooks debounced
 * click listeners that forward to back and linear_home_letter; unbind sets those three fields back
 * to null.
 */
package com.dranoto.teacher.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh11001_TeacherHomeActivity$$ViewBinder<T extends Hh11001_TeacherHomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted string is only the description reported when the id is missing; castView then
    // assigns the found view to the field typed on the target.
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_teacher_home, "field 'mSwipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout_teacher_home, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView_teacher_home, "field 'mRecyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView_teacher_home, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.top_title, "field 'mTextTopTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'mTextTopTitle'");
    view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a burst of taps
    // calls back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.back(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_home_letter, "method 'linear_home_letter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.linear_home_letter(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The click listeners added in bind are not removed here and stay attached to their views.
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.topTitle = null;
  }
}
