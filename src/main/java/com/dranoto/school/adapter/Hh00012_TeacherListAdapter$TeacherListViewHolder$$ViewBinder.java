/*
 * Fills the teacher row holder's three view fields from source: the row container, the name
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

public class Hh00012_TeacherListAdapter$TeacherListViewHolder$$ViewBinder<T extends Hh00012_TeacherListAdapter.TeacherListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    target.linearTeacherList = finder.castView((View) finder.findRequiredView(source, R.id.linear_teacher_list, "field 'linear_teacher_list'"), R.id.linear_teacher_list, "field 'linear_teacher_list'");


    target.teacherNameView = finder.castView((View) finder.findRequiredView(source, R.id.teacher_name, "field 'teacher_name'"), R.id.teacher_name, "field 'teacher_name'");

    target.teacherImageView = finder.castView((View) finder.findRequiredView(source, R.id.teacher_img, "field 'teacher_img'"), R.id.teacher_img, "field 'teacher_img'");



  }

  /**
   * Only references are cleared; bind attached no listeners that would need removing.
   */
  @Override
  public void unbind(T target) {

    target.linearTeacherList = null;
    target.teacherNameView = null;
    target.teacherImageView = null;
   



  }
}
