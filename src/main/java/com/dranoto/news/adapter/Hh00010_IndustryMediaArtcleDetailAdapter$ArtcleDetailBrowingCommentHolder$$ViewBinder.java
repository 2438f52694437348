/*
 * Looks up the six views of the view-count and comment-count row in the given source by resource
 * id, stores them in the holder's fields, and clears those fields on unbind. ButterKnife.bind in
 * the holder's constructor reaches this class, so the fields are usable as soon as the holder is
 * built.
 */
package com.dranoto.news.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dranoto.R;

public class Hh00010_IndustryMediaArtcleDetailAdapter$ArtcleDetailBrowingCommentHolder$$ViewBinder<T extends Hh00010_IndustryMediaArtcleDetailAdapter.ArtcleDetailBrowingCommentHolder> implements ViewBinder<T> {
  /**
   * Each id is looked up and cast to the field's type; a missing view or a wrong type throws,
   * naming the quoted field. Note that news_love2 goes to unlikeIcon and news_love1 goes to
   * likeIcon.
   */
  @Override public void bind(final Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.come_from, "field 'come_from'");
    target.comeFromView = finder.castView(view, R.id.come_from, "field 'come_from'");
    view = finder.findRequiredView(source, R.id.news_browsing_num, "field 'news_browsing_num'");
    target.browsingNumView = finder.castView(view, R.id.news_browsing_num, "field 'news_browsing_num'");
    view = finder.findRequiredView(source, R.id.news_comment_num, "field 'news_comment_num'");
    target.commentNumView = finder.castView(view, R.id.news_comment_num, "field 'news_comment_num'");
    view = finder.findRequiredView(source, R.id.like_linear, "field 'like_linear'");
    target.likeLayout = finder.castView(view, R.id.like_linear, "field 'like_linear'");
    view = finder.findRequiredView(source, R.id.news_love2, "field 'news_love2'");
    target.unlikeIcon = finder.castView(view, R.id.news_love2, "field 'news_love2'");
    view = finder.findRequiredView(source, R.id.news_love1, "field 'news_love1'");
    target.likeIcon = finder.castView(view, R.id.news_love1, "field 'news_love1'");
  }

  /**
   * Drops every view reference so the holder no longer keeps them.
   */
  @Override public void unbind(T target) {
    target.comeFromView = null;
    target.browsingNumView = null;
    target.commentNumView = null;
    target.likeLayout = null;
    target.unlikeIcon = null;
    target.likeIcon = null;
  }
}
