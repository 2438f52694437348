/*
 * Fills a VideoViewHolder's livingRecycler with the required recyclerView_previous_live view, the
 * id shared by the three carousel holders built from one layout. bind throws if the view is
 * missing, and unbind nulls the field.
 */
package com.dranoto.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh00010_HomeListAdapter$VideoViewHolder$$ViewBinder<T extends Hh00010_HomeListAdapter.VideoViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView_previous_live, "field 'recyclerView_previous_live'");
    target.livingRecycler = finder.castView(view, R.id.recyclerView_previous_live, "field 'recyclerView_previous_live'");
  }

  @Override public void unbind(T target) {
    target.livingRecycler = null;
  }
}
