/*
 * Fills a VideosZoneHolder's zoneRecycler with the required recyclerView_videos_zone view from its
 * own list layout. bind throws if the id is missing or is not a RecyclerView, and unbind nulls the
 * field.
 */
package com.dranoto.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh00010_HomeListAdapter$VideosZoneHolder$$ViewBinder<T extends Hh00010_HomeListAdapter.VideosZoneHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView_videos_zone, "field 'recyclerView_videos_zone'");
    target.zoneRecycler = finder.castView(view, R.id.recyclerView_videos_zone, "field 'recyclerView_videos_zone'");
  }

  @Override public void unbind(T target) {
    target.zoneRecycler = null;
  }
}
