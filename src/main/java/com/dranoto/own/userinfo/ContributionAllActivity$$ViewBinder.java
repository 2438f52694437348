/*
 * Connects a ContributionAllActivity to its layout. bind stores the tab bar and the pager found by
 * id in the activity's fields, and sends taps on the back image to back through a debouncing
 * listener. unbind nulls the two view fields.
 */
package com.dranoto.own.userinfo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class ContributionAllActivity$$ViewBinder<T extends ContributionAllActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw, and the quoted text names the field in that
    // message.
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.back(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tabLayout = null;
    target.viewPager = null;
  }
}
