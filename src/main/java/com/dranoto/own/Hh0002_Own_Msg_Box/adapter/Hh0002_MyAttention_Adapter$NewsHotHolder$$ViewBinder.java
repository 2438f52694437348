/*
 * Assigns the attention-list holder's nickname text and avatar image from its row, and fails if
 * either id is missing or the wrong widget type. Unbind sets both back to null so the holder lets
 * go of the views.
 */
package com.dranoto.own.Hh0002_Own_Msg_Box.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranoto.R;

// Generated code from Butter Knife. Do not modify!
public class Hh0002_MyAttention_Adapter$NewsHotHolder$$ViewBinder<T extends Hh0002_MyAttention_Adapter.NewsHotHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_nickname, "field 'user_nickname'");
    target.userNickname = finder.castView(view, R.id.user_nickname, "field 'user_nickname'");
    view = finder.findRequiredView(source, R.id.head_img, "field 'head_img'");
    target.headImage = finder.castView(view, R.id.head_img, "field 'head_img'");
  }

  @Override public void unbind(T target) {
    target.userNickname = null;
    target.headImage = null;
  }
}
