/*
 * Finds the required before_class_header_linear view in a BeforeClassHeaderHolder's item view and
 * stores it in headerLinear, throwing if the view is missing or of the wrong type; unbind sets
 * that field back to null.
 */
package com.dranoto.teacher.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh11001_TeacherHomeAdapter$BeforeClassHeaderHolder$$ViewBinder<T extends Hh11001_TeacherHomeAdapter.BeforeClassHeaderHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.headerLinear = finder.castView((View) finder.findRequiredView(source, R.id.before_class_header_linear, "field 'before_class_header_linear'"), R.id.before_class_header_linear, "field 'before_class_header_linear'");
  }

  @Override public void unbind(T target) {
    target.headerLinear = null;
  }
}
