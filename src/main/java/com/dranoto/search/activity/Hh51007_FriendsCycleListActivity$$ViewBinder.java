/*
 * Binds the activity's pull-to-refresh layout, list and title view to its fields, and hooks the
 * back view's click to the activity's back method. The activity's fields must already exist with
 * these exact names and types, and each lookup uses findRequiredView, so each id must be present
 * in the layout.
 */
package com.dranoto.search.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh51007_FriendsCycleListActivity$$ViewBinder<T extends Hh51007_FriendsCycleListActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each view is first found by id and then cast to the field's type; the description string
        // is the text used if either step fails.
        target.refreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.swipeRefreshLayout_hotnews_information, "field 'mSwipeRefreshLayout'"),
                R.id.swipeRefreshLayout_hotnews_information, "field 'mSwipeRefreshLayout'");
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source,
                R.id.recyclerView_hotnews_information, "field 'mRecyclerView'"), R.id.recyclerView_hotnews_information,
                "field 'mRecyclerView'");
        target.topTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.top_title,
                "field 'mTextTopTitle'"), R.id.top_title, "field 'mTextTopTitle'");
        ((View) finder.findRequiredView(source, R.id.news_image_back, "method 'back'"))
                .setOnClickListener(new DebouncingOnClickListener() {
            // A debouncing listener drops further clicks that arrive in quick succession, so a
            // fast double tap on back reaches back only once.
            @Override
            public void doClick(View view) {
                target.back(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the three view fields are cleared here; the click listener set on the back view is
        // left in place.
        target.refreshLayout = null;
        target.recyclerView = null;
        target.topTitle = null;
    }
}
