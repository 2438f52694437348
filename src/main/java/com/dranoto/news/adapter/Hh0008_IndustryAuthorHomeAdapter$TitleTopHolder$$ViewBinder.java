/*
 * Fills the eleven views of the author card holder from its inflated layout and releases them
 * again. bind resolves each resource id inside source through findRequiredView, which stops with
 * an error quoting the field description when the id is missing. castView then converts the view
 * to the type of the target field, so a view of another type fails at bind time rather than later.
 * unbind clears the same eleven fields, leaving the holder with no view references once it is
 * released.
 */
package com.dranoto.news.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh0008_IndustryAuthorHomeAdapter$TitleTopHolder$$ViewBinder<T extends Hh0008_IndustryAuthorHomeAdapter.TitleTopHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single view variable is reused; each lookup is cast and stored straight away, so no view
    // is held between pairs.
    View view;
    view = finder.findRequiredView(source, R.id.industry_anthor_setupdate, "field 'industry_anthor_setupdate'");
    target.setupDateView = finder.castView(view, R.id.industry_anthor_setupdate, "field 'industry_anthor_setupdate'");
    view = finder.findRequiredView(source, R.id.industry_anthor_browsenum, "field 'industry_anthor_browsenum'");
    target.browseNumView = finder.castView(view, R.id.industry_anthor_browsenum, "field 'industry_anthor_browsenum'");
    view = finder.findRequiredView(source, R.id.industry_anthor_commentnum, "field 'industry_anthor_commentnum'");
    target.commentNumView = finder.castView(view, R.id.industry_anthor_commentnum, "field 'industry_anthor_commentnum'");
    view = finder.findRequiredView(source, R.id.industry_anthor_register_date, "field 'industry_anthor_register_date'");
    target.registerDateView = finder.castView(view, R.id.industry_anthor_register_date, "field 'industry_anthor_register_date'");
    view = finder.findRequiredView(source, R.id.industry_anthor_artclesum, "field 'industry_anthor_artclesum'");
    target.articleSumView = finder.castView(view, R.id.industry_anthor_artclesum, "field 'industry_anthor_artclesum'");
    view = finder.findRequiredView(source, R.id.industry_anthor_myfanssum, "field 'industry_anthor_myfanssum'");
    target.fansSumView = finder.castView(view, R.id.industry_anthor_myfanssum, "field 'industry_anthor_myfanssum'");
    view = finder.findRequiredView(source, R.id.industry_anthor_update_date, "field 'industry_anthor_update_date'");
    target.updateDateView = finder.castView(view, R.id.industry_anthor_update_date, "field 'industry_anthor_update_date'");
    view = finder.findRequiredView(source, R.id.industry_anthor_nickname, "field 'industry_anthor_nickname'");
    target.nicknameView = finder.castView(view, R.id.industry_anthor_nickname, "field 'industry_anthor_nickname'");
    view = finder.findRequiredView(source, R.id.industry_anthorimg, "field 'industry_anthorimg'");
    target.avatarView = finder.castView(view, R.id.industry_anthorimg, "field 'industry_anthorimg'");
    // bannerView and avatarView are ImageView fields, so the views behind these two ids must be
    // images for the cast to succeed.
    view = finder.findRequiredView(source, R.id.industry_anthor_banner, "field 'industry_anthor_banner'");
    target.bannerView = finder.castView(view, R.id.industry_anthor_banner, "field 'industry_anthor_banner'");
    view = finder.findRequiredView(source, R.id.signature, "field 'signature'");
    target.signatureView = finder.castView(view, R.id.signature, "field 'signature'");
  }

  /**
   * Nulls the eleven fields in the order bind filled them; any field left out here would keep its
   * view after release.
   */
  @Override
  public void unbind(T target) {
    target.setupDateView = null;
    target.browseNumView = null;
    target.commentNumView = null;
    target.registerDateView = null;
    target.articleSumView = null;
    target.fansSumView = null;
    target.updateDateView = null;
    target.nicknameView = null;
    target.avatarView = null;
    target.bannerView = null;
    target.signatureView = null;
  }
}
