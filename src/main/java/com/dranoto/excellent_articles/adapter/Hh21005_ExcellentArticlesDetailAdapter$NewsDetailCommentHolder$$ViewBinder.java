/*
 * Connects the seven views of a comment row to the NewsDetailCommentHolder fields. bind looks each
 * id up in the source view and casts it to the field's type, and unbind nulls the same seven
 * fields. It is run through ButterKnife.bind in the holder's constructor.
 */
package com.dranoto.excellent_articles.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh21005_ExcellentArticlesDetailAdapter$NewsDetailCommentHolder$$ViewBinder<T extends Hh21005_ExcellentArticlesDetailAdapter.NewsDetailCommentHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the comment layout lacks this id; the quoted text appears only in
    // that error.
    view = finder.findRequiredView(source, R.id.comment_comment, "field 'comment_comment'");
    target.commentLayout = finder.castView(view, R.id.comment_comment, "field 'comment_comment'");
    view = finder.findRequiredView(source, R.id.comment_linearlayout, "field 'comment_linearlayout'");
    target.commentRow = finder.castView(view, R.id.comment_linearlayout, "field 'comment_linearlayout'");
    view = finder.findRequiredView(source, R.id.item_linear_friends_container, "field 'item_linear_friends_container'");
    target.friendsContainer = finder.castView(view, R.id.item_linear_friends_container, "field 'item_linear_friends_container'");
    view = finder.findRequiredView(source, R.id.comment_img, "field 'comment_img'");
    target.commentAvatar = finder.castView(view, R.id.comment_img, "field 'comment_img'");
    view = finder.findRequiredView(source, R.id.comment_nickname, "field 'comment_nickname'");
    target.commentNickname = finder.castView(view, R.id.comment_nickname, "field 'comment_nickname'");
    view = finder.findRequiredView(source, R.id.comment_content, "field 'comment_content'");
    target.commentContent = finder.castView(view, R.id.comment_content, "field 'comment_content'");
    view = finder.findRequiredView(source, R.id.comment_date, "field 'comment_date'");
    target.commentDate = finder.castView(view, R.id.comment_date, "field 'comment_date'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields assigned in bind, so the holder stops referencing its views.
    target.commentLayout = null;
    target.commentRow = null;
    target.friendsContainer = null;
    target.commentAvatar = null;
    target.commentNickname = null;
    target.commentContent = null;
    target.commentDate = null;
  }
}
