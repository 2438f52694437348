/*
 * Binds the home fragment's ViewPager field and sends taps on the search image to homeSearch,
 * passing along the tapped view. unbind clears only viewPager, because the search image has no
 * field and keeps its listener.
 */
package com.dranoto.home.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh0001_HomeFragment$$ViewBinder<T extends Hh0001_HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    // The search image is looked up only to attach the listener, but findRequiredView still
    // requires it to be in the layout.
    view = finder.findRequiredView(source, R.id.image_home_search, "method 'homeSearch'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.homeSearch(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
  }
}
