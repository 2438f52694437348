/*
 * Binds Hh00023_EducationExperienceUpdateGoToSchoolDateActivity for ButterKnife. Only the title
 * view is a field; the save and back views are wired to conservation and back through debounced
 * click listeners. The activity finds and wires the date and time rows itself, and unbind clears
 * just the title field.
 */
package com.dranoto.school.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh00023_EducationExperienceUpdateGoToSchoolDateActivity$$ViewBinder<T extends Hh00023_EducationExperienceUpdateGoToSchoolDateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_top_title, "field 'text_top_title'");
    target.topTitleText = finder.castView(view, R.id.text_top_title, "field 'text_top_title'");
    view = finder.findRequiredView(source, R.id.conservation, "method 'conservation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.conservation(v);
      }
    });
    view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.topTitleText = null;
  }
}
