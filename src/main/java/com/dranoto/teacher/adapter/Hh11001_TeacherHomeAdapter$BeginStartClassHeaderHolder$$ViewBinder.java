/*
 * Finds the required start_more_linear view in a BeginStartClassHeaderHolder's item view and
 * stores it in startMoreLinear, throwing if it is missing or mistyped; unbind sets the field back
 * to null.
 */
package com.dranoto.teacher.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh11001_TeacherHomeAdapter$BeginStartClassHeaderHolder$$ViewBinder<T extends Hh11001_TeacherHomeAdapter.BeginStartClassHeaderHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.startMoreLinear = finder.castView((View) finder.findRequiredView(source, R.id.start_more_linear, "field 'start_more_linear'"), R.id.start_more_linear, "field 'start_more_linear'");
  }

  @Override public void unbind(T target) {
    target.startMoreLinear = null;
  }
}
