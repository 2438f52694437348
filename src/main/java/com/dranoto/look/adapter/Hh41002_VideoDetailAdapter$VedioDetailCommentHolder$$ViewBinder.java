/*
 * Finds the avatar image and the nickname, content and date text views of a comment row by id and
 * stores them on the holder, in that order; findRequiredView reports an error naming the field
 * when a view is missing.
 */
package com.dranoto.look.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh41002_VideoDetailAdapter$VedioDetailCommentHolder$$ViewBinder<T extends Hh41002_VideoDetailAdapter.VedioDetailCommentHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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

  @Override
  public void unbind(T target) {
    // Every bound field goes back to null here, so the holder no longer references the row's views
    // after unbind.
    target.commentHeadImg = null;
    target.commentUserNickname = null;
    target.commentContent = null;
    target.commentDate = null;
  }
}
