/*
 * Connects the activity's view fields and its back button to the inflated layout. bind looks up
 * each required view by id and casts it into the matching field of the target, then wraps the back
 * image in a click listener that calls back. unbind sets the four view fields back to null so the
 * target stops holding those views.
 */
package com.dranoto.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh00010_VideoZoneActivity$$ViewBinder<T extends Hh00010_VideoZoneActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with the given description if the id is absent, so every id
        // bound here must exist in the layout.
        view = finder.findRequiredView(source, R.id.swipeRefreshLayout_my_zhuanlan, "field 'mSwipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout_my_zhuanlan, "field 'mSwipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.recyclerView_my_zhuanlan, "field 'mRecyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView_my_zhuanlan, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.noDataLayout_my_zhuanlan, "field 'mNodataView'");
        target.noDataLayout = finder.castView(view, R.id.noDataLayout_my_zhuanlan, "field 'mNodataView'");
        view = finder.findRequiredView(source, R.id.text_top_title, "field 'mTextTopTitle'");
        target.titleView = finder.castView(view, R.id.text_top_title, "field 'mTextTopTitle'");
        view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
        // DebouncingOnClickListener drops clicks that arrive right after an accepted one, so a
        // fast double tap on back runs back once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.noDataLayout = null;
        target.titleView = null;
    }
}
