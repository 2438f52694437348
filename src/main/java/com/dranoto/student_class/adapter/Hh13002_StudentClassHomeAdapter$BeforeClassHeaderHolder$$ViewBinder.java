/*
 * Fills the headerLinear field of a BeforeClassHeaderHolder. bind finds the required
 * before_class_header_linear view, casts it to LinearLayout and assigns it, and unbind clears the
 * field. The adapter later attaches its before-class click listener to this view.
 */
package com.dranoto.student_class.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh13002_StudentClassHomeAdapter$BeforeClassHeaderHolder$$ViewBinder<T extends Hh13002_StudentClassHomeAdapter.BeforeClassHeaderHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.before_class_header_linear, "field 'before_class_header_linear'");
    target.headerLinear = (LinearLayout) finder.castView(view, R.id.before_class_header_linear, "field 'before_class_header_linear'");
  }

  @Override public void unbind(T target) {
    target.headerLinear = null;
  }
}
