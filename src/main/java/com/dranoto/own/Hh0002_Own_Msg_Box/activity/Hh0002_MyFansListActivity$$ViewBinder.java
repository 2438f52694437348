/*
 * Binds the fans list screen's views for ButterKnife. It finds the swipe-refresh layout, the
 * recycler view and the title text by id, casts each one and stores it in the target's field. It
 * also sends clicks on the back button to the target's back method. unbind clears only the three
 * view fields and leaves the click listener on the back button view.
 */
package com.dranoto.own.Hh0002_Own_Msg_Box.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

/**
 * 我的粉丝的绑定
 */

public class Hh0002_MyFansListActivity$$ViewBinder<T extends Hh0002_MyFansListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A required lookup fails when the layout has no view with that id; the cast then checks
        // the view against the field's type.
        view = (View) finder.findRequiredView(source, R.id.swipeRefreshLayout_hotnews_information, "field 'mSwipeRefreshLayout'");
        target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipeRefreshLayout_hotnews_information, "field 'mSwipeRefreshLayout'");
        view = (View) finder.findRequiredView(source, R.id.recyclerView_hotnews_information, "field 'mRecyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView_hotnews_information, "field 'mRecyclerView'");
        view = (View) (finder.findRequiredView(source, R.id.top_title, "field 'mTextTopTitle'"));
        target.titleText = (TextView) finder.castView(view, R.id.top_title, "field 'mTextTopTitle'");

        view = (View) (finder.findRequiredView(source, R.id.news_image_back, "method 'back'"));
        // ButterKnife's debouncing listener ignores rapid repeat clicks, so a quick double tap
        // calls back only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.back(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.titleText = null;
    }
}
