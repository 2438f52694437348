/*
 * Wires the question detail screen's views into the activity. bind looks up each required view by
 * id in the given source and casts it into the matching field of the target. It also attaches
 * debouncing click listeners that forward taps to the activity's release, released, back, answer
 * and share methods. unbind clears the view fields again so the target stops holding them, while
 * the click listeners stay on the views.
 */
package com.dranoto.square.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh31020_QuestionDetailActivity$$ViewBinder<T extends com.dranoto.square.activity.Hh31020_QuestionDetailActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for the views that need both a field and a click listener, so the one looked-up
        // view is cast into the field and then given its listener.
        View view;
        target.hotNewsDetailFrame = (android.widget.FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.hot_news_detail_framelayout, "field 'hot_news_detail_framelayout'"), R.id.hot_news_detail_framelayout, "field 'hot_news_detail_framelayout'");

        //swipe
        target.refreshLayout = (android.support.v4.widget.SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout_question_detail, "field 'mSwipeRefreshLayout'"), R.id.swipeRefreshLayout_question_detail, "field 'mSwipeRefreshLayout'");

        target.questionRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView_question_detail, "field 'mRecyclerView'"), R.id.recyclerView_question_detail, "field 'mRecyclerView'");
        // The release and released image views are bound twice over: as collectImage and
        // cancelCollectImage, and as click sources calling the activity's methods of the same
        // names.
        view = (View) finder.findRequiredView(source, R.id.release, "field 'release' and method 'release'");
        target.collectImage = (ImageView) finder.castView(view, R.id.release, "field 'release'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.release(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.released, "field 'released' and method 'released'");
        target.cancelCollectImage = (ImageView) finder.castView(view, R.id.released, "field 'released'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.released(p0);
            }
        });
        target.topTitle = (TextView) finder.castView((View)finder.findRequiredView(source,R.id.text_top_title,"field 'mTextTopTitle'"),R.id.text_top_title,"field 'mTextTopTitle'");

        // The back, answer and share views get listeners only and are kept in no field, which is
        // why unbind has nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.image_back, "method 'back'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.back(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.answer, "method 'answer'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.answer(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.share, "method 'share'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                // Unlike the other handlers, share takes no argument, so the clicked view is not
                // passed on.
                target.share();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.hotNewsDetailFrame = null;
        target.refreshLayout = null;
        target.questionRecyclerView = null;
        target.collectImage = null;
        target.cancelCollectImage = null;
        target.topTitle = null;
    }
}
