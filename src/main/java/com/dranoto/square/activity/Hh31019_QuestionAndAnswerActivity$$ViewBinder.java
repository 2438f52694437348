/*
 * Connects Hh31019_QuestionAndAnswerActivity to its layout. bind assigns tabLayout, viewPager and
 * titleText by id, and wires image_back, image_home_search_linear and image_supply_add to the
 * activity methods of the same names through debounced listeners. unbind clears the three view
 * fields but leaves the listeners attached.
 */
package com.dranoto.square.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh31019_QuestionAndAnswerActivity$$ViewBinder<T extends Hh31019_QuestionAndAnswerActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The quoted description appears in the exception findRequiredView throws when the id is
        // missing. castView then casts the view to the field's declared type, here TabLayout.
        target.tabLayout = finder.castView(((View) finder.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'")), R.id.tabLayout, "field 'mTabLayout'");
        target.viewPager = finder.castView(((View) finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'")), R.id.viewPager, "field 'mViewPager'");
        target.titleText = finder.castView(((View) finder.findRequiredView(source, R.id.text_top_title, "field 'text_top_title'")), R.id.text_top_title, "field 'text_top_title'");
        ((View) finder.findRequiredView(source, R.id.image_back, "method 'back'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.back(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.image_home_search_linear, "method 'image_home_search_linear'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.image_home_search_linear(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.image_supply_add, "method 'image_supply_add'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.image_supply_add(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tabLayout = null;
        target.viewPager = null;
        target.titleText = null;
    }
}
