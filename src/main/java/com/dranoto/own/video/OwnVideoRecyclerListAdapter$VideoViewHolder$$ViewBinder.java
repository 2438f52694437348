/*
 * Connects a VideoViewHolder's seven view fields to the views with matching ids inside its row,
 * and disconnects them again. bind looks up each id through the Finder and casts the result to the
 * field's type. unbind nulls the same seven fields so the holder stops referencing the row's
 * views.
 */
package com.dranoto.own.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranoto.R;

public class OwnVideoRecyclerListAdapter$VideoViewHolder$$ViewBinder<T extends OwnVideoRecyclerListAdapter.VideoViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is missing, so every field is
    // non-null once bind returns. The string only labels the error message.
    view = finder.findRequiredView(source, R.id.linear_item_home_latest_container, "field 'mLinearItemLatestContainer'");
    // castView casts to the type of the target field, so a layout view of an incompatible class
    // fails here rather than at first use.
    target.itemContainer = finder.castView(view, R.id.linear_item_home_latest_container, "field 'mLinearItemLatestContainer'");
    view = finder.findRequiredView(source, R.id.image_home_latest, "field 'mImageHomeLatest'");
    target.coverImage = finder.castView(view, R.id.image_home_latest, "field 'mImageHomeLatest'");
    view = finder.findRequiredView(source, R.id.video_avator, "field 'mVideoAvator'");
    target.avatarImage = finder.castView(view, R.id.video_avator, "field 'mVideoAvator'");
    view = finder.findRequiredView(source, R.id.text_home_latest_name, "field 'mTextHomeLatestName'");
    target.nameText = finder.castView(view, R.id.text_home_latest_name, "field 'mTextHomeLatestName'");
    view = finder.findRequiredView(source, R.id.text_home_latest_location, "field 'getmTextHomeLatestLocation'");
    target.locationText = finder.castView(view, R.id.text_home_latest_location, "field 'getmTextHomeLatestLocation'");
    view = finder.findRequiredView(source, R.id.video_comment_num, "field 'mVideoCommentNum'");
    target.commentNumText = finder.castView(view, R.id.video_comment_num, "field 'mVideoCommentNum'");
    view = finder.findRequiredView(source, R.id.video_title, "field 'mVideoTitle'");
    target.titleText = finder.castView(view, R.id.video_title, "field 'mVideoTitle'");
  }

  /**
   * Must cover the same fields as bind, or a field left out keeps its view referenced after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.itemContainer = null;
    target.coverImage = null;
    target.avatarImage = null;
    target.nameText = null;
    target.locationText = null;
    target.commentNumText = null;
    target.titleText = null;
  }
}
