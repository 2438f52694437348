/*
 * Butter Knife binder for the class-name screen: bind looks up the title and name-edit views in
 * source and stores them in the activity's fields. It then attaches click handlers that forward
 * the back and save views to the activity's back and conservation methods.
 */
package com.dranoto.teacher.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh11003_CreateClassClassNameActivity$$ViewBinder<T extends Hh11003_CreateClassClassNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from source, so
    // the layout must contain every id used here.
    view = finder.findRequiredView(source, R.id.text_top_title, "field 'text_top_title'");
    target.topTitle = finder.castView(view, R.id.text_top_title, "field 'text_top_title'");
    view = finder.findRequiredView(source, R.id.class_name_edit, "field 'class_name_edit'");
    target.classNameEdit = finder.castView(view, R.id.class_name_edit, "field 'class_name_edit'");
    view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.back(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.conservation, "method 'conservation'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.conservation(clicked);
        }
      });
  }

  /**
   * Only the two fields are cleared; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.topTitle = null;
    target.classNameEdit = null;
  }
}
