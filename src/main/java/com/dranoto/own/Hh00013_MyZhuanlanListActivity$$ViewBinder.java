/*
 * Connects Hh00013_MyZhuanlanListActivity's five view fields, including the text_msg view held as
 * messageText, to views found by id in source. It also sends debounced clicks on image_back to
 * target.back. bind must run before the activity reads these fields, and unbind sets them back to
 * null.
 */
package com.dranoto.own;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh00013_MyZhuanlanListActivity$$ViewBinder<T extends Hh00013_MyZhuanlanListActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.swipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout_video, "field 'mSwipeRefreshLayout'"), R.id.swipeRefreshLayout_video, "field 'mSwipeRefreshLayout'");
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView_video, "field 'mRecyclerView'"), R.id.recyclerView_video, "field 'mRecyclerView'");
        // This field is bound from the noDataLayout_latest_home id, so the layout from
        // getLayoutResource must contain that view or binding fails with this description.
        target.noDataLayout = finder.castView((View) finder.findRequiredView(source, R.id.noDataLayout_latest_home, "field 'mNodataView'"), R.id.noDataLayout_latest_home, "field 'mNodataView'");
        target.titleText = finder.castView((View)finder.findRequiredView(source, R.id.text_top_title, "field 'mTextTopTitle'"), R.id.text_top_title, "field 'mTextTopTitle'");
        target.messageText = finder.castView((View)finder.findRequiredView(source, R.id.text_msg, "field 'text_msg'"), R.id.text_msg, "field 'text_msg'");

        ((View) finder.findRequiredView(source, R.id.image_back, "method 'back'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.back(p0);
                    }
                });
    }

    /**
     * Clears the five view fields that bind assigned; the back listener stays on its view.
     */
    @Override
    public void unbind(T target) {
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.noDataLayout = null;
        target.titleText = null;
        target.messageText = null;
    }
}
