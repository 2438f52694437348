/*
 * Connects the report form's layout to Hh21008_ReportActivity. bind looks up the edit box and the
 * title by id and stores them in the activity's fields, then wires the back arrow to the
 * activity's back method and the submit button to its btn_sign_out method. unbind clears only the
 * two view fields, so the click listeners stay attached to their views.
 */
package com.dranoto.excellent_articles.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh21008_ReportActivity$$ViewBinder<T extends com.dranoto.excellent_articles.activity.Hh21008_ReportActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is missing from the
        // layout, so every bound id must exist in it.
        view = finder.findRequiredView(source, R.id.report_edit, "field 'report_edit'");
        target.reportEdit = finder.castView(view, R.id.report_edit, "field 'report_edit'");
        view = finder.findRequiredView(source, R.id.text_top_title, "field 'text_top_title'");
        target.titleView = finder.castView(view, R.id.text_top_title, "field 'text_top_title'");
        view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.back(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_sign_out, "method 'btn_sign_out'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.btn_sign_out(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.reportEdit = null;
        target.titleView = null;
    }
}
