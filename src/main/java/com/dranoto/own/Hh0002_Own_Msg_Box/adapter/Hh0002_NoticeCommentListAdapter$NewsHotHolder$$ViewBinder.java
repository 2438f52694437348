/*
 * Connects the seven view fields of the comment list's row holder to the views of an inflated row,
 * and releases them again. bind looks up each view by resource id in source through the
 * ButterKnife finder, casts it to the field's declared type and stores it on the target. unbind
 * sets the same seven fields back to null. The holder's constructor reaches bind through
 * ButterKnife.bind, so the fields are filled before the adapter puts any data into them.
 */
package com.dranoto.own.Hh0002_Own_Msg_Box.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh0002_NoticeCommentListAdapter$NewsHotHolder$$ViewBinder<T extends Hh0002_NoticeCommentListAdapter.NewsHotHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the row layout lacks this id, and the
    // quoted text names the field in that failure.
    view = finder.findRequiredView(source, R.id.image_like_unread, "field 'image_like_unread'");
    target.imageLikeUnread = finder.castView(view, R.id.image_like_unread, "field 'image_like_unread'");
    view = finder.findRequiredView(source, R.id.notice_date, "field 'notice_date'");
    target.noticeDate = finder.castView(view, R.id.notice_date, "field 'notice_date'");
    view = finder.findRequiredView(source, R.id.notice_type, "field 'notice_type'");
    target.noticeType = finder.castView(view, R.id.notice_type, "field 'notice_type'");
    view = finder.findRequiredView(source, R.id.user_nickname, "field 'user_nickname'");
    target.userNickname = finder.castView(view, R.id.user_nickname, "field 'user_nickname'");
    view = finder.findRequiredView(source, R.id.head_img, "field 'head_img'");
    target.headImg = finder.castView(view, R.id.head_img, "field 'head_img'");
    view = finder.findRequiredView(source, R.id.go_person_linear, "field 'go_person_linear'");
    target.goPersonLinear = finder.castView(view, R.id.go_person_linear, "field 'go_person_linear'");
    view = finder.findRequiredView(source, R.id.item_container, "field 'item_container'");
    target.itemContainer = finder.castView(view, R.id.item_container, "field 'item_container'");
  }

  @Override public void unbind(T target) {
    target.imageLikeUnread = null;
    target.noticeDate = null;
    target.noticeType = null;
    target.userNickname = null;
    target.headImg = null;
    target.goPersonLinear = null;
    target.itemContainer = null;
  }
}
