/*
 * Connects the build-time screen's views to the activity. bind finds the title text view and
 * stores it in the target's titleText field. It also sends clicks on the conservation and
 * image_back views to the target's conservation and back methods. unbind clears only titleText,
 * because the click listeners stay on the views themselves.
 */
package com.dranoto.square.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh31024_UpdateShipCreateTimeActivity$$ViewBinder<T extends com.dranoto.square.activity.Hh31024_UpdateShipCreateTimeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, quoting the given description, if the id is not in the layout, so
    // this layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.text_top_title, "field 'text_top_title'");
    target.titleText = finder.castView(view, R.id.text_top_title, "field 'text_top_title'");
    view = finder.findRequiredView(source, R.id.conservation, "method 'conservation'");
    // A debouncing listener drops clicks that come too close after the previous one, so a quick
    // double tap does not run conservation twice.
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
