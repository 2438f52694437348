/*
 * Connects the seven view fields of a VideoViewHolder (container, cover, avatar, name, location,
 * count and title) to their ids in the video row layout, and nulls them on unbind.
 * ButterKnife.bind in the holder's constructor finds this class by the holder's class name plus
 * $$ViewBinder.
 */
package com.dranoto.own.Hh0002_Own_MyRelease.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh0002_VideosReleaseAdapter$VideoViewHolder$$ViewBinder<T extends com.dranoto.own.Hh0002_Own_MyRelease.adapter.Hh0002_VideosReleaseAdapter.VideoViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted strings do not match the field names; they appear only in the text of errors, so
    // they do not affect binding.
    view = finder.findRequiredView(source, R.id.linear_item_home_latest_container, "field 'mLinearItemLatestContainer'");
    target.containerLayout = finder.castView(view, R.id.linear_item_home_latest_container, "field 'mLinearItemLatestContainer'");
    view = finder.findRequiredView(source, R.id.image_home_latest, "field 'mImageHomeLatest'");
    target.coverImage = finder.castView(view, R.id.image_home_latest, "field 'mImageHomeLatest'");
    view = finder.findRequiredView(source, R.id.video_avator, "field 'mVideoAvator'");
    target.avatarView = finder.castView(view, R.id.video_avator, "field 'mVideoAvator'");
    view = finder.findRequiredView(source, R.id.text_home_latest_name, "field 'mTextHomeLatestName'");
    target.nameView = finder.castView(view, R.id.text_home_latest_name, "field 'mTextHomeLatestName'");
    view = finder.findRequiredView(source, R.id.text_home_latest_location, "field 'getmTextHomeLatestLocation'");
    target.locationView = finder.castView(view, R.id.text_home_latest_location, "field 'getmTextHomeLatestLocation'");
    view = finder.findRequiredView(source, R.id.video_comment_num, "field 'mVideoCommentNum'");
    target.commentCountView = finder.castView(view, R.id.video_comment_num, "field 'mVideoCommentNum'");
    view = finder.findRequiredView(source, R.id.video_title, "field 'mVideoTitle'");
    target.titleView = finder.castView(view, R.id.video_title, "field 'mVideoTitle'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the holder's references to the row's views, so a later bind step
    // must run before they are used again.
    target.containerLayout = null;
    target.coverImage = null;
    target.avatarView = null;
    target.nameView = null;
    target.locationView = null;
    target.commentCountView = null;
    target.titleView = null;
  }
}
