/*
 * Connects the avatar, nickname, content and date views of a VedioDetailCommentHolder to their ids
 * in the comment row layout, and nulls them on unbind. ButterKnife.bind in the holder's
 * constructor looks this class up by the holder's class name plus $$ViewBinder.
 */
package com.dranoto.own.Hh0002_Own_MyRelease.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh0002_VideoReleaseDetailsAdapter$VedioDetailCommentHolder$$ViewBinder<T extends com.dranoto.own.Hh0002_Own_MyRelease.adapter.Hh0002_VideoReleaseDetailsAdapter.VedioDetailCommentHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw, and castView converts the view to the field's
    // type; the quoted text only appears in those error messages.
    view = finder.findRequiredView(source, R.id.comment_head_img, "field 'comment_head_img'");
    target.headImage = finder.castView(view, R.id.comment_head_img, "field 'comment_head_img'");
    view = finder.findRequiredView(source, R.id.comment_user_nickname, "field 'comment_user_nickname'");
    target.nicknameView = finder.castView(view, R.id.comment_user_nickname, "field 'comment_user_nickname'");
    view = finder.findRequiredView(source, R.id.comment_content, "field 'comment_content'");
    target.contentView = finder.castView(view, R.id.comment_content, "field 'comment_content'");
    view = finder.findRequiredView(source, R.id.comment_date, "field 'comment_date'");
    target.dateView = finder.castView(view, R.id.comment_date, "field 'comment_date'");
  }

  @Override
  public void unbind(T target) {
    target.headImage = null;
    target.nicknameView = null;
    target.contentView = null;
    target.dateView = null;
  }
}
