/*
 * Connects the square home screen's views to its activity: stores the title text view in the
 * target's field and routes clicks on the search bar and the back image to the matching target
 * methods. unbind clears the stored field so the target no longer points at the view.
 */
package com.dranoto.square.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh31001_SquareHomeActivity$$ViewBinder<T extends Hh31001_SquareHomeActivity>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from the layout, with the description text
        // quoted in the error.
        view = finder.findRequiredView(source, R.id.text_top_title, "field 'text_top_title'");
        target.titleText = finder.castView(view, R.id.text_top_title, "field 'text_top_title'");

        // 搜索栏点击事件绑定
        view = finder.findRequiredView(source, R.id.search_linear, "method 'search_linear'");
        // The debouncing listener drops repeated clicks arriving in quick succession, so one tap
        // opens the search screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.search_linear(view);
            }
        });
        // 返回点击事件绑定
        view = finder.findRequiredView(source, R.id.news_image_back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.back(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.titleText = null;

    }


}
