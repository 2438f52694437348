/*
 * Connects a FriendsViewHolder to the views of its friends-cycle row layout. bind runs once per
 * holder, from ButterKnife.bind in the holder's constructor, and assigns each @Bind field in turn.
 * unbind sets every one of those fields back to null so the holder stops referring to the views.
 * The holder's field types decide the casts, so a change to a view's class in the layout or to a
 * field's type in the holder must be made on both sides.
 */
package com.dranoto.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh00010_HomeListAdapter$FriendsViewHolder$$ViewBinder<T extends Hh00010_HomeListAdapter.FriendsViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row's itemView. Each pair of lines looks up one id with findRequiredView, which
   * throws if the layout lacks it, and then castView casts the view to the field's type, which
   * throws if the class differs. A failure stops bind part way, leaving the earlier fields set and
   * the later ones unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.go_art_detail, "field 'go_art_detail'");
    target.goArtDetail = finder.castView(view, R.id.go_art_detail, "field 'go_art_detail'");
    view = finder.findRequiredView(source, R.id.tfriends, "field 'tfriends'");
    target.atFriendsText = finder.castView(view, R.id.tfriends, "field 'tfriends'");
    view = finder.findRequiredView(source, R.id.linear_like1, "field 'linear_like1'");
    target.linearLike1 = finder.castView(view, R.id.linear_like1, "field 'linear_like1'");
    // linear_like2 must be a TextView in the layout, because the holder declares linearLike2 as
    // TextView.
    view = finder.findRequiredView(source, R.id.linear_like2, "field 'linear_like2'");
    target.linearLike2 = finder.castView(view, R.id.linear_like2, "field 'linear_like2'");
    view = finder.findRequiredView(source, R.id.like_img, "field 'like_img'");
    target.likeImg = finder.castView(view, R.id.like_img, "field 'like_img'");
    view = finder.findRequiredView(source, R.id.liked_img, "field 'liked_img'");
    target.likedImg = finder.castView(view, R.id.liked_img, "field 'liked_img'");
    view = finder.findRequiredView(source, R.id.love_linear, "field 'love_linear'");
    target.loveLinear = finder.castView(view, R.id.love_linear, "field 'love_linear'");
    view = finder.findRequiredView(source, R.id.commment_linear, "field 'commment_linear'");
    target.commentLinear = finder.castView(view, R.id.commment_linear, "field 'commment_linear'");
    view = finder.findRequiredView(source, R.id.Like_comment_linear, "field 'Like_comment_linear'");
    target.likeCommentLinear = finder.castView(view, R.id.Like_comment_linear, "field 'Like_comment_linear'");
    view = finder.findRequiredView(source, R.id.comment_num, "field 'comment_num'");
    target.commentNum = finder.castView(view, R.id.comment_num, "field 'comment_num'");
    view = finder.findRequiredView(source, R.id.praise_num, "field 'praise_num'");
    target.praiseNum = finder.castView(view, R.id.praise_num, "field 'praise_num'");
    view = finder.findRequiredView(source, R.id.friends_img, "field 'friends_img'");
    target.friendsImg = finder.castView(view, R.id.friends_img, "field 'friends_img'");
    view = finder.findRequiredView(source, R.id.friends_name, "field 'friends_name'");
    target.friendsName = finder.castView(view, R.id.friends_name, "field 'friends_name'");
    view = finder.findRequiredView(source, R.id.friends_date, "field 'friends_date'");
    target.friendsDate = finder.castView(view, R.id.friends_date, "field 'friends_date'");
    view = finder.findRequiredView(source, R.id.friends_content, "field 'friends_content'");
    target.friendsContent = finder.castView(view, R.id.friends_content, "field 'friends_content'");
    // Here the quoted label differs from the field: a missing item_linear_friends_container is
    // reported as 'mLinearFriendsContainer' although it fills itemContainer, and picRecycler below
    // is reported as 'mRecyclerFriendsView'.
    view = finder.findRequiredView(source, R.id.item_linear_friends_container, "field 'mLinearFriendsContainer'");
    target.itemContainer = finder.castView(view, R.id.item_linear_friends_container, "field 'mLinearFriendsContainer'");
    view = finder.findRequiredView(source, R.id.recyclerFriendsView_pic, "field 'mRecyclerFriendsView'");
    target.picRecycler = finder.castView(view, R.id.recyclerFriendsView_pic, "field 'mRecyclerFriendsView'");
    view = finder.findRequiredView(source, R.id.delete_my_article, "field 'delete_my_article'");
    target.deleteArticle = finder.castView(view, R.id.delete_my_article, "field 'delete_my_article'");
    view = finder.findRequiredView(source, R.id.recycler_like_avatar, "field 'recycler_like_avatar'");
    target.likeAvatarRecycler = finder.castView(view, R.id.recycler_like_avatar, "field 'recycler_like_avatar'");
    view = finder.findRequiredView(source, R.id.vedio_img, "field 'vedio_img'");
    target.videoImg = finder.castView(view, R.id.vedio_img, "field 'vedio_img'");
    view = finder.findRequiredView(source, R.id.vedio_frame, "field 'vedio_frame'");
    target.videoFrame = finder.castView(view, R.id.vedio_frame, "field 'vedio_frame'");
  }

  /**
   * Clears the same 21 fields bind set, in the same order; after this, any use of the holder's
   * view fields throws NullPointerException.
   */
  @Override public void unbind(T target) {
    target.goArtDetail = null;
    target.atFriendsText = null;
    target.linearLike1 = null;
    target.linearLike2 = null;
    target.likeImg = null;
    target.likedImg = null;
    target.loveLinear = null;
    target.commentLinear = null;
    target.likeCommentLinear = null;
    target.commentNum = null;
    target.praiseNum = null;
    target.friendsImg = null;
    target.friendsName = null;
    target.friendsDate = null;
    target.friendsContent = null;
    target.itemContainer = null;
    target.picRecycler = null;
    target.deleteArticle = null;
    target.likeAvatarRecycler = null;
    target.videoImg = null;
    target.videoFrame = null;
  }
}
