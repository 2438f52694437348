/*
 * Fills the five view fields of a comment row's holder (row layout, avatar, nickname, content,
 * date) from the inflated row by id, and nulls them on unbind; the holder's constructor triggers
 * bind through ButterKnife.
 */
package com.dranoto.news.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dranoto.R;

public class Hh00010_IndustryMediaArtcleDetailAdapter$ArtcleDetailCommentHolder$$ViewBinder<T extends Hh00010_IndustryMediaArtcleDetailAdapter.ArtcleDetailCommentHolder> implements ViewBinder<T> {
  /**
   * Each view is required: a missing id, or a view of the wrong type for its field, throws with
   * the quoted field label.
   */
  @Override public void bind(final Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.comment_linearlayout, "field 'comment_linearlayout'");
    target.commentLayout = finder.castView(view, R.id.comment_linearlayout, "field 'comment_linearlayout'");
    view = finder.findRequiredView(source, R.id.comment_img, "field 'comment_img'");
    target.commentImage = finder.castView(view, R.id.comment_img, "field 'comment_img'");
    view = finder.findRequiredView(source, R.id.comment_nickname, "field 'comment_nickname'");
    target.commentNicknameView = finder.castView(view, R.id.comment_nickname, "field 'comment_nickname'");
    view = finder.findRequiredView(source, R.id.comment_content, "field 'comment_content'");
    target.commentContentView = finder.castView(view, R.id.comment_content, "field 'comment_content'");
    view = finder.findRequiredView(source, R.id.comment_date, "field 'comment_date'");
    target.commentDateView = finder.castView(view, R.id.comment_date, "field 'comment_date'");
  }

  /**
   * After this the holder no longer refers to any of its views.
   */
  @Override public void unbind(T target) {
    target.commentLayout = null;
    target.commentImage = null;
    target.commentNicknameView = null;
    target.commentContentView = null;
    target.commentDateView = null;
  }
}
