/*
 * Connects the recruit screen's views to its activity: stores the tab layout, view pager and title
 * text view in the target's fields, and routes clicks on the back, publish and search images to
 * the matching target methods. unbind clears only the three view fields, since the click listeners
 * stay attached to the views.
 */
package com.dranoto.square.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh31002_RecruitActivity$$ViewBinder<T extends Hh31002_RecruitActivity>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description text naming mTabLayout appears only in the exception thrown when the id
        // is missing; the field actually set is tabLayout.
        view = finder.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'");
        target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'mTabLayout'");
        view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
        target.viewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.text_top_title, "field 'text_top_title'");
        target.titleText = finder.castView(view, R.id.text_top_title, "field 'text_top_title'");

        // 返回点击事件绑定
        view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
        // Debounced, so rapid repeated taps on back run the target method only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.back(view);
            }
        });
        // 发布点击事件绑定
        view = finder.findRequiredView(source, R.id.image_supply_add, "method 'image_supply_add'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.image_supply_add(view);
            }
        });

        // Search clicks go to image_home_search_linear, which opens the recruit search screen.
        view = finder.findRequiredView(source, R.id.image_home_search_linear, "method 'image_home_search_linear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.image_home_search_linear(view);
            }
        });

    }

    @Override
    public void unbind(T target) {
        // Clearing these fields keeps the target from holding its views after unbinding.
        target.tabLayout = null;
        target.viewPager = null;
        target.titleText = null;

    }


}
