/*
 * Wires each field of a video-list row holder to its view in the row layout, and clears those
 * fields again. bind looks up every id in source through the finder and casts the view to the
 * field's type. unbind sets the same six fields to null, so the holder's views must not be used
 * after unbind.
 */
package com.dranoto.news.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh00012_MyZhuanlanAdapter$VideoViewHolder$$ViewBinder<T extends Hh00012_MyZhuanlanAdapter.VideoViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required. A missing id makes findRequiredView fail, and the quoted description
   * is the text that failure reports, so it need not match the field name.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.button_edit, "field 'button_edit'");
    target.buttonEdit = finder.castView(view, R.id.button_edit, "field 'button_edit'");
    view = finder.findRequiredView(source, R.id.title1, "field 'zone_title'");
    target.title = finder.castView(view, R.id.title1, "field 'zone_title'");
    view = finder.findRequiredView(source, R.id.img, "field 'zone_thumb'");
    target.thumbnail = finder.castView(view, R.id.img, "field 'zone_thumb'");
    view = finder.findRequiredView(source, R.id.title3, "field 'zone_user_nicename'");
    target.userName = finder.castView(view, R.id.title3, "field 'zone_user_nicename'");
    view = finder.findRequiredView(source, R.id.title5, "field 'price'");
    target.price = finder.castView(view, R.id.title5, "field 'price'");
    view = finder.findRequiredView(source, R.id.item_linear_news_container, "field 'item_linear_news_container'");
    target.containerLayout = finder.castView(view, R.id.item_linear_news_container, "field 'item_linear_news_container'");
  }

  @Override public void unbind(T target) {
    target.buttonEdit = null;
    target.title = null;
    target.thumbnail = null;
    target.userName = null;
    target.price = null;
    target.containerLayout = null;
  }
}
