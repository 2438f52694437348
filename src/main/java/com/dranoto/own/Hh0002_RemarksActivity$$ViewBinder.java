/*
 * Connects Hh0002_RemarksActivity to its layout: bind stores the title and remark views in the
 * activity's fields and routes debounced clicks on the back and save views to image_back and
 * conservation, while unbind nulls only the two fields.
 */
package com.dranoto.own;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh0002_RemarksActivity$$ViewBinder<T extends com.dranoto.own.Hh0002_RemarksActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.text_top_title, "field 'text_top_title'");
        target.textTopTitle = finder.castView(view, R.id.text_top_title, "field 'text_top_title'");
        view = finder.findRequiredView(source, R.id.text_remarks, "field 'text_remarks'");
        // text_remarks must be an EditText in the layout, since castView checks the view against
        // the field's type and throws otherwise.
        target.textRemarks = finder.castView(view, R.id.text_remarks, "field 'text_remarks'");
        view = finder.findRequiredView(source, R.id.image_back, "method 'image_back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.image_back(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.conservation, "method 'conservation'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.conservation(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        target.textTopTitle = null;
        target.textRemarks = null;
    }
}
