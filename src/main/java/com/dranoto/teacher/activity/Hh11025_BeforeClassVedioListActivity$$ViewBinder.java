/*
 * Attaches the past-classes list screen's title, refresh layout and grid to the activity's fields,
 * and routes back-arrow clicks to its back method. bind looks up each required view by id in the
 * source, casts it to the field's type and stores it; unbind clears those three fields.
 */
package com.dranoto.teacher.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh11025_BeforeClassVedioListActivity$$ViewBinder<T extends Hh11025_BeforeClassVedioListActivity>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error naming the quoted field when the id is absent, so a
        // layout mismatch stops bind instead of leaving the field null.
        target.titleText = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.text_top_title, "field 'mTextTopTitle'"),
                R.id.text_top_title, "field 'mTextTopTitle'");
        target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.swipeRefreshLayout_before_class_vedio_list, "field 'mSwipeRefreshLayout'"),
                R.id.swipeRefreshLayout_before_class_vedio_list, "field 'mSwipeRefreshLayout'");
        target.recyclerView = (RecyclerView) finder.castView(
                (View) finder.findRequiredView(source, R.id.recyclerView_before_class_vedio_list, "field 'mRecyclerView'"),
                R.id.recyclerView_before_class_vedio_list, "field 'mRecyclerView'");

        View image_back = (View) finder.findRequiredView(source, R.id.image_back, "method 'back'");
        // DebouncingOnClickListener filters rapid repeated taps, so a quick double tap on the back
        // arrow calls back only once.
        image_back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the view fields are cleared; the click listener set on the back arrow in bind is
        // left in place.
        target.titleText = null;
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
    }


}
