/*
 * Fills the five view fields of a BeginStartClassNewHolder (image, begin and end times, title and
 * live-status label) by looking each id up in the item view. It throws as soon as one is missing
 * or of the wrong type, and unbind nulls all five.
 */
package com.dranoto.teacher.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh11001_TeacherHomeAdapter$BeginStartClassNewHolder$$ViewBinder<T extends Hh11001_TeacherHomeAdapter.BeginStartClassNewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The five lookups run in order, so a failure partway leaves the earlier fields set and the
   * later ones unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.beginClassImg = finder.castView((View) finder.findRequiredView(source, R.id.begin_class_img, "field 'begin_class_img'"), R.id.begin_class_img, "field 'begin_class_img'");
    target.beginTime = finder.castView((View) finder.findRequiredView(source, R.id.begin_time, "field 'begin_time'"), R.id.begin_time, "field 'begin_time'");
    target.endTime = finder.castView((View) finder.findRequiredView(source, R.id.end_time, "field 'end_time'"), R.id.end_time, "field 'end_time'");
    target.classTitle = finder.castView((View) finder.findRequiredView(source, R.id.class_title, "field 'class_title'"), R.id.class_title, "field 'class_title'");
    target.isLiving = finder.castView((View) finder.findRequiredView(source, R.id.is_living, "field 'is_living'"), R.id.is_living, "field 'is_living'");
  }

  @Override public void unbind(T target) {
    target.beginClassImg = null;
    target.beginTime = null;
    target.endTime = null;
    target.classTitle = null;
    target.isLiving = null;
  }
}
