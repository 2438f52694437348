/*
 * Binds the student class home activity's views with ButterKnife. bind finds the swipe layout, the
 * grid list and the title text in the source and casts each into the matching activity field. It
 * also wires the back image to the activity's back method. unbind clears the three view fields
 * again.
 */
package com.dranoto.student_class.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh13002_StudentCLassHomeActivity$$ViewBinder<T extends Hh13002_StudentCLassHomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws, with the quoted description in its message, if an id is absent, so
    // all four ids must exist in the inflated layout.
    View view;
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_student_class_home, "field 'mSwipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout_student_class_home, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView_student_class_home, "field 'mRecyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView_student_class_home, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.text_top_title, "field 'mTextTopTitle'");
    target.topTitle = finder.castView(view, R.id.text_top_title, "field 'mTextTopTitle'");
    view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
    // The back image is found but not stored. DebouncingOnClickListener drops rapid repeat taps
    // before it calls target.back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the three view fields are nulled here; the click listener stays attached to the back
    // image view.
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.topTitle = null;
  }
}
