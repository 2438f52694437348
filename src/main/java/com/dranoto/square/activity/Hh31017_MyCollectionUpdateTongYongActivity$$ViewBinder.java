/*
 * Connects Hh31017_MyCollectionUpdateTongYongActivity to its layout. bind fills titleText and
 * editText by id and routes taps on image_back and conservation to the activity's back and
 * conservation methods through debounced listeners. unbind nulls the two fields.
 */
package com.dranoto.square.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh31017_MyCollectionUpdateTongYongActivity$$ViewBinder<T extends Hh31017_MyCollectionUpdateTongYongActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup throws an exception naming the quoted field if its id is absent, so the
        // layout must contain all four ids used in bind.
        target.titleText = finder.castView(((View) finder.findRequiredView(source, R.id.text_top_title, "field 'mTextTopTitle'")), R.id.text_top_title, "field 'mTextTopTitle'");
        target.editText = finder.castView(((View) finder.findRequiredView(source, R.id.edit_text, "field 'edit_text'")), R.id.edit_text, "field 'edit_text'");
        ((View) finder.findRequiredView(source, R.id.image_back, "method 'back'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.back(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.conservation, "method 'conservation'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.conservation(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the listeners stay on their views.
        target.titleText = null;
        target.editText = null;
    }
}
