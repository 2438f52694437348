/*
 * Connects FirstOpenActivity to its layout for ButterKnife. bind looks up the pager, stores it in
 * guidePager, and routes clicks on the enter button to target.enter(). unbind only clears the
 * field.
 */
package com.dranoto;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class FirstOpenActivity$$ViewBinder<T extends com.dranoto.FirstOpenActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.guidePager = finder.castView((View) finder.findRequiredView(source, R.id.first_open_pager, "field 'guidePager'"), R.id.first_open_pager, "field 'guidePager'");
    view = finder.findRequiredView(source, R.id.btn_first_open_enter, "method 'enter'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so enter() is not
    // run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enter();
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the field is cleared here. The click listener stays attached to the view.
    target.guidePager = null;
  }
}
