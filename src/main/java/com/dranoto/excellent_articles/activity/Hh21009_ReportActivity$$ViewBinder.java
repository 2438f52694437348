/*
 * Connects the confirmation screen's layout to Hh21009_ReportActivity. The title view is stored in
 * the activity's titleView field, and the back arrow, the close text and the confirm button each
 * get a click listener that forwards to the method of the same name. unbind only nulls titleView.
 */
package com.dranoto.excellent_articles.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh21009_ReportActivity$$ViewBinder<T extends com.dranoto.excellent_articles.activity.Hh21009_ReportActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.text_top_title, "field 'text_top_title'");
        target.titleView = finder.castView(view, R.id.text_top_title, "field 'text_top_title'");
        view = finder.findRequiredView(source, R.id.image_back, "method 'image_back'");
        // DebouncingOnClickListener drops a tap that arrives before the previous tap has been
        // handled, so a quick double tap calls the target method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.image_back(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.close_text, "method 'close_text'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.close_text(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.sure_but, "method 'sure_but'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.sure_but(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.titleView = null;
    }
}
