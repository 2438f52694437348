/*
 * Looks up the seven child views of one video-zone row by resource id and stores them in the
 * matching fields of Hh00010_VideosZoneListAdapter.VideosZoneViewHolder, then clears those fields
 * on unbind; the holder's constructor starts this binding through ButterKnife.bind.
 */
package com.dranoto.home.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranoto.R;
import com.dranoto.school.view.RoundImageView;

public class Hh00010_VideosZoneListAdapter$VideosZoneViewHolder$$ViewBinder<T extends Hh00010_VideosZoneListAdapter.VideosZoneViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a row layout lacking any of these ids fails here with an
   * error carrying the quoted field string; castView then converts the view to the field's
   * declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title1, "field 'zone_title'");
    target.zoneTitle = finder.castView(view, R.id.title1, "field 'zone_title'");
    view = finder.findRequiredView(source, R.id.img_zone, "field 'zone_thumb'");
    target.zoneThumb = finder.castView(view, R.id.img_zone, "field 'zone_thumb'");
    view = finder.findRequiredView(source, R.id.title3, "field 'zone_user_nicename'");
    target.zoneUserName = finder.castView(view, R.id.title3, "field 'zone_user_nicename'");
    view = finder.findRequiredView(source, R.id.title2, "field 'title2'");
    // The title2 view fills the description field, and further down title5 fills sumWorkText, so
    // the quoted field strings do not match the Java field names.
    target.description = finder.castView(view, R.id.title2, "field 'title2'");
    view = finder.findRequiredView(source, R.id.title4, "field 'title4'");
    target.title4Text = finder.castView(view, R.id.title4, "field 'title4'");
    view = finder.findRequiredView(source, R.id.title5, "field 'title5'");
    target.sumWorkText = finder.castView(view, R.id.title5, "field 'title5'");
    view = finder.findRequiredView(source, R.id.item_linear_news_container, "field 'item_linear_news_container'");
    target.itemContainer = finder.castView(view, R.id.item_linear_news_container, "field 'item_linear_news_container'");
  }

  /**
   * Nulls every bound field so the holder keeps no references to the row's views.
   */
  @Override public void unbind(T target) {
    target.zoneTitle = null;
    target.zoneThumb = null;
    target.zoneUserName = null;
    target.description = null;
    target.title4Text = null;
    target.sumWorkText = null;
    target.itemContainer = null;
  }
}
