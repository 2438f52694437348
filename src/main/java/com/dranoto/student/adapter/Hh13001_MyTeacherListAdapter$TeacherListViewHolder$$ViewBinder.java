/*
 * Fills and clears the view fields of the My adapter's row holder, including the goto_myclass
 * button. ButterKnife.bind in the holder's constructor reaches bind, which looks up four ids in
 * the row view and stores each view on the holder, and unbind sets the same fields back to null.
 */
package com.dranoto.student.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh13001_MyTeacherListAdapter$TeacherListViewHolder$$ViewBinder<T extends Hh13001_MyTeacherListAdapter.TeacherListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the row, and the quoted text names the
    // field in that error; castView then fails if the view's type does not match the field.
    view = finder.findRequiredView(source, R.id.linear_teacher_list, "field 'linear_teacher_list'");
    target.linearTeacherList = finder.castView(view, R.id.linear_teacher_list, "field 'linear_teacher_list'");
    view = finder.findRequiredView(source, R.id.teacher_name, "field 'teacher_name'");
    target.teacherName = finder.castView(view, R.id.teacher_name, "field 'teacher_name'");
    view = finder.findRequiredView(source, R.id.teacher_img, "field 'teacher_img'");
    target.teacherImg = finder.castView(view, R.id.teacher_img, "field 'teacher_img'");
    view = finder.findRequiredView(source, R.id.goto_myclass, "field 'goto_myclass'");
    target.gotoClassButton = finder.castView(view, R.id.goto_myclass, "field 'goto_myclass'");
  }

  @Override public void unbind(T target) {
    target.linearTeacherList = null;
    target.teacherName = null;
    target.teacherImg = null;
    target.gotoClassButton = null;
  }
}
