/*
 * Connects a BecomeTeacherHolder to its layout: bind looks up the required become_teacher view in
 * the source, casts it to LinearLayout and stores it in becomeTeacherLayout, and unbind sets that
 * field back to null.
 */
package com.dranoto.student_class.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh13002_StudentClassHomeAdapter$BecomeTeacherHolder$$ViewBinder<T extends Hh13002_StudentClassHomeAdapter.BecomeTeacherHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.become_teacher, "field 'become_teacher'");
    target.becomeTeacherLayout = (LinearLayout) finder.castView(view, R.id.become_teacher, "field 'become_teacher'");
  }

  @Override public void unbind(T target) {
    target.becomeTeacherLayout = null;
  }
}
