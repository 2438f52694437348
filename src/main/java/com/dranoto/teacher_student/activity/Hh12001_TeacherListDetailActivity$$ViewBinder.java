/*
 * Connects the teacher list screen's layout to its fields and click handlers. bind looks up three
 * required views in source, casts them into the target's fields, and attaches debounced click
 * listeners that forward back and search taps to the target's back and image_home_search methods.
 * unbind clears the three fields again.
 */
package com.dranoto.teacher_student.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh12001_TeacherListDetailActivity$$ViewBinder<T extends Hh12001_TeacherListDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is absent from source, and castView checks the view's
        // type; the quoted text only names the member in the error that results.
        target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout_teacher, "field 'mSwipeRefreshLayout'"), R.id.swipeRefreshLayout_teacher, "field 'mSwipeRefreshLayout'");
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView_teacher, "field 'mRecyclerView'"), R.id.recyclerView_teacher, "field 'mRecyclerView'");
        target.topTitle=(TextView) finder.castView((View)finder.findRequiredView(source,R.id.top_title,"field 'mTextTopTitle'"),R.id.top_title,"field 'mTextTopTitle'");

        View view;
        view = (View) finder.findRequiredView(source, R.id.news_image_back, "method 'back'");
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls back
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.back(clickedView);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.image_home_search, "method 'image_home_search'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.image_home_search();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the three field references are nulled; the click listeners set in bind stay on
        // their views.
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.topTitle=null;
    }
}
