/*
 * Binds the six view fields of a Hh41001_VideoZoneAdapter.VideoViewHolder. bind finds each
 * required view by id in the inflated row and casts it to the field's type, and unbind sets the
 * same six fields back to null. zoneThumb is cast to the holder's RoundImageView type, so img_zone
 * must be declared with that class in the layout.
 */
package com.dranoto.look.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh41001_VideoZoneAdapter$VideoViewHolder$$ViewBinder<T extends com.dranoto.look.adapter.Hh41001_VideoZoneAdapter.VideoViewHolder>
			implements ButterKnife.ViewBinder<T> {
		/**
		 * A missing id makes findRequiredView throw and stops binding at that point; the quoted
		 * description is used only as message text.
		 */
		@Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
			View view;
			view = finder.findRequiredView(source, R.id.title1, "field 'zone_title'");
			target.zoneTitle = finder.castView(view, R.id.title1, "field 'zone_title'");
			view = finder.findRequiredView(source, R.id.img_zone, "field 'zone_thumb'");
			target.zoneThumb = finder.castView(view, R.id.img_zone, "field 'zone_thumb'");
			view = finder.findRequiredView(source, R.id.title3, "field 'zone_user_nicename'");
			target.zoneUserNicename = finder.castView(view, R.id.title3, "field 'zone_user_nicename'");
			view = finder.findRequiredView(source, R.id.title5, "field 'title5'");
			target.detailTitle = finder.castView(view, R.id.title5, "field 'title5'");
			view = finder.findRequiredView(source, R.id.title2, "field 'title2'");
			target.subTitle = finder.castView(view, R.id.title2, "field 'title2'");
			view = finder.findRequiredView(source, R.id.item_linear_news_container, "field 'item_linear_news_container'");
			target.newsContainer = finder.castView(view, R.id.item_linear_news_container, "field 'item_linear_news_container'");
		}
		/**
		 * Writes null to each field bind assigned, so the holder drops its references to the row's
		 * views.
		 */
		@Override public void unbind(T target) {
			target.zoneTitle = null;
			target.zoneThumb = null;
			target.zoneUserNicename = null;
			target.detailTitle = null;
			target.subTitle = null;
			target.newsContainer = null;
		}
	}
