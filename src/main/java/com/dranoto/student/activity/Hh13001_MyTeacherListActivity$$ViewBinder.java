/*
 * Connects the activity's two view fields and four click handlers to views found through the
 * Finder passed in as source. bind looks up each view by id, casts the first two into target
 * fields and gives the other four a click listener that calls the matching public method on
 * target. DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
 * tap opens a screen only once. unbind clears only the two fields, because the clickable views are
 * never stored on target.
 */
package com.dranoto.student.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh13001_MyTeacherListActivity$$ViewBinder<T extends Hh13001_MyTeacherListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes the description string if the id is absent
    // from the layout, so every id listed here must exist in the inflated view tree.
    view = finder.findRequiredView(source, R.id.image_home_search, "field 'image_home_search'");
    target.homeSearchImage = finder.castView(view, R.id.image_home_search, "field 'image_home_search'");
    view = finder.findRequiredView(source, R.id.top_title, "field 'mTextTopTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'mTextTopTitle'");
    // The four click-only views are held only in the local variable, which is reused for each
    // lookup.
    view = finder.findRequiredView(source, R.id.teacher_linear_more, "method 'teacher_linear_more'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.teacher_linear_more(v);
      }
    });
    view = finder.findRequiredView(source, R.id.hh00012_teacher_list_more, "method 'hh00012_teacher_list_more'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.hh00012_teacher_list_more(v);
      }
    });
    view = finder.findRequiredView(source, R.id.become_teacher, "method 'become_teacher'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.become_teacher(v);
      }
    });
    view = finder.findRequiredView(source, R.id.news_image_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.back(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the views be released once the activity no longer needs them.
    target.homeSearchImage = null;
    target.topTitle = null;
  }
}
