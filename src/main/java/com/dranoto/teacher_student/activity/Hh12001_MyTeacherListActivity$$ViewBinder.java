/*
 * Connects the activity's three view fields and its two click handlers to views in the layout.
 * bind looks up each required view by id through the finder, casts it to the field's type and
 * stores it on the target. For the back and search views it installs debouncing click listeners
 * that forward to the target's methods. unbind clears only the three fields; the click listeners
 * stay attached to their views.
 */
package com.dranoto.teacher_student.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh12001_MyTeacherListActivity$$ViewBinder<T extends Hh12001_MyTeacherListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for each lookup, so each find/cast pair must stay
        // together and in this order.
        View view;
        view = finder.findRequiredView(source, R.id.swipeRefreshLayout_teacher, "field 'mSwipeRefreshLayout'");
        target.teacherRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout_teacher, "field 'mSwipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.recyclerView_teacher, "field 'mRecyclerView'");
        target.teacherRecyclerView = finder.castView(view, R.id.recyclerView_teacher, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.top_title, "field 'mTextTopTitle'");
        target.topTitleView = finder.castView(view, R.id.top_title, "field 'mTextTopTitle'");
        // The back handler receives the clicked view, while the search handler below takes no
        // arguments, matching the two target methods' signatures.
        view = finder.findRequiredView(source, R.id.news_image_back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.back(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.image_home_search, "method 'image_home_search'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.image_home_search();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.teacherRefreshLayout = null;
        target.teacherRecyclerView = null;
        target.topTitleView = null;
    }
}
