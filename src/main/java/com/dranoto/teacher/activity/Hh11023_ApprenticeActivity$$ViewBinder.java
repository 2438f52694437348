/*
 * Binds the apprentice screen's title TextView, TabLayout and ViewPager into the target activity's
 * fields and wires the back image to its back method through a debounced listener. unbind clears
 * the three view fields. The quoted names in the lookups only label the error raised when a
 * required view is missing or has the wrong type.
 */
package com.dranoto.teacher.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh11023_ApprenticeActivity$$ViewBinder<T extends Hh11023_ApprenticeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_top_title, "field 'text_top_title'");
    target.titleView = finder.castView(view, R.id.text_top_title, "field 'text_top_title'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.back(p0);
      }
    });
  }

  /**
   * Leaves the back listener attached; only the field references are dropped.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
