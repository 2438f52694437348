/*
 * Connects the question detail screen to its layout: each required view is looked up by resource
 * id and cast into the matching activity field, and debounced click listeners are attached that
 * forward to the activity's handlers. bind must run before the activity touches any of these
 * fields. unbind sets the six view fields back to null but leaves the click listeners it attached
 * in place.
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

public class Hh31020_QuestionDetailInformActivity$$ViewBinder<T extends Hh31020_QuestionDetailInformActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * findRequiredView raises an error that carries the given description string when the id is
     * absent, so every id used here must exist in the layout reached through source.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.hotNewsFrameLayout = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.hot_news_detail_framelayout, "field 'hot_news_detail_framelayout'"), R.id.hot_news_detail_framelayout, "field 'hot_news_detail_framelayout'");
        target.refreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout_question_detail, "field 'mSwipeRefreshLayout'"), R.id.swipeRefreshLayout_question_detail, "field 'mSwipeRefreshLayout'");
        target.questionRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView_question_detail, "field 'mRecyclerView'"), R.id.recyclerView_question_detail, "field 'mRecyclerView'");
        // One view serves both as the collectImage field and as the trigger for release, so it is
        // looked up once and reused for both bindings.
        View view = (View) finder.findRequiredView(source, R.id.release, "field 'release' and method 'release'");
        target.collectImage = (ImageView) finder.castView(view, R.id.release, "field 'release'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.release(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.released, "field 'released' and method 'released'");
        target.cancelCollectImage = (ImageView) finder.castView(view, R.id.released, "field 'released'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.released(clicked);
            }
        });
        target.titleText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_top_title, "field 'mTextTopTitle'"), R.id.text_top_title, "field 'mTextTopTitle'");
        // The back, answer and share views are bound only for clicks; no field keeps them, which
        // is why unbind does not touch them.
        view = (View) finder.findRequiredView(source, R.id.image_back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.back(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.answer, "method 'answer'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.answer(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.share, "method 'share'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            // share() takes no argument, so the clicked view is not passed on.
            @Override
            public void doClick(View clicked) {
                target.share();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.hotNewsFrameLayout = null;
        target.refreshLayout = null;
        target.questionRecyclerView = null;
        target.collectImage = null;
        target.cancelCollectImage = null;
        target.titleText = null;
    }
}
