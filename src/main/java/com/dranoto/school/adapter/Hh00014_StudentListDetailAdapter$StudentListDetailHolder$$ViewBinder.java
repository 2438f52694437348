/*
 * Looks up the four views of a student row by resource id, casts each one to the type of its
 * holder field and stores it there. Unbind sets the same four fields back to null. Each lookup is
 * required, so a layout without one of these ids fails with the quoted field description.
 */
package com.dranoto.school.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh00014_StudentListDetailAdapter$StudentListDetailHolder$$ViewBinder<T extends Hh00014_StudentListDetailAdapter.StudentListDetailHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each cast uses the field's declared type, for example the image view for studentsImg, so a
   * view of the wrong kind fails at bind time.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.students_name, "field 'students_name'");
    target.studentsName = finder.castView(view, R.id.students_name, "field 'students_name'");
    view = finder.findRequiredView(source, R.id.help_type, "field 'help_type'");
    target.helpType = finder.castView(view, R.id.help_type, "field 'help_type'");
    view = finder.findRequiredView(source, R.id.students_img, "field 'students_img'");
    target.studentsImg = finder.castView(view, R.id.students_img, "field 'students_img'");
    view = finder.findRequiredView(source, R.id.student_list_detail_linear, "field 'student_list_detail_linear'");
    target.studentListDetailLinear = finder.castView(view, R.id.student_list_detail_linear, "field 'student_list_detail_linear'");
  }

  /**
   * Drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.studentsName = null;
    target.helpType = null;
    target.studentsImg = null;
    target.studentListDetailLinear = null;
  }
}
