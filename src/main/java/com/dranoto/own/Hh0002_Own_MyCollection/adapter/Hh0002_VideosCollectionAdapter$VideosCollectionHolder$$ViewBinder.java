/*
 * Binds the seven views of one collected-video card into a VideosCollectionHolder: bind finds each
 * id in the card view, stops with an error when one is missing, and casts it to the type of the
 * field it fills, while unbind sets all seven fields back to null.
 */
package com.dranoto.own.Hh0002_Own_MyCollection.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh0002_VideosCollectionAdapter$VideosCollectionHolder$$ViewBinder<T extends Hh0002_VideosCollectionAdapter.VideosCollectionHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted text in each lookup only appears in the error message, and it need not match the
   * name of the field being set.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The container is bound because the adapter attaches the card's click listener to it.
    view = finder.findRequiredView(source, R.id.linear_item_home_latest_container, "field 'mLinearItemLatestContainer'");
    target.linearContainer = finder.castView(view, R.id.linear_item_home_latest_container, "field 'mLinearItemLatestContainer'");
    view = finder.findRequiredView(source, R.id.image_home_latest, "field 'mImageHomeLatest'");
    target.imageHomeLatest = finder.castView(view, R.id.image_home_latest, "field 'mImageHomeLatest'");
    view = finder.findRequiredView(source, R.id.video_avator, "field 'mVideoAvator'");
    target.videoAvatar = finder.castView(view, R.id.video_avator, "field 'mVideoAvator'");
    view = finder.findRequiredView(source, R.id.text_home_latest_name, "field 'mTextHomeLatestName'");
    target.textHomeLatestName = finder.castView(view, R.id.text_home_latest_name, "field 'mTextHomeLatestName'");
    view = finder.findRequiredView(source, R.id.text_home_latest_location, "field 'getmTextHomeLatestLocation'");
    target.textHomeLatestLocation = finder.castView(view, R.id.text_home_latest_location, "field 'getmTextHomeLatestLocation'");
    view = finder.findRequiredView(source, R.id.video_comment_num, "field 'mVideoCommentNum'");
    target.videoCommentNum = finder.castView(view, R.id.video_comment_num, "field 'mVideoCommentNum'");
    view = finder.findRequiredView(source, R.id.video_title, "field 'mVideoTitle'");
    target.videoTitle = finder.castView(view, R.id.video_title, "field 'mVideoTitle'");
  }

  /**
   * Clears exactly the fields that bind set, so the holder no longer refers to the card's views.
   */
  @Override public void unbind(T target) {
    target.linearContainer = null;
    target.imageHomeLatest = null;
    target.videoAvatar = null;
    target.textHomeLatestName = null;
    target.textHomeLatestLocation = null;
    target.videoCommentNum = null;
    target.videoTitle = null;
  }
}
