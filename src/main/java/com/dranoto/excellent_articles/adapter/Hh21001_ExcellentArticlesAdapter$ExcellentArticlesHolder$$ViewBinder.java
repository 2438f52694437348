/*
 * Fills and clears the view fields of the article row holder for ButterKnife: bind looks up each
 * of the holder's seventeen views by resource id inside source and stores it in the matching
 * field, and unbind sets those same fields back to null. ButterKnife.bind in the holder's
 * constructor is what reaches bind, so a holder's fields are set once, when its row view is
 * inflated. The quoted strings are only used to describe a field in a failure message.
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
 * The type bound T lets this binder serve the holder or any subclass of it; it writes the holder's
 * package-private fields directly, which is why it has to sit in the adapter's package.
 */
public class Hh21001_ExcellentArticlesAdapter$ExcellentArticlesHolder$$ViewBinder<T extends Hh21001_ExcellentArticlesAdapter.ExcellentArticlesHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {

        target.deleteArticle = finder.castView((View) finder.findRequiredView(source, R.id.delete_my_article, "field 'delete_my_article'"),
                R.id.delete_my_article, "field 'delete_my_article'");
        target.mentionText = finder.castView((View) finder.findRequiredView(source, R.id.tfriends, "field 'tfriends'"), R.id.tfriends, "field 'tfriends'");
        target.commentNum = finder.castView((View) finder.findRequiredView(source, R.id.comment_num, "field 'comment_num'"), R.id.comment_num,
                "field 'comment_num'");

        target.friendsName = finder.castView((View) finder.findRequiredView(source, R.id.friends_name, "field 'friends_name'"), R.id.friends_name,
                "field 'friends_name'");
        target.friendsDate = finder.castView((View) finder.findRequiredView(source, R.id.friends_date, "field 'friends_date'"), R.id.friends_date,
                "field 'friends_date'");
        target.friendsImg = finder.castView((View) finder.findRequiredView(source, R.id.friends_img, "field 'friends_img'"), R.id.friends_img,
                "field 'friends_img'");
        target.praiseNum = finder.castView((View) finder.findRequiredView(source, R.id.praise_num, "field 'praise_num'"), R.id.praise_num,
                "field 'praise_num'");
        target.friendsContent = finder.castView((View) finder.findRequiredView(source, R.id.friends_content, "field 'friends_content'"),
                R.id.friends_content, "field 'friends_content'");
        // The description says mLinearFriendsContainer although the field is friendsContainer; it
        // only changes the wording of a failure message, not which view is bound.
        target.friendsContainer = finder.castView((View) finder.findRequiredView(source, R.id.item_linear_friends_container, "field 'mLinearFriendsContainer'"),
                R.id.item_linear_friends_container, "field 'mLinearFriendsContainer'");
        target.picRecycler = finder.castView((View) finder.findRequiredView(source, R.id.recyclerFriendsView_pic, "field 'recyclerFriendsView_pic'"),
                R.id.recyclerFriendsView_pic, "field 'recyclerFriendsView_pic'");
        target.commentLayout = finder.castView((View) finder.findRequiredView(source, R.id.comment_linear, "field 'comment_linear'"),
                R.id.comment_linear, "field 'comment_linear'");
        target.likeLayout = finder.castView((View) finder.findRequiredView(source, R.id.like_linear, "field 'like_linear'"), R.id.like_linear,
                "field 'like_linear'");
        target.likeImg = finder.castView((View) finder.findRequiredView(source, R.id.like_img, "field 'like_img'"), R.id.like_img, "field 'like_img'");
        target.likedImg = finder.castView((View) finder.findRequiredView(source, R.id.liked_img, "field 'liked_img'"), R.id.liked_img, "field 'liked_img'");

        // The avatar and photo recyclers are bound here as plain views; their layout managers and
        // adapters are attached later, on each onBindViewHolder.
        target.likeAvatarRecycler = finder.castView((View) finder.findRequiredView(source, R.id.recycler_like_avatar, "field 'recycler_like_avatar'"),
                R.id.recycler_like_avatar, "field 'recycler_like_avatar'");

        target.videoImg = finder.castView((View) finder.findRequiredView(source, R.id.vedio_img, "field 'vedio_img'"), R.id.vedio_img, "field 'vedio_img'");
        target.videoFrame = finder.castView((View) finder.findRequiredView(source, R.id.vedio_frame, "field 'vedio_frame'"), R.id.vedio_frame, "field 'vedio_frame'");

    }

    @Override
    public void unbind(T target) {
        target.deleteArticle = null;
        target.mentionText = null;
        target.commentNum = null;

        target.friendsName = null;
        target.friendsDate = null;
        target.friendsImg = null;
        target.praiseNum = null;
        target.friendsContent = null;
        target.friendsContainer = null;
        target.picRecycler = null;
        target.commentLayout = null;
        target.likeLayout = null;
        target.likeImg = null;
        target.likedImg = null;

        target.likeAvatarRecycler = null;

        target.videoImg = null;
        target.videoFrame = null;
    }

}
