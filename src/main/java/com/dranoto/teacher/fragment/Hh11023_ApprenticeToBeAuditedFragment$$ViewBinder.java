/*
 * Binds the fragment's views by resource id. bind finds each required view in the source, casts it
 * to the field's type and stores it on the target. It also wires the two tab views to the
 * fragment's benefitMonth and benefitAll handlers. unbind releases the same five fields, so bind
 * must run before the fragment touches them.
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

public class Hh11023_ApprenticeToBeAuditedFragment$$ViewBinder<T extends Hh11023_ApprenticeToBeAuditedFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {


        // findRequiredView fails with the quoted description if the layout lacks this id, so a
        // renamed id breaks here rather than later as a null field.
        target.swipeRefreshLayout =  finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout_all, "field 'mSwipeRefreshLayout'"),
                R.id.swipeRefreshLayout_all, "field 'mSwipeRefreshLayout'");

        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView_all, "field 'mRecyclerView'"),
                R.id.recyclerView_all, "field 'mRecyclerView'");

        target.noDataLayout =  finder.castView((View) finder.findRequiredView(source, R.id.noDataLayout_contribution_all, "field 'mNodataView'"),
                R.id.noDataLayout_contribution_all, "field 'mNodataView'");

        View view;
        view = finder.findRequiredView(source, R.id.benefit_month, "field 'benefitMonth' and method 'benefitMonth'");
        target.benefitMonthView = finder.castView(view, R.id.benefit_month, "field 'benefitMonth'");
        // The debouncing listener filters rapid repeat taps, so one tap does not start two
        // reloads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.benefitMonth(clickedView);
            }
        });

        View view0;
        view0 = finder.findRequiredView(source, R.id.benefit_all, "field 'benefitAll' and method 'benefitAll'");
        target.benefitAllView = finder.castView(view0, R.id.benefit_all, "field 'benefitAll'");
        view0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.benefitAll(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // After this, every bound field reads as null, so no handler may touch them once unbinding
        // has run.
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.noDataLayout = null;
        target.benefitMonthView = null;
        target.benefitAllView = null;
    }
}
