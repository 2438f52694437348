/*
 * Assigns the detail holder's button, name, image and detail-area fields from the inflated row by
 * id, and nulls them on unbind. The holder constructor triggers it with ButterKnife.bind.
 */
package com.dranoto.teacher_student.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh12001_MyTeacherListAdapter$TeacherListDetailHolder$$ViewBinder<T extends Hh12001_MyTeacherListAdapter.TeacherListDetailHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup uses findRequiredView, which throws citing the quoted field text if the row has
    // no such id. castView then checks the widget type, so a layout mismatch fails when the holder
    // is created.
    View view;
    view = finder.findRequiredView(source, R.id.master, "field 'master'");
    target.masterButton = finder.castView(view, R.id.master, "field 'master'");
    view = finder.findRequiredView(source, R.id.teacher_name, "field 'teacher_name'");
    target.teacherNameView = finder.castView(view, R.id.teacher_name, "field 'teacher_name'");
    view = finder.findRequiredView(source, R.id.teacher_img, "field 'teacher_img'");
    target.teacherImageView = finder.castView(view, R.id.teacher_img, "field 'teacher_img'");
    view = finder.findRequiredView(source, R.id.teacher_list_detail_linear, "field 'teacher_list_detail_linear'");
    target.detailLayout = finder.castView(view, R.id.teacher_list_detail_linear, "field 'teacher_list_detail_linear'");
  }

  @Override
  public void unbind(T target) {
    // Resets the four fields bind filled, releasing the holder's hold on the row views.
    target.masterButton = null;
    target.teacherNameView = null;
    target.teacherImageView = null;
    target.detailLayout = null;
  }
}
