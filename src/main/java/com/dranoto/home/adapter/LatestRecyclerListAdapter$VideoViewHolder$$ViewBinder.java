/*
 * Finds the five views of one latest-list row by id and assigns them to the fields of
 * LatestRecyclerListAdapter.VideoViewHolder, clearing them again on unbind.
 */
package com.dranoto.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranoto.R;

public class LatestRecyclerListAdapter$VideoViewHolder$$ViewBinder<T extends LatestRecyclerListAdapter.VideoViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field string if an id is absent from the row, and
   * castView converts each view to its field type: ImageView for image, LinearLayout for container
   * and TextView for the three texts.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.linear_item_home_latest_container, "field 'mLinearItemLatestContainer'");
    target.container = finder.castView(view, R.id.linear_item_home_latest_container, "field 'mLinearItemLatestContainer'");
    view = finder.findRequiredView(source, R.id.image_home_latest, "field 'mImageHomeLatest'");
    target.image = finder.castView(view, R.id.image_home_latest, "field 'mImageHomeLatest'");
    view = finder.findRequiredView(source, R.id.text_home_latest_name, "field 'mTextHomeLatestName'");
    target.nameText = finder.castView(view, R.id.text_home_latest_name, "field 'mTextHomeLatestName'");
    view = finder.findRequiredView(source, R.id.text_home_latest_location, "field 'getmTextHomeLatestLocation'");
    target.locationText = finder.castView(view, R.id.text_home_latest_location, "field 'getmTextHomeLatestLocation'");
    view = finder.findRequiredView(source, R.id.latest_video_status, "field 'mLatestVideoStatus'");
    target.statusText = finder.castView(view, R.id.latest_video_status, "field 'mLatestVideoStatus'");
  }

  /**
   * Releases the view references held by the holder.
   */
  @Override public void unbind(T target) {
    target.container = null;
    target.image = null;
    target.nameText = null;
    target.locationText = null;
    target.statusText = null;
  }
}
