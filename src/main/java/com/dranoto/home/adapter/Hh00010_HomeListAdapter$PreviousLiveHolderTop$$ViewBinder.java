/*
 * Fills a PreviousLiveHolderTop's previousLiveMoreLayout with the required
 * hh00012_living_all_list_more view as a LinearLayout. bind throws if the id is absent or the view
 * is another class, and unbind sets the field to null.
 */
package com.dranoto.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh00010_HomeListAdapter$PreviousLiveHolderTop$$ViewBinder<T extends Hh00010_HomeListAdapter.PreviousLiveHolderTop> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hh00012_living_all_list_more, "field 'hh00012_living_all_list_more'");
    target.previousLiveMoreLayout = finder.castView(view, R.id.hh00012_living_all_list_more, "field 'hh00012_living_all_list_more'");
  }

  @Override public void unbind(T target) {
    target.previousLiveMoreLayout = null;
  }
}
