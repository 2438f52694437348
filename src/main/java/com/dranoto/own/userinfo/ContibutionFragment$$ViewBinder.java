/*
 * Connects ContibutionFragment's three @Bind fields to the swipe layout, the list and the
 * empty-state view, finding each by id in the inflated layout and casting it to the field's type.
 * findRequiredView fails with an error that names the field when an id is missing from the layout.
 * unbind clears the same three fields, so the fragment no longer holds on to its views.
 */
package com.dranoto.own.userinfo;

import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class ContibutionFragment$$ViewBinder<T extends ContibutionFragment> implements ButterKnife.ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {

        target.refreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout_week, "field 'refreshLayout'"), R.id.swipeRefreshLayout_week, "field 'refreshLayout'");

        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView_week, "field 'recyclerView'"), R.id.recyclerView_week, "field 'recyclerView'");

        target.noDataLayout = finder.castView((View) finder.findRequiredView(source, R.id.noDataLayout_contribution_week, "field 'noDataLayout'"), R.id.noDataLayout_contribution_week, "field 'noDataLayout'");
    }

    @Override public void unbind(T target) {

        target.refreshLayout = null;
        target.recyclerView = null;
        target.noDataLayout = null;

    }
}
