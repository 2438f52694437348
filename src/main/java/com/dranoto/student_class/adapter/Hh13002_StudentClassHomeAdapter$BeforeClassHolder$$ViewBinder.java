/*
 * Attaches the four views of a BeforeClassHolder in one pass. bind finds each required id, casts
 * it to ImageView or TextView and writes it into the matching holder field, and unbind nulls the
 * same four fields. The adapter needs all of them set before it sizes coverImage and toggles the
 * visibility of payStatusView.
 */
package com.dranoto.student_class.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh13002_StudentClassHomeAdapter$BeforeClassHolder$$ViewBinder<T extends Hh13002_StudentClassHomeAdapter.BeforeClassHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view of the wrong class makes the finder throw, so the item layout must
    // contain all four ids with these view classes.
    view = finder.findRequiredView(source, R.id.before_class_img, "field 'before_class_img'");
    target.coverImage = (ImageView) finder.castView(view, R.id.before_class_img, "field 'before_class_img'");
    view = finder.findRequiredView(source, R.id.start_time, "field 'start_time'");
    target.startTimeView = (TextView) finder.castView(view, R.id.start_time, "field 'start_time'");
    view = finder.findRequiredView(source, R.id.before_class_title, "field 'before_class_title'");
    target.classTitleView = (TextView) finder.castView(view, R.id.before_class_title, "field 'before_class_title'");
    view = finder.findRequiredView(source, R.id.text_vedio_pay, "field 'text_vedio_pay'");
    target.payStatusView = (TextView) finder.castView(view, R.id.text_vedio_pay, "field 'text_vedio_pay'");
  }

  @Override public void unbind(T target) {
    target.coverImage = null;
    target.startTimeView = null;
    target.classTitleView = null;
    target.payStatusView = null;
  }
}
