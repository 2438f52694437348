/*
 * Binds the countdown-class list screen's views to its fields and its back button to a click
 * handler. bind looks up each required view by resource id in source, casts it and stores it on
 * the target, then sets a debouncing click listener on the back image that calls back; unbind
 * clears the three view fields.
 */
package com.dranoto.teacher.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh11029_BeginStartClassListActivity$$ViewBinder<T extends Hh11029_BeginStartClassListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from source, so the layout must hold all
        // four views.
        view = finder.findRequiredView(source, R.id.text_top_title, "field 'mTextTopTitle'");
        target.textTopTitle = finder.castView(view, R.id.text_top_title, "field 'mTextTopTitle'");
        view = finder.findRequiredView(source, R.id.swipeRefreshLayout_before_class_vedio_list, "field 'mSwipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout_before_class_vedio_list, "field 'mSwipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.recyclerView_before_class_vedio_list, "field 'mRecyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView_before_class_vedio_list, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.back(clickedView);
            }
        });
    }

    /**
     * Only the view fields are cleared; the click listener stays on the back image view.
     */
    @Override public void unbind(T target) {
        target.textTopTitle = null;
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
    }
}
