/*
 * Fills the seven view fields of the like-list row holder from its inflated row, and clears them
 * again. ButterKnife.bind in the holder's constructor finds this binder by its class name and
 * calls bind. That method looks up each id under the source view and casts the view to the field's
 * type, and unbind sets the same fields back to null.
 */
package com.dranoto.own.Hh0002_Own_Msg_Box.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranoto.R;

// Generated code from Butter Knife. Do not modify!
public class Hh0002_LikeListAdapter$NewsHotHolder$$ViewBinder<T extends com.dranoto.own.Hh0002_Own_Msg_Box.adapter.Hh0002_LikeListAdapter.NewsHotHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: if the row layout lacks an id, binding fails instead of leaving the
    // field null, and a widget of the wrong type fails at the cast.
    view = finder.findRequiredView(source, R.id.image_like_unread, "field 'image_like_unread'");
    target.imageLikeUnread = finder.castView(view, R.id.image_like_unread, "field 'image_like_unread'");
    view = finder.findRequiredView(source, R.id.notice_date, "field 'notice_date'");
    target.noticeDate = finder.castView(view, R.id.notice_date, "field 'notice_date'");
    view = finder.findRequiredView(source, R.id.notice_type, "field 'notice_type'");
    target.noticeType = finder.castView(view, R.id.notice_type, "field 'notice_type'");
    view = finder.findRequiredView(source, R.id.user_nickname, "field 'user_nickname'");
    target.userNickname = finder.castView(view, R.id.user_nickname, "field 'user_nickname'");
    view = finder.findRequiredView(source, R.id.head_img, "field 'head_img'");
    target.headImage = finder.castView(view, R.id.head_img, "field 'head_img'");
    view = finder.findRequiredView(source, R.id.go_person_linear, "field 'go_person_linear'");
    target.goPersonLayout = finder.castView(view, R.id.go_person_linear, "field 'go_person_linear'");
    view = finder.findRequiredView(source, R.id.item_container, "field 'item_container'");
    target.itemContainer = finder.castView(view, R.id.item_container, "field 'item_container'");
  }

  @Override public void unbind(T target) {
    // Clearing every field that bind set lets the holder let go of its references to the row's
    // views.
    target.imageLikeUnread = null;
    target.noticeDate = null;
    target.noticeType = null;
    target.userNickname = null;
    target.headImage = null;
    target.goPersonLayout = null;
    target.itemContainer = null;
  }
}
