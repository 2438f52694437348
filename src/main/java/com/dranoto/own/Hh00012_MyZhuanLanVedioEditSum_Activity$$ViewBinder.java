/*
 * Binds the RecyclerView and the title TextView of the order picker screen to the activity's
 * fields, and routes taps on the back view to its back method. unbind clears both fields. The back
 * view is used only for its click listener, so no field holds it.
 */
package com.dranoto.own;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh00012_MyZhuanLanVedioEditSum_Activity$$ViewBinder<T extends Hh00012_MyZhuanLanVedioEditSum_Activity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;

        // RecyclerView
        view = finder.findRequiredView(source, R.id.recyclerView_video, "field 'mRecyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView_video, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.text_top_title, "field 'mTextTopTitle'");
        target.titleText = (TextView) finder.castView(view, R.id.text_top_title, "field 'mTextTopTitle'");
        view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back(v);
            }
        });
    }
    @Override
    public void unbind(T target) {
        target.recyclerView = null;
        target.titleText = null;
    }
}
