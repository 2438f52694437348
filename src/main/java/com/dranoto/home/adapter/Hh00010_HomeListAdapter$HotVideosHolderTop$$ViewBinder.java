/*
 * Fills a HotVideosHolderTop's hotVideosMoreLayout with the required hh00012_edio_list_more view,
 * cast to LinearLayout. bind throws when the id is missing or the view is another class, and
 * unbind nulls the field.
 */
package com.dranoto.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh00010_HomeListAdapter$HotVideosHolderTop$$ViewBinder<T extends Hh00010_HomeListAdapter.HotVideosHolderTop> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hh00012_edio_list_more, "field 'hh00012_edio_list_more'");
    target.hotVideosMoreLayout = finder.castView(view, R.id.hh00012_edio_list_more, "field 'hh00012_edio_list_more'");
  }

  @Override public void unbind(T target) {
    target.hotVideosMoreLayout = null;
  }
}
