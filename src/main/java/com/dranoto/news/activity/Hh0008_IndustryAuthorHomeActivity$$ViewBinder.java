/*
 * Connects the author home screen's views to the activity. bind looks up each required view by id
 * in the source, casts it into the matching field, and gives the two subscribe images and the back
 * image a click listener that forwards to the activity method of the same name. unbind clears the
 * five view fields afterwards, but the listeners stay on the views.
 */
package com.dranoto.news.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh0008_IndustryAuthorHomeActivity$$ViewBinder<T extends Hh0008_IndustryAuthorHomeActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is absent, so the layout
        // must contain each of these ids. The same view serves as both the field and the click
        // target.
        view = finder.findRequiredView(source, R.id.img_subscribe1, "field 'img_subscribe1' and method 'img_subscribe1'");
        target.subscribeButton = finder.castView(view, R.id.img_subscribe1, "field 'img_subscribe1'");
        // DebouncingOnClickListener ignores clicks that follow each other too quickly, so a double
        // tap sends only one subscribe request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.img_subscribe1(v);
            }
        });
        view = finder.findRequiredView(source, R.id.img_subscribe2, "field 'img_subscribe2' and method 'img_subscribe2'");
        target.cancelSubscribeButton = finder.castView(view, R.id.img_subscribe2, "field 'img_subscribe2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.img_subscribe2(v);
            }
        });
        target.refreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout_author_artcle_list, "field 'mSwipeRefreshLayout'"), R.id.swipeRefreshLayout_author_artcle_list, "field 'mSwipeRefreshLayout'");
        target.articleList = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView_author_artcle_list, "field 'mRecyclerView'"), R.id.recyclerView_author_artcle_list, "field 'mRecyclerView'");
        target.topTitle = finder.castView((View) finder.findRequiredView(source, R.id.top_title, "field 'mTextTopTitle'"), R.id.top_title, "field 'mTextTopTitle'");
        // The back image gets only a listener and no field, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.news_image_back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.back(v);
            }
        });
    }

    @Override public void unbind(T target) {
        target.subscribeButton = null;
        target.cancelSubscribeButton = null;
        target.refreshLayout = null;
        target.articleList = null;
        target.topTitle = null;
    }
}
