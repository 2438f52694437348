/*
 * Fills a BeforeClassHolder's image, start-time and title fields from its item view by id, and
 * throws if any of the three views is absent or not of the field's type. unbind nulls all three so
 * the holder drops its view references.
 */
package com.dranoto.teacher.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh11001_TeacherHomeAdapter$BeforeClassHolder$$ViewBinder<T extends Hh11001_TeacherHomeAdapter.BeforeClassHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in field order, so the first missing view stops binding before the later fields
   * are set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.beforeClassImg = finder.castView((View) finder.findRequiredView(source, R.id.before_class_img, "field 'before_class_img'"), R.id.before_class_img, "field 'before_class_img'");
    target.startTime = finder.castView((View) finder.findRequiredView(source, R.id.start_time, "field 'start_time'"), R.id.start_time, "field 'start_time'");
    target.beforeClassTitle = finder.castView((View) finder.findRequiredView(source, R.id.before_class_title, "field 'before_class_title'"), R.id.before_class_title, "field 'before_class_title'");
  }

  @Override public void unbind(T target) {
    target.beforeClassImg = null;
    target.startTime = null;
    target.beforeClassTitle = null;
  }
}
