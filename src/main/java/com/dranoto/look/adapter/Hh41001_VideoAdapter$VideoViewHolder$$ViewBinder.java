/*
 * Assigns the eight view fields of a VideoViewHolder from an inflated item layout and nulls them
 * again. bind resolves each id in the source through the ButterKnife Finder, which throws when a
 * required view is absent, then casts it to the field's type; the quoted text only labels that
 * error. unbind clears the same eight fields, leaving the holder without view references.
 */
package com.dranoto.look.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

/**
 * Bounded on VideoViewHolder so the binder also serves its subclasses, touching only fields
 * declared there.
 */
public class Hh41001_VideoAdapter$VideoViewHolder$$ViewBinder<T extends Hh41001_VideoAdapter.VideoViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.linearItemContainer = finder.castView((View) finder.findRequiredView(source, R.id.linear_item_home_latest_container, "field 'mLinearItemLatestContainer'"), R.id.linear_item_home_latest_container, "field 'mLinearItemLatestContainer'");
    target.imageHomeLatest = finder.castView((View) finder.findRequiredView(source, R.id.image_home_latest, "field 'mImageHomeLatest'"), R.id.image_home_latest, "field 'mImageHomeLatest'");
    target.videoAvator = finder.castView((View) finder.findRequiredView(source, R.id.video_avator, "field 'mVideoAvator'"), R.id.video_avator, "field 'mVideoAvator'");
    target.textHomeLatestName = finder.castView((View) finder.findRequiredView(source, R.id.text_home_latest_name, "field 'mTextHomeLatestName'"), R.id.text_home_latest_name, "field 'mTextHomeLatestName'");
    target.textHomeLatestLocation = finder.castView((View) finder.findRequiredView(source, R.id.text_home_latest_location, "field 'getmTextHomeLatestLocation'"), R.id.text_home_latest_location, "field 'getmTextHomeLatestLocation'");
    target.videoCommentNum = finder.castView((View) finder.findRequiredView(source, R.id.video_comment_num, "field 'mVideoCommentNum'"), R.id.video_comment_num, "field 'mVideoCommentNum'");
    target.videoTitle = finder.castView((View) finder.findRequiredView(source, R.id.video_title, "field 'mVideoTitle'"), R.id.video_title, "field 'mVideoTitle'");
    target.textVedioPay = finder.castView((View) finder.findRequiredView(source, R.id.text_vedio_pay, "field 'text_vedio_pay'"), R.id.text_vedio_pay, "field 'text_vedio_pay'");
  }

  /**
   * Must clear exactly the fields bind assigns; a field left out here would keep its view after
   * unbind.
   */
  @Override public void unbind(T target) {
    target.linearItemContainer = null;
    target.imageHomeLatest = null;
    target.videoAvator = null;
    target.textHomeLatestName = null;
    target.textHomeLatestLocation = null;
    target.videoCommentNum = null;
    target.videoTitle = null;
    target.textVedioPay = null;
  }
}
