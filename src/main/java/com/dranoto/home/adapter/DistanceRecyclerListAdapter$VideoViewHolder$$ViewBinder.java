/*
 * Looks up each view of a distance-list row by resource id in the source view and stores it, cast
 * to its field's type, in the matching VideoViewHolder field. unbind clears the same six fields,
 * so the holder stops holding the row's views.
 */
package com.dranoto.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class DistanceRecyclerListAdapter$VideoViewHolder$$ViewBinder<T extends DistanceRecyclerListAdapter.VideoViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the row layout,
    // and the quoted text only labels that failure.
    view = finder.findRequiredView(source, R.id.linear_item_home_latest_container, "field 'mLinearItemLatestContainer'");
    // castView casts to the declared type of container, so the view at this id in the layout must
    // be a LinearLayout.
    target.container = finder.castView(view, R.id.linear_item_home_latest_container, "field 'mLinearItemLatestContainer'");
    view = finder.findRequiredView(source, R.id.image_home_latest, "field 'mImageHomeLatest'");
    target.image = finder.castView(view, R.id.image_home_latest, "field 'mImageHomeLatest'");
    view = finder.findRequiredView(source, R.id.text_home_latest_name, "field 'mTextHomeLatestName'");
    target.name = finder.castView(view, R.id.text_home_latest_name, "field 'mTextHomeLatestName'");
    view = finder.findRequiredView(source, R.id.text_home_latest_location, "field 'getmTextHomeLatestLocation'");
    target.location = finder.castView(view, R.id.text_home_latest_location, "field 'getmTextHomeLatestLocation'");
    view = finder.findRequiredView(source, R.id.latest_video_status, "field 'mLatestVideoStatus'");
    target.status = finder.castView(view, R.id.latest_video_status, "field 'mLatestVideoStatus'");
    view = finder.findRequiredView(source, R.id.text_home_latest_distance, "field 'mTextHomeLatestDistance'");
    target.distance = finder.castView(view, R.id.text_home_latest_distance, "field 'mTextHomeLatestDistance'");
  }

  /**
   * Clears exactly the six fields that bind filled; a field added to bind must also be nulled
   * here.
   */
  @Override public void unbind(T target) {
    target.container = null;
    target.image = null;
    target.name = null;
    target.location = null;
    target.status = null;
    target.distance = null;
  }
}
