/*
 * Copies references to eight views of an inflated industry-media row into the matching holder
 * fields, and clears them again in unbind. bind looks up each view by resource id and casts it to
 * the field's type. The holder's constructor reaches bind through ButterKnife.bind, so the fields
 * are set before any adapter code reads them.
 */
package com.dranoto.news.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranoto.R;

// Generated code from Butter Knife. Do not modify!
public class Hh0005_IndustryMediaAdapter$IndustryMediaHolder$$ViewBinder<T extends Hh0005_IndustryMediaAdapter.IndustryMediaHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from the row, with the quoted text in its
   * message. castView throws when the view's class does not fit the field. So a layout missing any
   * of these ids fails when the holder is created, not at first use. btn_subscribe1 fills the add
   * field and btn_subscribe2 the cancel field, and the adapter's show/hide logic follows that
   * pairing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_subscribe1, "field 'btn_subscribe1'");
    target.addSubscribeButton = finder.castView(view, R.id.btn_subscribe1, "field 'btn_subscribe1'");
    view = finder.findRequiredView(source, R.id.btn_subscribe2, "field 'btn_subscribe2'");
    target.cancelSubscribeButton = finder.castView(view, R.id.btn_subscribe2, "field 'btn_subscribe2'");
    view = finder.findRequiredView(source, R.id.industry_media_imgs_thumbnail, "field 'industry_media_imgs'");
    target.thumbnail = finder.castView(view, R.id.industry_media_imgs_thumbnail, "field 'industry_media_imgs'");
    view = finder.findRequiredView(source, R.id.industry_media_content_preview, "field 'industry_media_content'");
    target.contentPreview = finder.castView(view, R.id.industry_media_content_preview, "field 'industry_media_content'");
    view = finder.findRequiredView(source, R.id.industry_linearlayout, "field 'industry_linearlayout'");
    target.linearLayout = finder.castView(view, R.id.industry_linearlayout, "field 'industry_linearlayout'");
    view = finder.findRequiredView(source, R.id.industry_anthor_setupdate, "field 'industry_anthor_setupdate'");
    target.setupDate = finder.castView(view, R.id.industry_anthor_setupdate, "field 'industry_anthor_setupdate'");
    view = finder.findRequiredView(source, R.id.industry_anthor_browsenum, "field 'industry_anthor_browsenum'");
    target.browseNum = finder.castView(view, R.id.industry_anthor_browsenum, "field 'industry_anthor_browsenum'");
    view = finder.findRequiredView(source, R.id.industry_anthor_commentnum, "field 'industry_anthor_commentnum'");
    target.commentNum = finder.castView(view, R.id.industry_anthor_commentnum, "field 'industry_anthor_commentnum'");
  }

  /**
   * Undoes bind field by field. After this call, every one of the eight holder fields reads as
   * null.
   */
  @Override public void unbind(T target) {
    target.addSubscribeButton = null;
    target.cancelSubscribeButton = null;
    target.thumbnail = null;
    target.contentPreview = null;
    target.linearLayout = null;
    target.setupDate = null;
    target.browseNum = null;
    target.commentNum = null;
  }
}
