/*
 * Binds the job-seeking screen's tab layout, view pager and header title to the activity, and
 * forwards clicks on the back, add and search icons to its handlers through debounced listeners.
 * All three views must exist in the layout, or bind throws.
 */
package com.dranoto.square.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh31007_GetJobActivity$$ViewBinder<T extends Hh31007_GetJobActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only labels the error if the view is missing; the value is stored in
    // the tabLayout field.
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.text_top_title, "field 'text_top_title'");
    target.topTitle = finder.castView(view, R.id.text_top_title, "field 'text_top_title'");
    view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_supply_add, "method 'image_supply_add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.image_supply_add(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_home_search_linear, "method 'image_home_search_linear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.image_home_search_linear(p0);
      }
    });
  }

  /**
   * Clears the three stored views; the three click handlers stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.tabLayout = null;
    target.viewPager = null;
    target.topTitle = null;
  }
}
