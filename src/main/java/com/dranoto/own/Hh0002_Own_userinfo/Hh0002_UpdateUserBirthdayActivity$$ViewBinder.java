/*
 * Connects the birthday screen's views to its activity. bind stores the title TextView on the
 * target and makes taps on the save and back views call conservation and back. unbind clears only
 * the title field.
 */
package com.dranoto.own.Hh0002_Own_userinfo;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh0002_UpdateUserBirthdayActivity$$ViewBinder<T extends Hh0002_UpdateUserBirthdayActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.title = finder.castView((View) finder.findRequiredView(source, R.id.text_top_title, "field 'text_top_title'"), R.id.text_top_title, "field 'text_top_title'");
        View view;
        view = finder.findRequiredView(source, R.id.conservation, "method 'conservation'");
        // DebouncingOnClickListener drops a click that follows another too closely, so a double
        // tap cannot save or finish twice.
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
    }
}
