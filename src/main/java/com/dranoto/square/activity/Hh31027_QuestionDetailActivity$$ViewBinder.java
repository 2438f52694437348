/*
 * Connects the question detail screen's views to the fields and click handlers of its activity.
 * bind looks up each required view by id in source, casts it into the matching field on target,
 * and attaches debounced click listeners that forward to the target's methods. unbind clears those
 * fields again. bind must run once the layout is in place, because every lookup here is required;
 * unbind only nulls fields and leaves the listeners on their views.
 */
package com.dranoto.square.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

/**
 * question detail
 */

public class Hh31027_QuestionDetailActivity$$ViewBinder<T extends Hh31027_QuestionDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.hotNewsDetailFrameLayout = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.hot_news_detail_framelayout, "field 'hot_news_detail_framelayout'"), R.id.hot_news_detail_framelayout, "field 'hot_news_detail_framelayout'");
        target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout_question_detail, "field 'mSwipeRefreshLayout'"), R.id.swipeRefreshLayout_question_detail, "field 'mSwipeRefreshLayout'");
        target.questionRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView_question_detail, "field 'mRecyclerView'"), R.id.recyclerView_question_detail, "field 'mRecyclerView'");
        // One lookup serves both the collectImage field and the release click handler, so the
        // collect icon and its click target are the same view.
        View view = (View) finder.findRequiredView(source, R.id.release, "field 'release' and method 'release'");
        target.collectImage = (ImageView) finder.castView(view, R.id.release, "field 'release'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.release(clickedView);
            }
        });
        // The released view is likewise both the uncollectImage field and the target of the
        // released handler.
        View view1 = (View) finder.findRequiredView(source, R.id.released, "field 'released' and method 'released'");
        target.uncollectImage = (ImageView) finder.castView(view1, R.id.released, "field 'released'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.released(clickedView);
            }
        });
        // The back, answer and share views below are bound only as click targets, so they get no
        // field and unbind has nothing of theirs to clear.
        target.topTitleText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_top_title, "field 'mTextTopTitle'"), R.id.text_top_title, "field 'mTextTopTitle'");

        (view = (View) finder.findRequiredView(source, R.id.image_back, "method 'back'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.back(clickedView);
            }
        });
        (view = (View) finder.findRequiredView(source, R.id.answer, "method 'answer'")).setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View clickedView) {
                target.answer(clickedView);
            }
        });
        (view = (View) finder.findRequiredView(source, R.id.share, "method 'share'")).setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View clickedView) {
                // share takes no argument, so the clicked view is dropped here.
                target.share();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the six bound fields are nulled, and the listeners set in bind stay attached.
        target.hotNewsDetailFrameLayout=null;
        target.swipeRefreshLayout = null;
        target.questionRecyclerView = null;
        target.collectImage = null;
        target.uncollectImage = null;
        target.topTitleText = null;
    }
}
