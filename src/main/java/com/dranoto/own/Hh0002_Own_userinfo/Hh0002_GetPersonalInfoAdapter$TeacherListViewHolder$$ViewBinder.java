/*
 * Binds the teacher-row holder for ButterKnife: bind looks up each of the four row views by id in
 * the source view, casts it to the holder field's type and stores it, and unbind clears those
 * fields so the holder no longer references the views.
 */
package com.dranoto.own.Hh0002_Own_userinfo;

import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh0002_GetPersonalInfoAdapter$TeacherListViewHolder$$ViewBinder<T extends Hh0002_GetPersonalInfoAdapter.TeacherListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name in its message if the layout lacks this
    // id, so a missing view shows up at bind time.
    view = finder.findRequiredView(source, R.id.linear_teacher_list, "field 'linear_teacher_list'");
    target.linearTeacherList = finder.castView(view, R.id.linear_teacher_list, "field 'linear_teacher_list'");
    view = finder.findRequiredView(source, R.id.teacher_name, "field 'teacher_name'");
    target.teacherName = finder.castView(view, R.id.teacher_name, "field 'teacher_name'");
    view = finder.findRequiredView(source, R.id.teacher_img, "field 'teacher_img'");
    target.teacherImg = finder.castView(view, R.id.teacher_img, "field 'teacher_img'");
    view = finder.findRequiredView(source, R.id.goto_myclass, "field 'goto_myclass'");
    target.gotoMyclass = finder.castView(view, R.id.goto_myclass, "field 'goto_myclass'");
  }

  @Override public void unbind(T target) {
    target.linearTeacherList = null;
    target.teacherName = null;
    target.teacherImg = null;
    target.gotoMyclass = null;
  }
}
