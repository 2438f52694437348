/*
 * Connects the article header row's views to the HeaderHolder fields. bind looks up each of the
 * sixteen ids in the source view, casts the found view to the field's type and stores it. unbind
 * sets the same sixteen fields back to null. ButterKnife.bind, called in the HeaderHolder
 * constructor, is what runs bind, so the adapter can rely on these fields being set before
 * onBindViewHolder touches them.
 */
package com.dranoto.excellent_articles.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

/**
 * The type bound T limits targets to HeaderHolder and its subclasses, which is what lets bind
 * assign the holder's package-private fields directly.
 */
public class Hh21005_ExcellentArticlesDetailAdapter$HeaderHolder$$ViewBinder<T extends Hh21005_ExcellentArticlesDetailAdapter.HeaderHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines repeats one step: findRequiredView fails with an exception if the id is
    // absent from the inflated layout, and castView converts the view to the field's declared
    // type. The quoted text only names the field in those error messages.
    view = finder.findRequiredView(source, R.id.tfriends, "field 'tfriends'");
    target.friendsMentionText = finder.castView(view, R.id.tfriends, "field 'tfriends'");
    view = finder.findRequiredView(source, R.id.like_img, "field 'like_img'");
    target.likeImage = finder.castView(view, R.id.like_img, "field 'like_img'");
    view = finder.findRequiredView(source, R.id.liked_img, "field 'liked_img'");
    target.likedImage = finder.castView(view, R.id.liked_img, "field 'liked_img'");
    view = finder.findRequiredView(source, R.id.like_linear, "field 'like_linear'");
    target.likeLayout = finder.castView(view, R.id.like_linear, "field 'like_linear'");
    view = finder.findRequiredView(source, R.id.comment_num, "field 'comment_num'");
    target.commentCount = finder.castView(view, R.id.comment_num, "field 'comment_num'");
    view = finder.findRequiredView(source, R.id.friends_name, "field 'friends_name'");
    target.friendsName = finder.castView(view, R.id.friends_name, "field 'friends_name'");
    view = finder.findRequiredView(source, R.id.friends_date, "field 'friends_date'");
    target.friendsDate = finder.castView(view, R.id.friends_date, "field 'friends_date'");
    view = finder.findRequiredView(source, R.id.friends_img, "field 'friends_img'");
    target.friendsImage = finder.castView(view, R.id.friends_img, "field 'friends_img'");
    view = finder.findRequiredView(source, R.id.praise_num, "field 'praise_num'");
    target.praiseNum = finder.castView(view, R.id.praise_num, "field 'praise_num'");
    view = finder.findRequiredView(source, R.id.friends_content, "field 'friends_content'");
    target.friendsContent = finder.castView(view, R.id.friends_content, "field 'friends_content'");
    view = finder.findRequiredView(source, R.id.item_linear_friends_container, "field 'mLinearFriendsContainer'");
    target.friendsContainerLayout = finder.castView(view, R.id.item_linear_friends_container, "field 'mLinearFriendsContainer'");
    view = finder.findRequiredView(source, R.id.recyclerFriendsView_pic, "field 'recyclerFriendsView_pic'");
    target.picList = finder.castView(view, R.id.recyclerFriendsView_pic, "field 'recyclerFriendsView_pic'");
    view = finder.findRequiredView(source, R.id.recycler_like_avatar, "field 'recycler_like_avatar'");
    target.likeAvatarList = finder.castView(view, R.id.recycler_like_avatar, "field 'recycler_like_avatar'");
    view = finder.findRequiredView(source, R.id.vedio_img, "field 'vedio_img'");
    target.videoImage = finder.castView(view, R.id.vedio_img, "field 'vedio_img'");
    view = finder.findRequiredView(source, R.id.vedio_frame, "field 'vedio_frame'");
    target.videoFrame = finder.castView(view, R.id.vedio_frame, "field 'vedio_frame'");
    view = finder.findRequiredView(source, R.id.delete_my_article, "field 'delete_my_article'");
    target.deleteArticleButton = finder.castView(view, R.id.delete_my_article, "field 'delete_my_article'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field drops the holder's references to its views; each field set in bind has a
    // matching line here, so a field added to one method needs a line in the other.
    target.friendsMentionText = null;
    target.likeImage = null;
    target.likedImage = null;
    target.likeLayout = null;
    target.commentCount = null;
    target.friendsName = null;
    target.friendsDate = null;
    target.friendsImage = null;
    target.praiseNum = null;
    target.friendsContent = null;
    target.friendsContainerLayout = null;
    target.picList = null;
    target.likeAvatarList = null;
    target.videoImage = null;
    target.videoFrame = null;
    target.deleteArticleButton = null;
  }
}
