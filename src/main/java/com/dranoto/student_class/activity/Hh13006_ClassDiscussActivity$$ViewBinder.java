/*
 * ButterKnife view binder for Hh13006_ClassDiscussActivity. It fills the title, refresh layout and
 * list fields, and it routes the back and add buttons to the activity's back and linear_home_add
 * methods. unbind later nulls only the three fields.
 */
package com.dranoto.student_class.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh13006_ClassDiscussActivity$$ViewBinder<T extends Hh13006_ClassDiscussActivity> implements ButterKnife.ViewBinder<T> {
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The quoted descriptions appear only in the error that findRequiredView raises when an id
        // is missing. They are not field names the binder assigns.
        target.topTitleView = finder.castView((View) finder.findRequiredView(source, R.id.top_title, "field 'mTextTopTitle'"), R.id.top_title, "field 'mTextTopTitle'");
        target.swipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout_class_discuss, "field 'mSwipeRefreshLayout'"), R.id.swipeRefreshLayout_class_discuss, "field 'mSwipeRefreshLayout'");
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView_class_discuss, "field 'mRecyclerView'"), R.id.recyclerView_class_discuss, "field 'mRecyclerView'");
        View view;
        // Both click targets use DebouncingOnClickListener, which ignores rapid repeat clicks
        // before calling the activity method with the clicked view.
        view = (View) finder.findRequiredView(source, R.id.image_back, "method 'back'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(
                    android.view.View p0
                ) {
                    target.back(p0);
                }
            });
        view = (View) finder.findRequiredView(source, R.id.linear_home_add, "method 'linear_home_add'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(
                    android.view.View p0
                ) {
                    target.linear_home_add(p0);
                }
            });
    }

    public void unbind(T target) {
        target.topTitleView = null;
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
    }
}
