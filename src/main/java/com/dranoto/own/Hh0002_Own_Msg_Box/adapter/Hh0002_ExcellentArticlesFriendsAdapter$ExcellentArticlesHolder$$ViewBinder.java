/*
 * Wires the views of one excellent-articles row into the fields of an ExcellentArticlesHolder, and
 * clears them again. bind looks up each of seventeen view ids in source through the ButterKnife
 * finder, casts each view to its field's declared type and stores it in the matching holder field.
 * unbind sets those same seventeen fields to null. The holder's constructor triggers bind through
 * ButterKnife.bind, so the fields are filled once construction finishes.
 */
package com.dranoto.own.Hh0002_Own_Msg_Box.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

/**
 * The type parameter lets this binder fill any subclass of the holder, since it touches only
 * fields declared on ExcellentArticlesHolder; those fields are package-private, so this binder
 * must sit in the same package.
 */
public class Hh0002_ExcellentArticlesFriendsAdapter$ExcellentArticlesHolder$$ViewBinder<T extends Hh0002_ExcellentArticlesFriendsAdapter.ExcellentArticlesHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * Every view here is required: if an id is missing from source, findRequiredView throws, with
   * the quoted field description in the message. A layout lacking any one of these ids therefore
   * fails when the holder is built, not later on a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    // One local is reused for every lookup; each view is found first and then cast, so a view of
    // the wrong class is reported by castView under the same description.
    View view;
    view = finder.findRequiredView(source, R.id.delete_my_article, "field 'delete_my_article'");
    target.deleteMyArticle = finder.castView(view, R.id.delete_my_article, "field 'delete_my_article'");
    view = finder.findRequiredView(source, R.id.tfriends, "field 'tfriends'");
    target.tFriends = finder.castView(view, R.id.tfriends, "field 'tfriends'");
    view = finder.findRequiredView(source, R.id.comment_num, "field 'comment_num'");
    target.commentNum = finder.castView(view, R.id.comment_num, "field 'comment_num'");
    view = finder.findRequiredView(source, R.id.friends_name, "field 'friends_name'");
    target.friendsName = finder.castView(view, R.id.friends_name, "field 'friends_name'");
    view = finder.findRequiredView(source, R.id.friends_date, "field 'friends_date'");
    target.friendsDate = finder.castView(view, R.id.friends_date, "field 'friends_date'");
    view = finder.findRequiredView(source, R.id.friends_img, "field 'friends_img'");
    target.friendsImg = finder.castView(view, R.id.friends_img, "field 'friends_img'");
    view = finder.findRequiredView(source, R.id.praise_num, "field 'praise_num'");
    target.praiseNum = finder.castView(view, R.id.praise_num, "field 'praise_num'");
    view = finder.findRequiredView(source, R.id.friends_content, "field 'friends_content'");
    target.friendsContent = finder.castView(view, R.id.friends_content, "field 'friends_content'");
    view = finder.findRequiredView(source, R.id.item_linear_friends_container, "field 'mLinearFriendsContainer'");
    target.linearFriendsContainer = finder.castView(view, R.id.item_linear_friends_container, "field 'mLinearFriendsContainer'");
    view = finder.findRequiredView(source, R.id.recyclerFriendsView_pic, "field 'recyclerFriendsView_pic'");
    target.recyclerFriendsViewPic = finder.castView(view, R.id.recyclerFriendsView_pic, "field 'recyclerFriendsView_pic'");
    view = finder.findRequiredView(source, R.id.comment_linear, "field 'comment_linear'");
    target.commentLinear = finder.castView(view, R.id.comment_linear, "field 'comment_linear'");
    view = finder.findRequiredView(source, R.id.like_linear, "field 'like_linear'");
    target.likeLinear = finder.castView(view, R.id.like_linear, "field 'like_linear'");
    view = finder.findRequiredView(source, R.id.like_img, "field 'like_img'");
    target.likeImg = finder.castView(view, R.id.like_img, "field 'like_img'");
    view = finder.findRequiredView(source, R.id.liked_img, "field 'liked_img'");
    target.likedImg = finder.castView(view, R.id.liked_img, "field 'liked_img'");
    view = finder.findRequiredView(source, R.id.recycler_like_avatar, "field 'recycler_like_avatar'");
    target.recyclerLikeAvatar = finder.castView(view, R.id.recycler_like_avatar, "field 'recycler_like_avatar'");
    view = finder.findRequiredView(source, R.id.vedio_img, "field 'vedio_img'");
    target.videoImg = finder.castView(view, R.id.vedio_img, "field 'vedio_img'");
    view = finder.findRequiredView(source, R.id.vedio_frame, "field 'vedio_frame'");
    target.videoFrame = finder.castView(view, R.id.vedio_frame, "field 'vedio_frame'");
  }

  /**
   * Drops every reference taken in bind, field for field, so the holder no longer keeps the row's
   * views reachable; the views themselves are left untouched.
   */
  @Override
  public void unbind(T target) {
    target.deleteMyArticle = null;
    target.tFriends = null;
    target.commentNum = null;
    target.friendsName = null;
    target.friendsDate = null;
    target.friendsImg = null;
    target.praiseNum = null;
    target.friendsContent = null;
    target.linearFriendsContainer = null;
    target.recyclerFriendsViewPic = null;
    target.commentLinear = null;
    target.likeLinear = null;
    target.likeImg = null;
    target.likedImg = null;
    target.recyclerLikeAvatar = null;
    target.videoImg = null;
    target.videoFrame = null;
  }
}
