/*
 * Resolves the four views of a discussion comment row by id, casts each one to its widget type and
 * stores it in the ClassDiscussCommentHolder. unbind sets the same four fields back to null. A
 * missing id makes the finder fail during bind, before any field of the holder is used.
 */
package com.dranoto.teacher.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh11024_ClassDiscussDetailAdapter$ClassDiscussCommentHolder$$ViewBinder<T extends Hh11024_ClassDiscussDetailAdapter.ClassDiscussCommentHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted label appears only in the finder's error report for this id.
    view = finder.findRequiredView(source, R.id.comment_img, "field 'comment_img'");
    target.commentImage = (ImageView) finder.castView(view, R.id.comment_img, "field 'comment_img'");
    view = finder.findRequiredView(source, R.id.comment_nickname, "field 'comment_nickname'");
    target.commentNickname = (TextView) finder.castView(view, R.id.comment_nickname, "field 'comment_nickname'");
    view = finder.findRequiredView(source, R.id.comment_content, "field 'comment_content'");
    target.commentContent = (TextView) finder.castView(view, R.id.comment_content, "field 'comment_content'");
    view = finder.findRequiredView(source, R.id.comment_linearlayout, "field 'comment_linearlayout'");
    target.commentLayout = (LinearLayout) finder.castView(view, R.id.comment_linearlayout, "field 'comment_linearlayout'");
  }

  @Override
  public void unbind(T target) {
    target.commentImage = null;
    target.commentNickname = null;
    target.commentContent = null;
    target.commentLayout = null;
  }
}
