/*
 * Looks up the four views of a teacher row by resource id, casts each one to the type of its
 * holder field and stores it there. Unbind sets the same four fields back to null. Each lookup is
 * required, so a layout without one of these ids fails with the quoted field description.
 */
package com.dranoto.school.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh00013_TeacherListDetailAdapter$TeacherListDetailHolder$$ViewBinder<T extends Hh00013_TeacherListDetailAdapter.TeacherListDetailHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The view is cast to the field's declared type, so a layout view of another type fails here at
   * bind time, not later in onBindViewHolder.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.teacher_name, "field 'teacher_name'");
    target.teacherName = finder.castView(view, R.id.teacher_name, "field 'teacher_name'");
    view = finder.findRequiredView(source, R.id.help_type, "field 'help_type'");
    target.helpType = finder.castView(view, R.id.help_type, "field 'help_type'");
    view = finder.findRequiredView(source, R.id.teacher_img, "field 'teacher_img'");
    target.teacherImg = finder.castView(view, R.id.teacher_img, "field 'teacher_img'");
    view = finder.findRequiredView(source, R.id.teacher_list_detail_linear, "field 'teacher_list_detail_linear'");
    target.teacherListDetailLinear = finder.castView(view, R.id.teacher_list_detail_linear, "field 'teacher_list_detail_linear'");
  }

  /**
   * Drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.teacherName = null;
    target.helpType = null;
    target.teacherImg = null;
    target.teacherListDetailLinear = null;
  }
}
