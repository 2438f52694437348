/*
 * Binds the views of Hh21006_ExcellentArticlesOtherActivity into its fields and wires up its back
 * button, as ButterKnife does for @Bind and @OnClick. bind must run after the layout exists,
 * because each lookup is required. unbind later clears the same four fields.
 */
package com.dranoto.excellent_articles.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class Hh21006_ExcellentArticlesOtherActivity$$ViewBinder<T extends com.dranoto.excellent_articles.activity.Hh21006_ExcellentArticlesOtherActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent from the
        // layout; castView then converts the view to the field's type.
        view= (View) finder.findRequiredView(source, R.id.noData_education,"field 'mNodataView'");
        target.noDataView = (RelativeLayout)finder.castView(view, R.id.noData_education, "field 'mNodataView'");
        view = (View) finder.findRequiredView(source, R.id.top_title,"field 'top_title'");
        target.topTitle= (TextView) finder.castView(view, R.id.top_title, "field 'top_title'");


        view = (View) finder.findRequiredView(source, R.id.swipeRefreshLayout_excellent_articles,"field 'mSwipeRefreshLayout'");
        target.refreshLayout = (SwipeRefreshLayout)finder.castView(view, R.id.swipeRefreshLayout_excellent_articles, "field 'mSwipeRefreshLayout'");
        view = (View) finder.findRequiredView(source, R.id.recyclerView_excellent_articles,"field 'mRecyclerView'");
        target.recyclerView = ((SwipeMenuRecyclerView)finder.castView(view, R.id.recyclerView_excellent_articles, "field 'mRecyclerView'"));
        // The back view is given a listener but is not stored, so unbind has nothing to clear for
        // it; DebouncingOnClickListener drops a repeat click that arrives before the previous one
        // is handled.
        view = (View) finder.findRequiredView(source, R.id.news_image_back,"method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.back(view);
            }
        });
    }
    /**
     * Nulls each bound field so the views can be released along with the layout; the listener set
     * on the back view is left in place.
     */
    @Override public void unbind(T target) {
        target.noDataView = null;
        target.topTitle = null;

        target.refreshLayout = null;
        target. recyclerView = null;
    }
}
