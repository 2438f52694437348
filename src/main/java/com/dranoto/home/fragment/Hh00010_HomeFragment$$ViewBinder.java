/*
 * Attaches the home fragment's pull-to-refresh layout and grid list to its fields: bind finds each
 * required view by id in source through the finder and casts it, and unbind nulls both fields.
 */
package com.dranoto.home.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh00010_HomeFragment$$ViewBinder<T extends com.dranoto.home.fragment.Hh00010_HomeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView needs this id in the inflated layout; the quoted text only names the
        // field in its failure message.
        target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout_hot, "field 'mSwipeRefreshLayout'"), R.id.swipeRefreshLayout_hot, "field 'mSwipeRefreshLayout'");
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView_hot, "field 'mRecyclerView'"), R.id.recyclerView_hot, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
    }
}
