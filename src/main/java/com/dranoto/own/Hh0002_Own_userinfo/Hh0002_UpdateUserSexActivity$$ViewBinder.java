/*
 * Connects the sex screen's views to its activity. bind stores the title, the two check images and
 * the two sex buttons on the target, and makes taps on the women, man, back and save views call
 * sex_women, sex_man, back and conservation. unbind clears all five stored fields but leaves the
 * click listeners on the views.
 */
package com.dranoto.own.Hh0002_Own_userinfo;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh0002_UpdateUserSexActivity$$ViewBinder<T extends Hh0002_UpdateUserSexActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.title = finder.castView((View) finder.findRequiredView(source, R.id.text_top_title, "field 'text_top_title'"), R.id.text_top_title, "field 'text_top_title'");
        target.manImage = finder.castView((View) finder.findRequiredView(source, R.id.sex_man_img, "field 'sex_man_img'"), R.id.sex_man_img, "field 'sex_man_img'");
        target.womenImage = finder.castView((View) finder.findRequiredView(source, R.id.sex_women_img, "field 'sex_women_img'"), R.id.sex_women_img, "field 'sex_women_img'");
        View view;
        // One lookup serves both the womenButton field and its click listener, so the same view is
        // cast and then given the listener; the man button below works the same way.
        view = finder.findRequiredView(source, R.id.sex_women, "field 'sex_women' and method 'sex_women'");
        target.womenButton = finder.castView(view, R.id.sex_women, "field 'sex_women'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.sex_women(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.sex_man, "field 'sex_man' and method 'sex_man'");
        target.manButton = finder.castView(view, R.id.sex_man, "field 'sex_man'");
        // Each listener is a DebouncingOnClickListener, so a click that follows another too
        // closely is dropped and a quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.sex_man(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.back(p0);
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
        target.title = null;
        target.manImage = null;
        target.womenImage = null;
        target.womenButton = null;
        target.manButton = null;
    }
}
