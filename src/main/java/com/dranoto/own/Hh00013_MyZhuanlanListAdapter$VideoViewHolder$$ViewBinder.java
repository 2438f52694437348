/*
 * Looks up each of the five views of one video row by id and stores it in the matching
 * VideoViewHolder field, then sets those fields back to null in unbind.
 */
package com.dranoto.own;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh00013_MyZhuanlanListAdapter$VideoViewHolder$$ViewBinder<T extends Hh00013_MyZhuanlanListAdapter.VideoViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with an error naming the quoted label if an id is absent from the
    // inflated row, so the item layout must contain all five ids; castView then casts to the
    // field's type.
    View view;
    view = finder.findRequiredView(source, R.id.linear_item_home_latest_container_zhuanlan, "field 'mLinearItemZhuanlanContainer'");
    target.containerLayout = finder.castView(view, R.id.linear_item_home_latest_container_zhuanlan, "field 'mLinearItemZhuanlanContainer'");
    view = finder.findRequiredView(source, R.id.image_videos_zhuanlan, "field 'mImageVideos'");
    target.imageVideos = finder.castView(view, R.id.image_videos_zhuanlan, "field 'mImageVideos'");
    view = finder.findRequiredView(source, R.id.video_create_time_zhuanlan, "field 'mVideoCreateTime'");
    target.createTimeView = finder.castView(view, R.id.video_create_time_zhuanlan, "field 'mVideoCreateTime'");
    view = finder.findRequiredView(source, R.id.video_title_zhuanlan, "field 'mVideoTitle'");
    target.titleView = finder.castView(view, R.id.video_title_zhuanlan, "field 'mVideoTitle'");
    view = finder.findRequiredView(source, R.id.video_edit, "field 'video_edit'");
    target.editView = finder.castView(view, R.id.video_edit, "field 'video_edit'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields set in bind, dropping the holder's references to its views.
    target.containerLayout = null;
    target.imageVideos = null;
    target.createTimeView = null;
    target.titleView = null;
    target.editView = null;
  }
}
