/*
 * Binds the fragment's pull-to-refresh layout and question list to their views by resource id, and
 * clears both fields again on unbind. In ButterKnife, findRequiredView throws if the id is not
 * found in the source, and the quoted text names the field in that error.
 */
package com.dranoto.square.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh31001_SquareHomeFragment$$ViewBinder<T extends Hh31001_SquareHomeFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.swipeRefreshLayout_news_information, "field 'mSwipeRefreshLayout'");
        // castView turns the found View into the field's declared type, here SwipeRefreshLayout.
        target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout_news_information, "field 'mSwipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.recyclerView_news_information, "field 'mRecyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView_news_information, "field 'mRecyclerView'");
    }

    @Override public void unbind(T target) {
        // Nulling the fields releases the view references, so later code on target must not touch
        // them until bind runs again.
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
    }
}
