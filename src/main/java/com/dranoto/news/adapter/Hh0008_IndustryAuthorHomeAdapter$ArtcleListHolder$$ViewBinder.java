/*
 * Copies the seven row views of an article-list holder into its fields and clears them again. bind
 * looks up each id inside source with findRequiredView, which stops with an error naming the
 * quoted field if the id is absent. castView then casts the found view to the field's declared
 * type. unbind sets the same seven fields back to null, so the holder keeps no view references
 * after it is released.
 */
package com.dranoto.news.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh0008_IndustryAuthorHomeAdapter$ArtcleListHolder$$ViewBinder<T extends Hh0008_IndustryAuthorHomeAdapter.ArtcleListHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each pair of lines finds a view and stores its cast at
    // once, so no view is carried from one pair to the next.
    View view;
    view = finder.findRequiredView(source, R.id.industry_artcle_anthor_nickname, "field 'industry_artcle_anthor_nickname'");
    target.authorNameView = finder.castView(view, R.id.industry_artcle_anthor_nickname, "field 'industry_artcle_anthor_nickname'");
    view = finder.findRequiredView(source, R.id.industry_artcle_author_newsimg, "field 'industry_artcle_author_newsimg'");
    target.coverView = finder.castView(view, R.id.industry_artcle_author_newsimg, "field 'industry_artcle_author_newsimg'");
    view = finder.findRequiredView(source, R.id.industry_artcle_browse, "field 'industry_artcle_browse1'");
    target.browseView = finder.castView(view, R.id.industry_artcle_browse, "field 'industry_artcle_browse1'");
    view = finder.findRequiredView(source, R.id.industry_artcle_comment, "field 'industry_artcle_comment1'");
    target.commentView = finder.castView(view, R.id.industry_artcle_comment, "field 'industry_artcle_comment1'");
    view = finder.findRequiredView(source, R.id.industry_artcle_title, "field 'industry_artcle_title'");
    target.titleView = finder.castView(view, R.id.industry_artcle_title, "field 'industry_artcle_title'");
    view = finder.findRequiredView(source, R.id.industry_artcle_authorimg, "field 'industry_artcle_authorimg'");
    target.authorAvatarView = finder.castView(view, R.id.industry_artcle_authorimg, "field 'industry_artcle_authorimg'");
    view = finder.findRequiredView(source, R.id.author_artcle_linear, "field 'author_artcle_linear'");
    target.itemLayout = finder.castView(view, R.id.author_artcle_linear, "field 'author_artcle_linear'");
  }

  /**
   * Nulls exactly the fields that bind filled, so these fields hold views only between a bind and
   * this call.
   */
  @Override
  public void unbind(T target) {
    target.authorNameView = null;
    target.coverView = null;
    target.browseView = null;
    target.commentView = null;
    target.titleView = null;
    target.authorAvatarView = null;
    target.itemLayout = null;
  }
}
