/*
 * Wires a BeginStartClassHeaderHolder to its header layout. bind requires the start_more_linear
 * view, casts it to LinearLayout and stores it in moreLinear, where the adapter attaches its item
 * click listener; unbind resets the field to null.
 */
package com.dranoto.student_class.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh13002_StudentClassHomeAdapter$BeginStartClassHeaderHolder$$ViewBinder<T extends Hh13002_StudentClassHomeAdapter.BeginStartClassHeaderHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.start_more_linear, "field 'start_more_linear'");
    target.moreLinear = (LinearLayout) finder.castView(view, R.id.start_more_linear, "field 'start_more_linear'");
  }

  @Override public void unbind(T target) {
    target.moreLinear = null;
  }
}
