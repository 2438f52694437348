/*
 * Connects Hh00012_MyZhuanlanActivity's four view fields to views found by id in source, and sends
 * debounced clicks on image_back to target.back. bind must run before the activity reads those
 * fields, and unbind sets them back to null.
 */
package com.dranoto.own;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh00012_MyZhuanlanActivity$$ViewBinder<T extends Hh00012_MyZhuanlanActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView raises an error naming the quoted description when the id is not in the
        // layout, so each field ends up either bound or the bind call fails.
        target.swipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout_my_zhuanlan, "field 'mSwipeRefreshLayout'"), R.id.swipeRefreshLayout_my_zhuanlan, "field 'mSwipeRefreshLayout'");
        target.zhuanlanRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView_my_zhuanlan, "field 'mRecyclerView'"), R.id.recyclerView_my_zhuanlan, "field 'mRecyclerView'");
        target.noDataLayout = finder.castView((View) finder.findRequiredView(source, R.id.noDataLayout_my_zhuanlan, "field 'mNodataView'"), R.id.noDataLayout_my_zhuanlan, "field 'mNodataView'");
        target.titleText = finder.castView((View)finder.findRequiredView(source, R.id.text_top_title, "field 'mTextTopTitle'"), R.id.text_top_title, "field 'mTextTopTitle'");

        ((View) finder.findRequiredView(source, R.id.image_back, "method 'back'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.back(p0);
                    }
                });
    }

    /**
     * Clears exactly the four fields that bind assigned; the back click listener stays on its
     * view.
     */
    @Override
    public void unbind(T target) {
        target.swipeRefreshLayout = null;
        target.zhuanlanRecyclerView = null;
        target.noDataLayout = null;
        target.titleText = null;
    }
}
