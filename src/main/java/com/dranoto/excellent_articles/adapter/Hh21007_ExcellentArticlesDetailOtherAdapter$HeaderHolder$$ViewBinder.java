/*
 * Connects the header row's views to the fields of a HeaderHolder. bind looks up each of the
 * thirteen views by resource id in the inflated row and stores it, cast to its widget type, on the
 * holder. unbind sets the same thirteen fields back to null. The holder's constructor runs bind
 * through ButterKnife.bind, so every field is set before the adapter first reads it.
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

public class Hh21007_ExcellentArticlesDetailOtherAdapter$HeaderHolder$$ViewBinder<T extends Hh21007_ExcellentArticlesDetailOtherAdapter.HeaderHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is required. If the row layout lacks the id, or the view found is not of the
     * field's widget type, ButterKnife throws, and the quoted text after the id names the field in
     * that error.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup; only the cast result is kept on the
        // target.
        View view;
        view = (View) finder.findRequiredView(source, R.id.like_img, "field 'like_img'");
        target.likeImg = (ImageView) finder.castView(view, R.id.like_img, "field 'like_img'");
        view = (View) finder.findRequiredView(source, R.id.liked_img, "field 'liked_img'");
        target.likedImg = (ImageView) finder.castView(view, R.id.liked_img, "field 'liked_img'");
        view = (View) finder.findRequiredView(source, R.id.tfriends, "field 'tfriends'");
        target.friendsTextView = (TextView) finder.castView(view, R.id.tfriends, "field 'tfriends'");
        view = (View) finder.findRequiredView(source, R.id.like_linear, "field 'like_linear'");
        target.likeLinear = (LinearLayout) finder.castView(view, R.id.like_linear, "field 'like_linear'");
        view = (View) finder.findRequiredView(source, R.id.comment_num, "field 'comment_num'");
        target.commentNum = (TextView) finder.castView(view, R.id.comment_num, "field 'comment_num'");
        view = (View) finder.findRequiredView(source, R.id.friends_date, "field 'friends_date'");
        target.friendsDate = (TextView) finder.castView(view, R.id.friends_date, "field 'friends_date'");
        view = (View) finder.findRequiredView(source, R.id.praise_num, "field 'praise_num'");
        target.praiseNum = (TextView) finder.castView(view, R.id.praise_num, "field 'praise_num'");
        view = (View) finder.findRequiredView(source, R.id.friends_content, "field 'friends_content'");
        target.friendsContent = (TextView) finder.castView(view, R.id.friends_content, "field 'friends_content'");
        // The quoted description here is not the target field's name; it only shapes the wording
        // of the error if this lookup or cast fails.
        view = (View) finder.findRequiredView(source, R.id.item_linear_friends_container, "field 'mLinearFriendsContainer'");
        target.friendsContainer = (LinearLayout) finder.castView(view, R.id.item_linear_friends_container, "field 'mLinearFriendsContainer'");
        // Both RecyclerViews are only located here. Their layout managers and adapters are
        // attached later, on every bind, in the adapter's onBindViewHolder.
        view = (View) finder.findRequiredView(source, R.id.recyclerFriendsView_pic, "field 'recyclerFriendsView_pic'");
        target.friendsPicRecycler = (RecyclerView) finder.castView(view, R.id.recyclerFriendsView_pic, "field 'recyclerFriendsView_pic'");
        view = (View) finder.findRequiredView(source, R.id.recycler_like_avatar, "field 'recycler_like_avatar'");
        target.likeAvatarRecycler = (RecyclerView) finder.castView(view, R.id.recycler_like_avatar, "field 'recycler_like_avatar'");
        view = (View) finder.findRequiredView(source, R.id.vedio_img, "field 'vedio_img'");
        target.videoImg = (ImageView) finder.castView(view, R.id.vedio_img, "field 'vedio_img'");
        view = (View) finder.findRequiredView(source, R.id.vedio_frame, "field 'vedio_frame'");
        target.videoFrame = (FrameLayout) finder.castView(view, R.id.vedio_frame, "field 'vedio_frame'");
    }

    /**
     * Drops the holder's references to its views. The views themselves, and any listeners or
     * adapters set on them, are left untouched.
     */
    @Override
    public void unbind(T target) {
        target.likeImg = null;
        target.likedImg = null;
        target.friendsTextView = null;
        target.likeLinear = null;
        target.commentNum = null;
        target.friendsDate = null;
        target.praiseNum = null;
        target.friendsContent = null;
        target.friendsContainer = null;
        target.friendsPicRecycler = null;
        target.likeAvatarRecycler = null;
        target.videoImg = null;
        target.videoFrame = null;
    }
}
