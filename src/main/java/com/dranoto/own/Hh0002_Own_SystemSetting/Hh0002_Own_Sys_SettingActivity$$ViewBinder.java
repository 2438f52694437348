/*
 * Binds the settings screen. titleText is looked up by id and cast to its field type. The back,
 * help-and-feedback and about views each get a DebouncingOnClickListener that calls the matching
 * activity method. unbind clears only titleText, because the clickable views are kept in no field.
 */
package com.dranoto.own.Hh0002_Own_SystemSetting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh0002_Own_Sys_SettingActivity$$ViewBinder<T extends com.dranoto.own.Hh0002_Own_SystemSetting.Hh0002_Own_Sys_SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Looks up and casts in one step; a missing text_top_title fails here, with the field named in
    // the message.
    target.titleText = finder.castView((View) finder.findRequiredView(source, R.id.text_top_title, "field 'titleText'"), R.id.text_top_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.image_top_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_setting_help_feedback, "method 'helpAndFeedback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.helpAndFeedback(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_setting_about, "method 'about'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.about(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleText = null;
  }
}
