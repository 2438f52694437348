/*
 * Binds the ship-schedule activity to its layout: bind finds each required view in the source,
 * casts it and stores it in the activity's fields, then connects three clickable views to activity
 * methods through debouncing listeners. unbind clears the stored view fields.
 */
package com.dranoto.square.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh31013_ShipTimeActivity$$ViewBinder<T extends Hh31013_ShipTimeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not in the source, and the quoted string names the
    // member in that error message.
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.text_top_title, "field 'text_top_title'");
    target.titleView = finder.castView(view, R.id.text_top_title, "field 'text_top_title'");
    view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so rapid taps call back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.image_supply_add, "method 'image_supply_add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.image_supply_add(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.image_home_search_linear, "method 'image_home_search_linear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.image_home_search_linear(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the three view fields are cleared here; the click listeners set in bind stay attached
    // to their views.
    target.tabLayout = null;
    target.viewPager = null;
    target.titleView = null;
  }
}
