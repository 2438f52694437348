/*
 * Binds the fourteen view fields of ExcellentArticlesHolder to views found by id in a row layout,
 * and clears them again. ButterKnife.bind, called from the holder's constructor, drives bind with
 * a Finder and the row's root view as source, and unbind sets every field back to null. Each field
 * is looked up as a required view and then cast to its declared type, so the layout must contain
 * all fourteen ids with matching widget classes.
 */
package com.dranoto.excellent_articles.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranoto.R;

/**
 * Generic over T so the same binder serves the holder class and any subclass of it. It writes the
 * holder's package-private fields directly, which works because both classes share a package.
 */
public class Hh21006_ExcellentArticlesOtherAdapter$ExcellentArticlesHolder$$ViewBinder<T extends Hh21006_ExcellentArticlesOtherAdapter.ExcellentArticlesHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs the lookups in the same order as the fields are declared. A missing id or a view of the
     * wrong class stops binding at that id, and the quoted description is the text the Finder
     * reports for it.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Scratch variable reused by every lookup; only the cast result is kept.
        View view;
        view = (View) finder.findRequiredView(source, R.id.tfriends, "field 'tfriends'");
        target.mentionText = (TextView) finder.castView(view, R.id.tfriends, "field 'tfriends'");
        view = (View) finder.findRequiredView(source, R.id.comment_num, "field 'comment_num'");
        target.commentCount = (TextView) finder.castView(view, R.id.comment_num, "field 'comment_num'");
        view = (View) finder.findRequiredView(source, R.id.friends_date, "field 'friends_date'");
        target.friendsDate = (TextView) finder.castView(view, R.id.friends_date, "field 'friends_date'");
        view = (View) finder.findRequiredView(source, R.id.praise_num, "field 'praise_num'");
        target.praiseNum = (TextView) finder.castView(view, R.id.praise_num, "field 'praise_num'");
        view = (View) finder.findRequiredView(source, R.id.friends_content, "field 'friends_content'");
        target.friendsContent = (TextView) finder.castView(view, R.id.friends_content, "field 'friends_content'");
        view = (View) finder.findRequiredView(source, R.id.item_linear_friends_container, "field 'mLinearFriendsContainer'");
        target.friendsContainer = (LinearLayout) finder.castView(view, R.id.item_linear_friends_container, "field 'mLinearFriendsContainer'");
        view = (View) finder.findRequiredView(source, R.id.recyclerFriendsView_pic, "field 'recyclerFriendsView_pic'");
        target.picList = (RecyclerView) finder.castView(view, R.id.recyclerFriendsView_pic, "field 'recyclerFriendsView_pic'");
        view = (View) finder.findRequiredView(source, R.id.comment_linear, "field 'comment_linear'");
        target.commentLayout = (LinearLayout) finder.castView(view, R.id.comment_linear, "field 'comment_linear'");
        view = (View) finder.findRequiredView(source, R.id.like_linear, "field 'like_linear'");
        target.likeLayout = (LinearLayout) finder.castView(view, R.id.like_linear, "field 'like_linear'");
        view = (View) finder.findRequiredView(source, R.id.like_img, "field 'like_img'");
        target.likeIcon = (ImageView) finder.castView(view, R.id.like_img, "field 'like_img'");
        view = (View) finder.findRequiredView(source, R.id.liked_img, "field 'liked_img'");
        target.likedImg = (ImageView) finder.castView(view, R.id.liked_img, "field 'liked_img'");
        view = (View) finder.findRequiredView(source, R.id.recycler_like_avatar, "field 'recycler_like_avatar'");
        target.likeAvatarList = (RecyclerView) finder.castView(view, R.id.recycler_like_avatar, "field 'recycler_like_avatar'");
        view = (View) finder.findRequiredView(source, R.id.vedio_img, "field 'vedio_img'");
        target.videoImage = (ImageView) finder.castView(view, R.id.vedio_img, "field 'vedio_img'");
        view = (View) finder.findRequiredView(source, R.id.vedio_frame, "field 'vedio_frame'");
        target.videoFrame = (FrameLayout) finder.castView(view, R.id.vedio_frame, "field 'vedio_frame'");
    }

    /**
     * Nulls the same fields that bind set, so the holder keeps no references to the views of the
     * layout it was bound to.
     */
    @Override
    public void unbind(T target) {
        target.mentionText = null;
        target.commentCount = null;
        target.friendsDate = null;
        target.praiseNum = null;
        target.friendsContent = null;
        target.friendsContainer = null;
        target.picList = null;
        target.commentLayout = null;
        target.likeLayout = null;
        target.likeIcon = null;
        target.likedImg = null;
        target.likeAvatarList = null;
        target.videoImage = null;
        target.videoFrame = null;
    }
}
