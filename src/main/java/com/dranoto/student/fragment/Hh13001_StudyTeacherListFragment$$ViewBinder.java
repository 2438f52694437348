/*
 * Binds a teacher-list fragment to its inflated layout. bind looks up the recycler view and the
 * two filter buttons by id and stores them in the fragment's fields. It also attaches click
 * handlers that forward to the fragment's benefitMonth and benefitAll methods. unbind clears those
 * fields again.
 */
package com.dranoto.student.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh13001_StudyTeacherListFragment$$ViewBinder<T extends Hh13001_StudyTeacherListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws rather than returning null when the id is absent, using the
        // quoted description in its message. A layout missing any of these three views therefore
        // fails at bind time instead of later.
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView_all, "field 'mRecyclerView'"), R.id.recyclerView_all, "field 'mRecyclerView'");
        View view;
        view = finder.findRequiredView(source, R.id.benefit_month, "field 'benefitMonth' and method 'benefitMonth'");
        target.benefitMonthView= finder.castView(view, R.id.benefit_month, "field 'benefitMonth'");
        // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a
        // fast double tap on a filter button starts one reload rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.benefitMonth(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.benefit_all, "field 'benefitAll' and method 'benefitAll'");
        target.benefitAllView= finder.castView(view, R.id.benefit_all, "field 'benefitAll'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.benefitAll(clicked);
            }
        });
    }

    /**
     * Only the view references are dropped, so the fragment no longer holds the old view
     * hierarchy. The click listeners stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.recyclerView = null;
        target.benefitMonthView = null;
        target.benefitAllView = null;
    }
}
