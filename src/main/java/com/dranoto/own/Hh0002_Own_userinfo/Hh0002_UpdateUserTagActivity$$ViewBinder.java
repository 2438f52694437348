/*
 * Connects the tag screen's views to its activity. bind stores the title and the LabelsView on the
 * target and makes taps on the save and back views call conservation and back through debouncing
 * listeners, so a quick double tap runs once. unbind clears both stored fields.
 */
package com.dranoto.own.Hh0002_Own_userinfo;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.donkingliang.labels.LabelsView;
import com.dranoto.R;

public class Hh0002_UpdateUserTagActivity$$ViewBinder<T extends Hh0002_UpdateUserTagActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.title = finder.castView((View) finder.findRequiredView(source, R.id.text_top_title, "field 'text_top_title'"), R.id.text_top_title, "field 'text_top_title'");
        // castView casts to the field's type, so the labels view in the layout must be a
        // LabelsView.
        target.labelsView = finder.castView((View) finder.findRequiredView(source, R.id.labels, "field 'labelsView'"), R.id.labels, "field 'labelsView'");
        View view;
        view = finder.findRequiredView(source, R.id.conservation, "method 'conservation'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.conservation(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.back(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        target.title = null;
        target.labelsView = null;
    }
}
