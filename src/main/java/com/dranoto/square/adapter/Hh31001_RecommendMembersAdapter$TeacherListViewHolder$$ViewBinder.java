/*
 * Fills a recommended-member row holder's fields from its item view. Each findRequiredView fails
 * with the quoted description if the id is absent, and castView converts the view to the field's
 * type. btn_follow1 becomes followButton and btn_follow2 becomes unfollowButton; the adapter shows
 * one and hides the other. unbind sets all five fields to null so the holder stops referring to
 * the views.
 */
package com.dranoto.square.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh31001_RecommendMembersAdapter$TeacherListViewHolder$$ViewBinder<T extends com.dranoto.square.adapter.Hh31001_RecommendMembersAdapter.TeacherListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.linear_member_list, "field 'linear_member_list'");
    target.memberListLayout = finder.castView(view, R.id.linear_member_list, "field 'linear_member_list'");
    view = finder.findRequiredView(source, R.id.member_name, "field 'member_name'");
    target.memberNameView = finder.castView(view, R.id.member_name, "field 'member_name'");
    view = finder.findRequiredView(source, R.id.member_img, "field 'member_img'");
    target.memberImageView = finder.castView(view, R.id.member_img, "field 'member_img'");
    // The description text names 'mBtnFollow1', but the view is stored in followButton.
    view = finder.findRequiredView(source, R.id.btn_follow1, "field 'mBtnFollow1'");
    target.followButton = finder.castView(view, R.id.btn_follow1, "field 'mBtnFollow1'");
    view = finder.findRequiredView(source, R.id.btn_follow2, "field 'mBtnFollow2'");
    target.unfollowButton = finder.castView(view, R.id.btn_follow2, "field 'mBtnFollow2'");
  }

  @Override
  public void unbind(T target) {
    target.memberListLayout = null;
    target.memberNameView = null;
    target.memberImageView = null;
    target.followButton = null;
    target.unfollowButton = null;
  }
}
