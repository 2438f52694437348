/*
 * Looks up the fragment's refresh layout and list by id when its view is bound, and sets both
 * fields to null on unbind. ButterKnife stops with an error naming the field when a view is
 * missing or has another type, so the layout must contain both ids.
 */
package com.dranoto.square.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

/**
 * View绑定辅助类
 */
public class Hh31013_ShipTimeInformationFragment$$ViewBinder<T extends Hh31013_ShipTimeInformationFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each line finds the view, checks its type and stores it in the fragment's field.
        target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout_recruit_information, "field 'mSwipeRefreshLayout'"), R.id.swipeRefreshLayout_recruit_information, "field 'mSwipeRefreshLayout'");
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView_recruit_information, "field 'mRecyclerView'"), R.id.recyclerView_recruit_information, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the fragment must not use either field until it is bound again.
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
    }
}
