/*
 * Connects the fragment's three view fields to views in its inflated layout. bind looks up each
 * view by resource id and casts it to the field's type, and unbind sets the same three fields back
 * to null so the fragment stops referencing the views.
 */
package com.dranoto.look.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh41001_VideoZoneFragment$$ViewBinder<T extends Hh41001_VideoZoneFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when source has no view with this id, so a layout missing any of
        // the three ids fails at bind time instead of leaving a field null.
        view = finder.findRequiredView(source, R.id.swipeRefreshLayout_video, "field 'mSwipeRefreshLayout'");
        target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipeRefreshLayout_video, "field 'mSwipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.recyclerView_video, "field 'mRecyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView_video, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.noDataLayout_latest_home, "field 'mNodataView'");
        target.noDataLayout = (RelativeLayout) finder.castView(view, R.id.noDataLayout_latest_home, "field 'mNodataView'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields set in bind.
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.noDataLayout = null;
    }
}
