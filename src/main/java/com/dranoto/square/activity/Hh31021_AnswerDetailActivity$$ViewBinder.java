/*
 * Binds the answer-detail screen's views to the activity. bind looks up each required view by
 * resource ID inside source, casts it to the field's type and stores it on target. It then
 * attaches a click handler to the back button that forwards to target.back. unbind clears the same
 * nine view fields, so bind must run before unbind for the references to exist and be released.
 */
package com.dranoto.square.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh31021_AnswerDetailActivity$$ViewBinder<T extends Hh31021_AnswerDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the ID is absent from source, and the quoted description
        // names the field in that error.
        target.commentCommentSend = finder.castView((View) finder.findRequiredView(source, R.id.comment_comment_send, "field 'comment_comment_send'"),
                R.id.comment_comment_send, "field 'comment_comment_send'");
        target.commentOn = finder.castView((View) finder.findRequiredView(source, R.id.comment_on, "field 'comment_on'"),
                R.id.comment_on, "field 'comment_on'");
        target.commentOnLinear = finder.castView((View) finder.findRequiredView(source, R.id.comment_on_linear, "field 'comment_on_linear'"),
                R.id.comment_on_linear, "field 'comment_on_linear'");
        target.commentCircle = finder.castView((View) finder.findRequiredView(source, R.id.comment_circle, "field 'comment_circle'"),
                R.id.comment_circle, "field 'comment_circle'");
        target.commentContent = finder.castView((View) finder.findRequiredView(source, R.id.comment_content, "field 'comment_content'"),
                R.id.comment_content, "field 'comment_content'");
        target.commentSend = finder.castView((View) finder.findRequiredView(source, R.id.comment_send, "field 'comment_send'"),
                R.id.comment_send, "field 'comment_send'");
        // The quoted descriptions here differ from the target field names; they only label the
        // error raised when the view is missing.
        target.swipeRefreshLayout = finder.castView(
                (View) finder.findRequiredView(source, R.id.swipeRefreshLayout_answer_detail, "field 'mSwipeRefreshLayout'"),
                R.id.swipeRefreshLayout_answer_detail, "field 'mSwipeRefreshLayout'");
        target.recyclerView = finder.castView(
                (View) finder.findRequiredView(source, R.id.recyclerView_answer_detail, "field 'mRecyclerView'"),
                R.id.recyclerView_answer_detail, "field 'mRecyclerView'");
        target.topTitle = finder.castView((View) finder.findRequiredView(source, R.id.top_title, "field 'mTextTopTitle'"),
                R.id.top_title, "field 'mTextTopTitle'");
        View view;
        // This view is looked up but not stored on target, so unbind has nothing to clear for it.
        // DebouncingOnClickListener suppresses rapid repeated taps before passing the click on to
        // back.
        view = (View) finder.findRequiredView(source, R.id.news_image_back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // unbind nulls exactly the fields that bind assigned; the click listener set on the back
        // view is not removed here.
        target.commentCommentSend = null;
        target.commentOn = null;
        target.commentOnLinear = null;
        target.commentCircle = null;
        target.commentContent = null;
        target.commentSend = null;
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.topTitle = null;
    }
}
