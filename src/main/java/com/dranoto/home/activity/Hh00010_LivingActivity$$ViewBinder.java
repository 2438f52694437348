/*
 * Binds the live-room screen's views: bind looks up three required views in the source by id,
 * casts them into the target's fields and attaches a debounced click listener on the back image
 * that calls target.back. unbind nulls those three fields so the target keeps no view references
 * after teardown.
 */
package com.dranoto.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh00010_LivingActivity$$ViewBinder<T extends Hh00010_LivingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if an id is absent, so the layout must contain all four ids used
    // here.
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_video, "field 'mSwipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout_video, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView_video, "field 'mRecyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView_video, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.text_top_title, "field 'mTextTopTitle'");
    target.textTopTitle = finder.castView(view, R.id.text_top_title, "field 'mTextTopTitle'");
    view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a burst of taps calls back
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the click listener stays attached to the back
    // view.
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.textTopTitle = null;
  }
}
