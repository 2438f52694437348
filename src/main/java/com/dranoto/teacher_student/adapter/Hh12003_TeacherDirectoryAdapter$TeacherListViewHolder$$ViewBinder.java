/*
 * Finds the four views of one teacher row by id, casts each to its field's type, and stores it on
 * the holder; unbind later clears those same fields. findRequiredView fails when an id is absent
 * from the row layout, and castView fails when a view's type does not match its field.
 */
package com.dranoto.teacher_student.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh12003_TeacherDirectoryAdapter$TeacherListViewHolder$$ViewBinder<T extends Hh12003_TeacherDirectoryAdapter.TeacherListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only names the field in the error raised when the view is missing or has the
    // wrong type.
    view = finder.findRequiredView(source, R.id.linear_teacher_list, "field 'linear_teacher_list'");
    target.teacherListLayout = finder.castView(view, R.id.linear_teacher_list, "field 'linear_teacher_list'");
    view = finder.findRequiredView(source, R.id.teacher_name, "field 'teacher_name'");
    target.teacherNameView = finder.castView(view, R.id.teacher_name, "field 'teacher_name'");
    view = finder.findRequiredView(source, R.id.teacher_img, "field 'teacher_img'");
    target.teacherImageView = finder.castView(view, R.id.teacher_img, "field 'teacher_img'");
    view = finder.findRequiredView(source, R.id.master, "field 'master'");
    target.masterButton = finder.castView(view, R.id.master, "field 'master'");
  }

  @Override
  public void unbind(T target) {
    // Setting the fields to null drops the holder's references to the views once unbinding is
    // done.
    target.teacherListLayout = null;
    target.teacherNameView = null;
    target.teacherImageView = null;
    target.masterButton = null;
  }
}
