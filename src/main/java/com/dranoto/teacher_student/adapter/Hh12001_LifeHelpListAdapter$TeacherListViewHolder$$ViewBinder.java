/*
 * Links the row holder's layout, name, image and button fields to views in its inflated row by id,
 * and later nulls them. It runs when the holder constructor calls ButterKnife.bind.
 */
package com.dranoto.teacher_student.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh12001_LifeHelpListAdapter$TeacherListViewHolder$$ViewBinder<T extends Hh12001_LifeHelpListAdapter.TeacherListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws, citing the quoted field text, when an id is absent from the row.
    // castView checks the found view against the field's type before assignment.
    View view;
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
    // Clears each reference bind stored, so the holder no longer holds the row's widgets.
    target.teacherListLayout = null;
    target.teacherNameView = null;
    target.teacherImageView = null;
    target.masterButton = null;
  }
}
