/*
 * Fills the fragment's swipeRefreshLayout and recyclerView fields from its inflated view, and
 * clears them later. bind looks up each view by id with findRequiredView, which fails with the
 * given description if the id is missing. castView then converts the view to the field's type.
 * unbind sets both fields back to null.
 */
package com.dranoto.school.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh00013_StudyListFragment$$ViewBinder<T extends Hh00013_StudyListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.swipeRefreshLayout_recruit_information, "field 'mSwipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout_recruit_information, "field 'mSwipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.recyclerView_recruit_information, "field 'mRecyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView_recruit_information, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        // Setting these to null drops the fragment's view references, so neither field may be used
        // again until bind runs.
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
    }

}
