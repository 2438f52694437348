/*
 * Wires the relogin screen: bind finds the required return_but view in source and gives it a
 * debounced click listener that calls the activity's return_but method.
 */
package com.dranoto;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class Hh000_ReloginActivity$$ViewBinder<T extends Hh000_ReloginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.return_but, "method 'return_but'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.return_but();
      }
    });
  }

  /**
   * No fields are stored by bind, so there is nothing to clear here.
   */
  @Override public void unbind(T target) {
  }
}
