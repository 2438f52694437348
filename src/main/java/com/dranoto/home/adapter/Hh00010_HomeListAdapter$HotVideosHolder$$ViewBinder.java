/*
 * Fills a HotVideosHolder's hotVideosRecycler with the required recyclerView_previous_live view.
 * This is the same id the living and previous-live holders use, since all three inflate one
 * layout. unbind nulls the field again.
 */
package com.dranoto.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh00010_HomeListAdapter$HotVideosHolder$$ViewBinder<T extends Hh00010_HomeListAdapter.HotVideosHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView_previous_live, "field 'recyclerView_previous_live'");
    target.hotVideosRecycler = finder.castView(view, R.id.recyclerView_previous_live, "field 'recyclerView_previous_live'");
  }

  @Override public void unbind(T target) {
    target.hotVideosRecycler = null;
  }
}
