/*
 * Connects the activity's annotated view fields to the views in its inflated layout, and wires the
 * back control's click to the activity's back method. bind finds each view by resource id through
 * the Finder, casts it to the field's type and stores it in the target; unbind sets the same nine
 * fields back to null. The text passed with each lookup names the field or method that needs that
 * view.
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

public class Hh31021_AnswerDetailInformActivity$$ViewBinder<T extends Hh31021_AnswerDetailInformActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every view is looked up with findRequiredView, so each of these ids must be present in the
     * source layout when bind runs. If one is missing, ButterKnife fails with an error that names
     * the listed field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.comment_comment_send, "field 'comment_comment_send'");
        target.commentReplySendView = finder.castView(view, R.id.comment_comment_send, "field 'comment_comment_send'");
        view = finder.findRequiredView(source, R.id.comment_on, "field 'comment_on'");
        target.commentOnLayout = finder.castView(view, R.id.comment_on, "field 'comment_on'");
        view = finder.findRequiredView(source, R.id.comment_on_linear, "field 'comment_on_linear'");
        target.commentOnLinearLayout = finder.castView(view, R.id.comment_on_linear, "field 'comment_on_linear'");
        view = finder.findRequiredView(source, R.id.comment_circle, "field 'comment_circle'");
        target.commentCircleLayout = finder.castView(view, R.id.comment_circle, "field 'comment_circle'");
        view = finder.findRequiredView(source, R.id.comment_content, "field 'comment_content'");
        target.commentEditText = finder.castView(view, R.id.comment_content, "field 'comment_content'");
        view = finder.findRequiredView(source, R.id.comment_send, "field 'comment_send'");
        target.commentSendView = finder.castView(view, R.id.comment_send, "field 'comment_send'");
        view = finder.findRequiredView(source, R.id.swipeRefreshLayout_answer_detail, "field 'mSwipeRefreshLayout'");
        target.answerSwipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout_answer_detail, "field 'mSwipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.recyclerView_answer_detail, "field 'mRecyclerView'");
        target.answerDetailRecyclerView = finder.castView(view, R.id.recyclerView_answer_detail, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.top_title, "field 'mTextTopTitle'");
        target.topTitleView = finder.castView(view, R.id.top_title, "field 'mTextTopTitle'");
        // This view is not kept in a field. It is only used to attach the click handler that
        // forwards to target.back.
        view = finder.findRequiredView(source, R.id.news_image_back, "method 'back'");
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // being handled, so a quick double tap calls back once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clickedView) {
                target.back(clickedView);
            }
        });
    }

    /**
     * Only the nine view fields are cleared here. The click listener set on the back control in
     * bind is left on that view.
     */
    @Override
    public void unbind(T target) {
        target.commentReplySendView = null;
        target.commentOnLayout = null;
        target.commentOnLinearLayout = null;
        target.commentCircleLayout = null;
        target.commentEditText = null;
        target.commentSendView = null;
        target.answerSwipeRefreshLayout = null;
        target.answerDetailRecyclerView = null;
        target.topTitleView = null;
    }
}
