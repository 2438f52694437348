/*
 * Looks up the row holder's layout, name, image and button views by id in the inflated row,
 * assigns them to its fields, and nulls them on unbind. It is started by ButterKnife.bind in the
 * holder constructor.
 */
package com.dranoto.teacher_student.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh12001_StudyHelpListAdapter$TeacherListViewHolder$$ViewBinder<T extends Hh12001_StudyHelpListAdapter.TeacherListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws, naming the quoted field, when the id is missing from the row.
    // castView checks the type before each field is set.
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
    // Nulls every field assigned in bind, so the holder drops its row widget references.
    target.teacherListLayout = null;
    target.teacherNameView = null;
    target.teacherImageView = null;
    target.masterButton = null;
  }
}
