/*
 * Fills the title row holder's title, nickname, date and avatar views from the inflated row by id,
 * and nulls them on unbind, so onBindViewHolder can set their text and image.
 */
package com.dranoto.news.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dranoto.R;

public class Hh00010_IndustryMediaArtcleDetailAdapter$ArtcleDetailTitleHolder$$ViewBinder<T extends Hh00010_IndustryMediaArtcleDetailAdapter.ArtcleDetailTitleHolder> implements ViewBinder<T> {
  /**
   * Every lookup is required; a missing view, or one that cannot be cast to the field's type,
   * throws with the quoted field label.
   */
  @Override public void bind(final Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.industry_title, "field 'industry_title'");
    target.titleView = finder.castView(view, R.id.industry_title, "field 'industry_title'");
    view = finder.findRequiredView(source, R.id.industry_nickname, "field 'industry_nickname'");
    target.nicknameView = finder.castView(view, R.id.industry_nickname, "field 'industry_nickname'");
    view = finder.findRequiredView(source, R.id.industry_date, "field 'industry_date'");
    target.dateView = finder.castView(view, R.id.industry_date, "field 'industry_date'");
    view = finder.findRequiredView(source, R.id.industry_nickimg, "field 'industry_nickimg'");
    target.nickImageView = finder.castView(view, R.id.industry_nickimg, "field 'industry_nickimg'");
  }

  /**
   * Releases all four view references.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.nicknameView = null;
    target.dateView = null;
    target.nickImageView = null;
  }
}
