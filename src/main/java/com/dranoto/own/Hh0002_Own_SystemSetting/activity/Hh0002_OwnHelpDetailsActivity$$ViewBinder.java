/*
 * Binds the help details screen the same way as the feedback one. bind finds the help title, help
 * content and header TextViews by id, casts them into the target's fields and gives the back image
 * a debounced listener that calls target.back. unbind sets those three fields back to null, while
 * the listener stays attached.
 */
package com.dranoto.own.Hh0002_Own_SystemSetting.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh0002_OwnHelpDetailsActivity$$ViewBinder<T extends com.dranoto.own.Hh0002_Own_SystemSetting.activity.Hh0002_OwnHelpDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.helpdetails_title, "field 'helpdetails_title'");
    target.helpTitle = finder.castView(view, R.id.helpdetails_title, "field 'helpdetails_title'");
    view = finder.findRequiredView(source, R.id.input_helpdetails, "field 'input_helpdetails'");
    target.helpContent = finder.castView(view, R.id.input_helpdetails, "field 'input_helpdetails'");
    view = finder.findRequiredView(source, R.id.text_top_title, "field 'mTextTopTitle'");
    target.topTitle = finder.castView(view, R.id.text_top_title, "field 'mTextTopTitle'");
    view = finder.findRequiredView(source, R.id.image_top_back, "method 'back'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a quick double tap calls back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.back(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.helpTitle = null;
    target.helpContent = null;
    target.topTitle = null;
  }
}
