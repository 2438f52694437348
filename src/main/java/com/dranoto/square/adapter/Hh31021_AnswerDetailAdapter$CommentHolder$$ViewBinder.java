/*
 * Fills the ten view fields of a comment row holder from its inflated layout, and clears them
 * again. bind looks up each view by its layout id in the source, casts it to the field's declared
 * type and stores it on the target. unbind sets the same fields back to null. The holder's
 * constructor reaches bind through ButterKnife.bind, so the fields are ready before the adapter's
 * onBindViewHolder reads them.
 */
package com.dranoto.square.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranoto.R;

// Generated code from Butter Knife. Do not modify!
public class Hh31021_AnswerDetailAdapter$CommentHolder$$ViewBinder<T extends Hh31021_AnswerDetailAdapter.CommentHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error carrying the quoted description when the id is absent
    // from the row layout, so every one of these ids must exist in the comment item layout.
    view = finder.findRequiredView(source, R.id.like, "field 'like'");
    target.likeIcon = finder.castView(view, R.id.like, "field 'like'");
    view = finder.findRequiredView(source, R.id.liked, "field 'liked'");
    target.likedIcon = finder.castView(view, R.id.liked, "field 'liked'");
    view = finder.findRequiredView(source, R.id.like_linear, "field 'like_linear'");
    target.likeLayout = finder.castView(view, R.id.like_linear, "field 'like_linear'");
    view = finder.findRequiredView(source, R.id.comment_reply, "field 'comment_reply'");
    target.replyButton = finder.castView(view, R.id.comment_reply, "field 'comment_reply'");
    view = finder.findRequiredView(source, R.id.comment_user_nickname, "field 'comment_user_nickname'");
    target.nickname = finder.castView(view, R.id.comment_user_nickname, "field 'comment_user_nickname'");
    view = finder.findRequiredView(source, R.id.comment_content, "field 'comment_content'");
    target.content = finder.castView(view, R.id.comment_content, "field 'comment_content'");
    view = finder.findRequiredView(source, R.id.comment_date, "field 'comment_date'");
    target.date = finder.castView(view, R.id.comment_date, "field 'comment_date'");
    view = finder.findRequiredView(source, R.id.comment_good_num, "field 'comment_good_num'");
    target.goodNum = finder.castView(view, R.id.comment_good_num, "field 'comment_good_num'");
    view = finder.findRequiredView(source, R.id.comment_head_img, "field 'comment_head_img'");
    target.headImg = finder.castView(view, R.id.comment_head_img, "field 'comment_head_img'");
    view = finder.findRequiredView(source, R.id.replynum, "field 'replynum'");
    target.replyNum = finder.castView(view, R.id.replynum, "field 'replynum'");
  }

  @Override public void unbind(T target) {
    // Nulling every bound field drops the holder's references to the row's views; any field used
    // after this is null.
    target.likeIcon = null;
    target.likedIcon = null;
    target.likeLayout = null;
    target.replyButton = null;
    target.nickname = null;
    target.content = null;
    target.date = null;
    target.goodNum = null;
    target.headImg = null;
    target.replyNum = null;
  }
}
