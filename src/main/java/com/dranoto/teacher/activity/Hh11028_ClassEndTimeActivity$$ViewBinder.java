/*
 * Connects Hh11028_ClassEndTimeActivity to its views. bind looks up the title text view and stores
 * it in titleView. It then attaches debounced click listeners that call conservation for the save
 * view and back for the back view. Each lookup throws if its view is missing. unbind clears only
 * titleView.
 */
package com.dranoto.teacher.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh11028_ClassEndTimeActivity$$ViewBinder<T extends Hh11028_ClassEndTimeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_top_title, "field 'text_top_title'");
    target.titleView = finder.castView(view, R.id.text_top_title, "field 'text_top_title'");
    view = finder.findRequiredView(source, R.id.conservation, "method 'conservation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.conservation(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.back(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleView = null;
  }
}
