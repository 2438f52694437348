/*
 * Wires the views of one class discussion row into a ClassDiscussHolder and releases them again.
 * bind looks up each of eight views in the source by its resource id, casts it to the type of the
 * matching holder field and stores it there. unbind sets the same eight fields back to null, so
 * the holder drops its view references. ButterKnife.bind in the holder's constructor reaches bind,
 * so the fields are filled as soon as the holder exists.
 */
package com.dranoto.teacher.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh11007_ClassDiscussAdapter$ClassDiscussHolder$$ViewBinder<T extends Hh11007_ClassDiscussAdapter.ClassDiscussHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error carrying the quoted description when the id is missing
    // from the inflated row. A layout without any one of these ids therefore breaks holder
    // creation instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.avatar_img, "field 'avatar_img'");
    target.avatarImg = finder.castView(view, R.id.avatar_img, "field 'avatar_img'");
    view = finder.findRequiredView(source, R.id.nickname, "field 'nickname'");
    target.nickname = finder.castView(view, R.id.nickname, "field 'nickname'");
    view = finder.findRequiredView(source, R.id.create_date, "field 'create_date'");
    target.createDate = finder.castView(view, R.id.create_date, "field 'create_date'");
    view = finder.findRequiredView(source, R.id.discuss_content, "field 'discuss_content'");
    target.discussContent = finder.castView(view, R.id.discuss_content, "field 'discuss_content'");
    view = finder.findRequiredView(source, R.id.discuss_praise_num, "field 'discuss_praise_num'");
    target.discussPraiseNum = finder.castView(view, R.id.discuss_praise_num, "field 'discuss_praise_num'");
    view = finder.findRequiredView(source, R.id.discuss_comment_num, "field 'discuss_comment_num'");
    target.discussCommentNum = finder.castView(view, R.id.discuss_comment_num, "field 'discuss_comment_num'");
    view = finder.findRequiredView(source, R.id.class_discuss_linear, "field 'class_discuss_linear'");
    target.classDiscussLinear = finder.castView(view, R.id.class_discuss_linear, "field 'class_discuss_linear'");
    view = finder.findRequiredView(source, R.id.recyclerFriendsView_pic, "field 'recyclerFriendsView_pic'");
    target.picRecyclerView = finder.castView(view, R.id.recyclerFriendsView_pic, "field 'recyclerFriendsView_pic'");
  }

  @Override public void unbind(T target) {
    target.avatarImg = null;
    target.nickname = null;
    target.createDate = null;
    target.discussContent = null;
    target.discussPraiseNum = null;
    target.discussCommentNum = null;
    target.classDiscussLinear = null;
    target.picRecyclerView = null;
  }
}
