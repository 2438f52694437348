/*
 * Populates the five view fields of a BeginStartClassNewHolder from its layout. bind looks up each
 * required id, casts it to ImageView or TextView and assigns it, and unbind returns every one of
 * those fields to null. The adapter then sizes coverImage, fills the two time views and the title,
 * and sets the text and color of livingStatusView.
 */
package com.dranoto.student_class.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh13002_StudentClassHomeAdapter$BeginStartClassNewHolder$$ViewBinder<T extends Hh13002_StudentClassHomeAdapter.BeginStartClassNewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.begin_class_img, "field 'begin_class_img'");
    target.coverImage = (ImageView) finder.castView(view, R.id.begin_class_img, "field 'begin_class_img'");
    view = finder.findRequiredView(source, R.id.begin_time, "field 'begin_time'");
    target.beginTimeView = (TextView) finder.castView(view, R.id.begin_time, "field 'begin_time'");
    view = finder.findRequiredView(source, R.id.end_time, "field 'end_time'");
    target.endTimeView = (TextView) finder.castView(view, R.id.end_time, "field 'end_time'");
    view = finder.findRequiredView(source, R.id.class_title, "field 'class_title'");
    target.classTitleView = (TextView) finder.castView(view, R.id.class_title, "field 'class_title'");
    // is_living must be a TextView, because the adapter writes both the live and the upcoming
    // status text and color into it.
    view = finder.findRequiredView(source, R.id.is_living, "field 'is_living'");
    target.livingStatusView = (TextView) finder.castView(view, R.id.is_living, "field 'is_living'");
  }

  @Override public void unbind(T target) {
    target.coverImage = null;
    target.beginTimeView = null;
    target.endTimeView = null;
    target.classTitleView = null;
    target.livingStatusView = null;
  }
}
