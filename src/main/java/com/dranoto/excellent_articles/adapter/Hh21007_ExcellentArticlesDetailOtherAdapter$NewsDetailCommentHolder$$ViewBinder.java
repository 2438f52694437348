/*
 * Attaches the six views of a comment row to a NewsDetailCommentHolder. bind finds each one by id
 * in the row and casts it into its field, and unbind nulls the same six fields. ButterKnife.bind
 * in the holder's constructor runs bind, so the fields are ready before onBindViewHolder sets
 * their texts and click listeners.
 */
package com.dranoto.excellent_articles.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh21007_ExcellentArticlesDetailOtherAdapter$NewsDetailCommentHolder$$ViewBinder<T extends Hh21007_ExcellentArticlesDetailOtherAdapter.NewsDetailCommentHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * A missing id, or a view of another widget type, makes ButterKnife throw. The quoted field
     * description only serves that error message.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.comment_linearlayout, "field 'comment_linearlayout'");
        target.commentLinearLayout = (LinearLayout) finder.castView(view, R.id.comment_linearlayout, "field 'comment_linearlayout'");
        view = (View) finder.findRequiredView(source, R.id.comment_img, "field 'comment_img'");
        target.commentImg = (ImageView) finder.castView(view, R.id.comment_img, "field 'comment_img'");
        view = (View) finder.findRequiredView(source, R.id.comment_nickname, "field 'comment_nickname'");
        target.commentNickname = (TextView) finder.castView(view, R.id.comment_nickname, "field 'comment_nickname'");
        view = (View) finder.findRequiredView(source, R.id.comment_content, "field 'comment_content'");
        target.commentContent = (TextView) finder.castView(view, R.id.comment_content, "field 'comment_content'");
        view = (View) finder.findRequiredView(source, R.id.comment_date, "field 'comment_date'");
        target.commentDate = (TextView) finder.castView(view, R.id.comment_date, "field 'comment_date'");
        // comment_comment is cast to LinearLayout, so in the row layout it must be a LinearLayout
        // or a subclass of one, or binding fails.
        view = (View) finder.findRequiredView(source, R.id.comment_comment, "field 'comment_comment'");
        target.commentComment = (LinearLayout) finder.castView(view, R.id.comment_comment, "field 'comment_comment'");
    }

    /**
     * Clears exactly the fields bind set, leaving the views and the click listeners attached to
     * them as they are.
     */
    @Override
    public void unbind(T target) {
        target.commentLinearLayout = null;
        target.commentImg = null;
        target.commentNickname = null;
        target.commentContent = null;
        target.commentDate = null;
        target.commentComment = null;
    }
}
