/*
 * Attaches the comment row's container, avatar, nickname, content and date views to a comment
 * holder by resource id, and sets the same five fields to null on unbind. The adapter's text
 * setters, Glide load and click listeners all rely on these fields being filled first.
 */
package com.dranoto.news.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh00011_ThematicNewsDetailAdapter$NewsDetailCommentHolder$$ViewBinder<T extends Hh00011_ThematicNewsDetailAdapter.NewsDetailCommentHolder>
        implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a comment layout lacking any of these ids fails here instead of
   * later with a null field in onBindViewHolder.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.comment_linearlayout, "field 'comment_linearlayout'");
    target.commentLayout = finder.castView(view, R.id.comment_linearlayout, "field 'comment_linearlayout'");
    view = finder.findRequiredView(source, R.id.comment_img, "field 'comment_img'");
    target.avatarView = finder.castView(view, R.id.comment_img, "field 'comment_img'");
    view = finder.findRequiredView(source, R.id.comment_nickname, "field 'comment_nickname'");
    target.nicknameView = finder.castView(view, R.id.comment_nickname, "field 'comment_nickname'");
    view = finder.findRequiredView(source, R.id.comment_content, "field 'comment_content'");
    target.contentView = finder.castView(view, R.id.comment_content, "field 'comment_content'");
    view = finder.findRequiredView(source, R.id.comment_date, "field 'comment_date'");
    target.commentDateView = finder.castView(view, R.id.comment_date, "field 'comment_date'");
  }

  @Override public void unbind(T target) {
    target.commentLayout = null;
    target.avatarView = null;
    target.nicknameView = null;
    target.contentView = null;
    target.commentDateView = null;
  }
}
