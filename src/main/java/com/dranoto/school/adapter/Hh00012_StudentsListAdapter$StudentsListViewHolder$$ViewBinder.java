/*
 * Fills the student row holder's three view fields from source: the row container, the name
 * TextView and the avatar ImageView, each found as a required view and cast to its field type;
 * unbind sets them back to null.
 */
package com.dranoto.school.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh00012_StudentsListAdapter$StudentsListViewHolder$$ViewBinder<T extends Hh00012_StudentsListAdapter.StudentsListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    target.linearStudentList = finder.castView((View) finder.findRequiredView(source, R.id.linear_student_list, "field 'linear_student_list'"), R.id.linear_student_list, "field 'linear_student_list'");


    target.studentsNameView = finder.castView((View) finder.findRequiredView(source, R.id.students_name, "field 'students_name'"), R.id.students_name, "field 'students_name'");

    target.studentsImageView = finder.castView((View) finder.findRequiredView(source, R.id.students_img, "field 'students_img'"), R.id.students_img, "field 'students_img'");



  }

  /**
   * Only references are cleared; bind attached no listeners that would need removing.
   */
  @Override
  public void unbind(T target) {

    target.linearStudentList = null;
    target.studentsNameView = null;
    target.studentsImageView = null;
   



  }
}
