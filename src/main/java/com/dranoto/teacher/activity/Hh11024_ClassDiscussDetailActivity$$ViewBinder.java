/*
 * Binds the views of the class discussion screen into the fields of the activity. bind looks up
 * each required view by id in source, casts it to the field's type and assigns it to the
 * activity's package-visible field. It also gives the back button a debounced click listener that
 * forwards to target.back. unbind clears the same fields again.
 */
package com.dranoto.teacher.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

/**
 * T is bounded by the activity so that bind and unbind can reach its package-private fields and
 * its back method directly.
 */
public class Hh11024_ClassDiscussDetailActivity$$ViewBinder<T extends Hh11024_ClassDiscussDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is missing from source. The quoted description is used
        // only in that failure message, so a layout without any of these ids cannot be bound at
        // all.
        view = (View) finder.findRequiredView(source, R.id.swipeRefreshLayout_class_discuss_detail, "field 'mSwipeRefreshLayout'");
        // castView checks the found view against the field's type and reports the same description
        // if the cast fails.
        target.refreshLayout =(SwipeRefreshLayout)finder.castView(view, R.id.swipeRefreshLayout_class_discuss_detail, "field 'mSwipeRefreshLayout'");
        view = (View) finder.findRequiredView(source, R.id.recyclerView_class_discuss_detail, "field 'mRecyclerView'");
        target.detailRecyclerView =(RecyclerView)finder.castView(view, R.id.recyclerView_class_discuss_detail, "field 'mRecyclerView'");
        view = (View)finder.findRequiredView(source, R.id.top_title, "field 'mTextTopTitle'");
        target.topTitleView= (TextView) finder.castView(view, R.id.top_title, "field 'mTextTopTitle'");
        // The back button is never stored in a field; it is looked up only to attach the click
        // listener.
        view = (View)finder.findRequiredView(source, R.id.news_image_back, "method 'back'");
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // pending, so a fast double tap does not run back twice and start two detail requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.comment_on, "field 'comment_on'");
        target.commentOnLayout = (LinearLayout) finder.castView(view, R.id.comment_on, "field 'comment_on'");
        view = (View) finder.findRequiredView(source, R.id.comment_on_linear, "field 'comment_on_linear'");
        target.commentOnLinear = (LinearLayout) finder.castView(view, R.id.comment_on_linear, "field 'comment_on_linear'");
        view = (View) finder.findRequiredView(source, R.id.comment_circle, "field 'comment_circle'");
        target.commentCircleLayout = (LinearLayout) finder.castView(view, R.id.comment_circle, "field 'comment_circle'");
        view = (View) finder.findRequiredView(source, R.id.comment_content, "field 'comment_content'");
        target.commentEdit = (EditText) finder.castView(view, R.id.comment_content, "field 'comment_content'");
        view = (View) finder.findRequiredView(source, R.id.comment_send, "field 'comment_send'");
        target.commentSendView = (TextView) finder.castView(view, R.id.comment_send, "field 'comment_send'");

    }
    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the listener stays on the back button's view, which still
        // holds a reference to target.
        target.refreshLayout = null;
        target.detailRecyclerView = null;
        target.topTitleView=null;
        target.commentOnLayout = null;
        target.commentOnLinear=null;
        target.commentCircleLayout=null;
        target.commentEdit=null;
        target.commentSendView=null;
    }
}
