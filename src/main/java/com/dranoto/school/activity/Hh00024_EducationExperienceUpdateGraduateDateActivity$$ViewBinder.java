/*
 * Wires the graduation-date screen's views for ButterKnife. bind looks up the title TextView and
 * stores it in the activity, and attaches debounced click listeners that forward the save and back
 * views to conservation and back. unbind clears only that stored field.
 */
package com.dranoto.school.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh00024_EducationExperienceUpdateGraduateDateActivity$$ViewBinder<T extends Hh00024_EducationExperienceUpdateGraduateDateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_top_title, "field 'text_top_title'");
    target.topTitleText = finder.castView(view, R.id.text_top_title, "field 'text_top_title'");
    // findRequiredView stops binding with an error if the layout lacks this id. The debouncing
    // listener drops clicks fired in quick succession, so one tap saves once.
    view = finder.findRequiredView(source, R.id.conservation, "method 'conservation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.conservation(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.topTitleText = null;
  }
}
