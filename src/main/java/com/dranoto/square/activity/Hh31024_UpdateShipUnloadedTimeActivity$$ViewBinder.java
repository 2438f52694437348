/*
 * Connects the unloaded-time screen's views to the activity. bind finds the title text view and
 * stores it in titleText. It also sends debounced clicks on the conservation and image_back views
 * to the target's conservation and back methods. unbind clears titleText only, and the listeners
 * remain attached to the views.
 */
package com.dranoto.square.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh31024_UpdateShipUnloadedTimeActivity$$ViewBinder<T extends Hh31024_UpdateShipUnloadedTimeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails with the quoted description if the id is missing, so the layout must contain all three
    // ids.
    view = finder.findRequiredView(source, R.id.text_top_title, "field 'text_top_title'");
    target.titleText = finder.castView(view, R.id.text_top_title, "field 'text_top_title'");
    view = finder.findRequiredView(source, R.id.conservation, "method 'conservation'");
    // Clicks arriving too soon after the previous one are dropped, so one tap saves only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.conservation(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.titleText = null;
  }
}
