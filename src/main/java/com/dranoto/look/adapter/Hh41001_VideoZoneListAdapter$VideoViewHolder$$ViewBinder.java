/*
 * Binds the six view fields of a Hh41001_VideoZoneListAdapter.VideoViewHolder to the matching
 * views of an inflated row. bind looks each id up with findRequiredView, which throws if the id is
 * absent, and casts the result to the field's type with castView. unbind sets the same six fields
 * back to null.
 */
package com.dranoto.look.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh41001_VideoZoneListAdapter$VideoViewHolder$$ViewBinder<T extends com.dranoto.look.adapter.Hh41001_VideoZoneListAdapter.VideoViewHolder>
			implements ButterKnife.ViewBinder<T> {
		/**
		 * Each find-and-cast pair is independent, so reordering the pairs changes nothing but
		 * which missing id is reported first.
		 */
		@Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
			View view;
			view = finder.findRequiredView(source, R.id.linear_item_home_latest_container, "field 'mLinearItemLatestContainer'");
			target.latestContainer = finder.castView(view, R.id.linear_item_home_latest_container, "field 'mLinearItemLatestContainer'");
			view = finder.findRequiredView(source, R.id.image_home_latest, "field 'mImageHomeLatest'");
			target.latestImage = finder.castView(view, R.id.image_home_latest, "field 'mImageHomeLatest'");
			view = finder.findRequiredView(source, R.id.text_home_latest_location, "field 'getmTextHomeLatestLocation'");
			target.latestLocation = finder.castView(view, R.id.text_home_latest_location, "field 'getmTextHomeLatestLocation'");
			view = finder.findRequiredView(source, R.id.video_comment_num, "field 'mVideoCommentNum'");
			target.commentNum = finder.castView(view, R.id.video_comment_num, "field 'mVideoCommentNum'");
			view = finder.findRequiredView(source, R.id.video_title, "field 'mVideoTitle'");
			target.videoTitle = finder.castView(view, R.id.video_title, "field 'mVideoTitle'");
			view = finder.findRequiredView(source, R.id.text_vedio_pay, "field 'text_vedio_pay'");
			target.payText = finder.castView(view, R.id.text_vedio_pay, "field 'text_vedio_pay'");
		}
		/**
		 * Clears each field bind set, so the holder keeps no view references.
		 */
		@Override public void unbind(T target) {
			target.latestContainer = null;
			target.latestImage = null;
			target.latestLocation = null;
			target.commentNum = null;
			target.videoTitle = null;
			target.payText = null;
		}
	}
