/*
 * Wires the apprentice list fragment to its layout. bind looks up five required views in source,
 * casts each to the target's field type, and hooks the two tab views to the fragment's click
 * handlers. unbind nulls those same fields, so the fragment holds no views once its layout is
 * gone. bind must run before any of these fields are used.
 */
package com.dranoto.teacher.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh11023_ApprenticeListFragment$$ViewBinder<T extends Hh11023_ApprenticeListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error naming the quoted field text when the id is absent
        // from source, so binding stops at the first missing view.
        target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout_all, "field 'mSwipeRefreshLayout'"), R.id.swipeRefreshLayout_all, "field 'mSwipeRefreshLayout'");
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView_all, "field 'mRecyclerView'"), R.id.recyclerView_all, "field 'mRecyclerView'");
        target.noDataLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.noDataLayout_contribution_all, "field 'mNodataView'"), R.id.noDataLayout_contribution_all, "field 'mNodataView'");
        View view;
        // One lookup serves both the field and the click handler; the message names both so a
        // missing id points at each use.
        view = (View) finder.findRequiredView(source, R.id.benefit_month, "field 'benefitMonth' and method 'benefitMonth'");
        target.benefitMonthView = (TextView) finder.castView(view, R.id.benefit_month, "field 'benefitMonth'");
        // DebouncingOnClickListener ignores repeat clicks that arrive before the main thread
        // re-enables it, so a quick double tap calls benefitMonth once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.benefitMonth(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.benefit_all, "field 'benefitAll' and method 'benefitAll'");
        target.benefitAllView = (TextView) finder.castView(view, R.id.benefit_all, "field 'benefitAll'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.benefitAll(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulls exactly the five fields set in bind; the click listeners stay on the views.
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.noDataLayout = null;
        target.benefitMonthView = null;
        target.benefitAllView = null;
    }
}
