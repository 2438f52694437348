/*
 * Connects Hh31017_MYCollectionUpdateTongYongDateActivity to its layout: bind fills titleText by
 * id and sends taps on the conservation and image_back views to the activity's conservation and
 * back methods, and unbind clears the field again.
 */
package com.dranoto.square.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh31017_MYCollectionUpdateTongYongDateActivity$$ViewBinder<T extends Hh31017_MYCollectionUpdateTongYongDateActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws an exception naming the quoted field when the id is absent, and
        // castView casts the found view to the field's TextView type.
        target.titleText = finder.castView(((View) finder.findRequiredView(source, R.id.text_top_title, "field 'text_top_title'")), R.id.text_top_title, "field 'text_top_title'");
        ((View) finder.findRequiredView(source, R.id.conservation, "method 'conservation'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.conservation(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.image_back, "method 'back'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.back(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field reference is dropped; both click listeners stay attached to their views.
        target.titleText = null;
    }
}
