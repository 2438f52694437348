/*
 * Binds the help-and-feedback host screen. bind finds the TabLayout, ViewPager and header TextView
 * and casts them into the target's fields. It then registers debounced listeners on two images:
 * back calls target.back and the add image calls target.image_supply_add. unbind nulls only the
 * three view fields.
 */
package com.dranoto.own.Hh0002_Own_SystemSetting.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh0002_Own_HelpAndFeedback_Activity$$ViewBinder<T extends com.dranoto.own.Hh0002_Own_SystemSetting.activity.Hh0002_Own_HelpAndFeedback_Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    // The description strings only feed the error that findRequiredView raises for a missing id,
    // so they need not match the target's field names.
    view = finder.findRequiredView(source, R.id.text_top_title, "field 'text_top_title'");
    target.topTitle = finder.castView(view, R.id.text_top_title, "field 'text_top_title'");
    view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.back(v);
      }
    });
    // Both click targets are required, so the layout must contain image_supply_add as well as
    // image_back, or binding throws.
    view = finder.findRequiredView(source, R.id.image_supply_add, "method 'image_supply_add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.image_supply_add(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tabLayout = null;
    target.viewPager = null;
    target.topTitle = null;
  }
}
