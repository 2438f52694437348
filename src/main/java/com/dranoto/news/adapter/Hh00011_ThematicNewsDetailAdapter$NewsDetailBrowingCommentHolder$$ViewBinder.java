/*
 * Fills the browsing/comment holder's six view fields by looking up each resource id in the source
 * view and casting the result to the field's type, and sets them all back to null on unbind. bind
 * must run before the adapter touches these fields. The ids listed here must all exist in the row
 * layout the holder is built from.
 */
package com.dranoto.news.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh00011_ThematicNewsDetailAdapter$NewsDetailBrowingCommentHolder$$ViewBinder<T extends Hh00011_ThematicNewsDetailAdapter.NewsDetailBrowingCommentHolder>
        implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout missing any of these ids fails at bind time. The quoted
   * text names the field in that failure, and the cast takes its target type from the field being
   * assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.news_love2, "field 'news_love2'");
    target.unlikedIcon = finder.castView(view, R.id.news_love2, "field 'news_love2'");
    view = finder.findRequiredView(source, R.id.news_love1, "field 'news_love1'");
    target.likedIcon = finder.castView(view, R.id.news_love1, "field 'news_love1'");
    view = finder.findRequiredView(source, R.id.come_from, "field 'come_from'");
    target.comeFromView = finder.castView(view, R.id.come_from, "field 'come_from'");
    view = finder.findRequiredView(source, R.id.news_browsing_num, "field 'news_browsing_num'");
    target.browsingNumView = finder.castView(view, R.id.news_browsing_num, "field 'news_browsing_num'");
    view = finder.findRequiredView(source, R.id.news_comment_num, "field 'news_comment_num'");
    target.commentNumView = finder.castView(view, R.id.news_comment_num, "field 'news_comment_num'");
    view = finder.findRequiredView(source, R.id.like_linear, "field 'like_linear'");
    target.likeLayout = finder.castView(view, R.id.like_linear, "field 'like_linear'");
  }

  /**
   * Drops every view reference so the holder no longer keeps the inflated row views reachable.
   */
  @Override public void unbind(T target) {
    target.unlikedIcon = null;
    target.likedIcon = null;
    target.comeFromView = null;
    target.browsingNumView = null;
    target.commentNumView = null;
    target.likeLayout = null;
  }
}
