/*
 * Binds the four views of one comment row into a VedioDetailCommentHolder and releases them again:
 * bind looks up each id in the row view, stops with an error naming the field when one is missing,
 * and casts it to the field's type, while unbind sets the same four fields back to null.
 */
package com.dranoto.own.Hh0002_Own_MyCollection.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh0002_VideoCollectionDetailsAdapter$VedioDetailCommentHolder$$ViewBinder<T extends Hh0002_VideoCollectionDetailsAdapter.VedioDetailCommentHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is set on its own, so the order of the lookups does not matter, but the row layout
   * must contain all four ids for bind to finish.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.comment_head_img, "field 'comment_head_img'");
    target.commentHeadImg = finder.castView(view, R.id.comment_head_img, "field 'comment_head_img'");
    view = finder.findRequiredView(source, R.id.comment_user_nickname, "field 'comment_user_nickname'");
    target.commentUserNickname = finder.castView(view, R.id.comment_user_nickname, "field 'comment_user_nickname'");
    view = finder.findRequiredView(source, R.id.comment_content, "field 'comment_content'");
    target.commentContent = finder.castView(view, R.id.comment_content, "field 'comment_content'");
    view = finder.findRequiredView(source, R.id.comment_date, "field 'comment_date'");
    target.commentDate = finder.castView(view, R.id.comment_date, "field 'comment_date'");
  }

  /**
   * After this the holder's fields are null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.commentHeadImg = null;
    target.commentUserNickname = null;
    target.commentContent = null;
    target.commentDate = null;
  }
}
