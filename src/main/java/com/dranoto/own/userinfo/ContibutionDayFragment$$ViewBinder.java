/*
 * Binds the fragment's three view fields to views looked up by ID in the given source and sets
 * them back to null on unbind, so the fragment does not keep those views afterwards.
 */
package com.dranoto.own.userinfo;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dranoto.R;

public class ContibutionDayFragment$$ViewBinder<T extends ContibutionDayFragment> implements ButterKnife.ViewBinder<T> {

    /**
     * Each field goes through findRequiredView, which fails with an error carrying the given field
     * text if the ID is missing, and castView then casts the view to the field's declared type.
     */
    @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {

        target.refreshLayout= finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout_week, "field 'mSwipeRefreshLayout'"), R.id.swipeRefreshLayout_week, "field 'mSwipeRefreshLayout'");

        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView_week, "field 'mRecyclerView'"), R.id.recyclerView_week, "field 'mRecyclerView'");

        target.noDataLayout = finder.castView((View) finder.findRequiredView(source, R.id.noDataLayout_contribution_week, "field 'mNodataView'"), R.id.noDataLayout_contribution_week, "field 'mNodataView'");
    }

    /**
     * Clears exactly the three fields that bind sets.
     */
    @Override public void unbind(T target) {

        target.refreshLayout = null;
        target.recyclerView = null;
        target.noDataLayout = null;

    }
}
