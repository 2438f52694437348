/*
 * Binds the detail screen's views and click handlers for Butter Knife. bind looks up each required
 * view by resource id in the source, casts it to the field's type and stores it on the target
 * activity. The release, released, back and share controls also get debouncing listeners that call
 * the activity's matching methods. unbind clears the same view fields, so the activity stops
 * holding the views. The quoted strings only describe the field or method, for the error raised
 * when a required id is absent.
 */
package com.dranoto.excellent_articles.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh21005_ExcellentArticlesDetailActivity$$ViewBinder<T extends Hh21005_ExcellentArticlesDetailActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each field line looks up the view, then casts it to the field's declared type. The id
        // and description are passed again so a failed cast can name the field.
        target.commentReplySend = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.comment_comment_send, "field 'comment_comment_send'"), R.id.comment_comment_send, "field 'comment_comment_send'");
        target.detailFrameLayout = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.hot_news_detail_framelayout, "field 'hot_news_detail_framelayout'"), R.id.hot_news_detail_framelayout, "field 'hot_news_detail_framelayout'");
        target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout_hot_news_detail, "field 'mSwipeRefreshLayout'"), R.id.swipeRefreshLayout_hot_news_detail, "field 'mSwipeRefreshLayout'");
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView_hot_news_detail, "field 'mRecyclerView'"), R.id.recyclerView_hot_news_detail, "field 'mRecyclerView'");
        target.titleView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_top_title, "field 'mTextTopTitle'"), R.id.text_top_title, "field 'mTextTopTitle'");
        // Reused for the views that need both a field and a click listener, so each is looked up
        // only once.
        View view;
        // The release view is both the collectIcon field and the target of release(), which is why
        // the description names a field and a method.
        view = (View) finder.findRequiredView(source, R.id.release, "field 'release' and method 'release'");
        target.collectIcon = (ImageView) finder.castView(view, R.id.release, "field 'release'");
        // The debouncing listener collapses rapid repeated taps into one call, so a double tap
        // does not send two collect requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.release(clicked);
            }
        });
        // Same field-plus-listener pattern as release, binding collectedIcon and released().
        view = (View) finder.findRequiredView(source, R.id.released, "field 'released' and method 'released'");
        target.collectedIcon = (ImageView) finder.castView(view, R.id.released, "field 'released'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.released(clicked);
            }
        });
        target.commentOn = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.comment_on, "field 'comment_on'"), R.id.comment_on, "field 'comment_on'");
        target.commentOnLinear = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.comment_on_linear, "field 'comment_on_linear'"), R.id.comment_on_linear, "field 'comment_on_linear'");
        target.commentCircle = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.comment_circle, "field 'comment_circle'"), R.id.comment_circle, "field 'comment_circle'");
        target.commentContent = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.comment_content, "field 'comment_content'"), R.id.comment_content, "field 'comment_content'");
        target.commentSend = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.comment_send, "field 'comment_send'"), R.id.comment_send, "field 'comment_send'");
        // The back and share controls are looked up only to attach listeners; no field keeps them.
        view = (View) finder.findRequiredView(source, R.id.image_back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.back(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.share, "method 'share'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // share() takes no View, so the clicked view is not passed on.
                target.share();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields set in bind. The click listeners stay on the views, which
        // still point at the target.
        target.commentReplySend = null;
        target.detailFrameLayout = null;
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.titleView = null;
        target.collectIcon = null;
        target.collectedIcon = null;
        target.commentOn = null;
        target.commentOnLinear = null;
        target.commentCircle = null;
        target.commentContent = null;
        target.commentSend = null;
    }
}
