/*
 * Butter Knife binder for the start-time screen: it resolves only the title view into a field and
 * forwards clicks on the save and back views to conservation and back. The date and time rows are
 * wired by the activity itself.
 */
package com.dranoto.teacher.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh11005_ClassStartTimeActivity$$ViewBinder<T extends Hh11005_ClassStartTimeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_top_title, "field 'text_top_title'");
    target.topTitle = finder.castView(view, R.id.text_top_title, "field 'text_top_title'");
    // Both click ids must exist in the layout, or bind fails.
    view = finder.findRequiredView(source, R.id.conservation, "method 'conservation'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.conservation(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.back(clicked);
        }
      });
  }

  /**
   * Only topTitle is cleared; both click listeners remain attached.
   */
  @Override public void unbind(T target) {
    target.topTitle = null;
  }
}
