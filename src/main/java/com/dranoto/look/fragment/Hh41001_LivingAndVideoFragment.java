/*
 * Screen with three swipeable pages under a tab bar. onCreate only makes sure the title and
 * fragment lists exist and are empty. onViewCreated fills them, creates the three child fragments
 * with page indices 0 to 2, and hands both lists to a MainViewPagerAdapter built on the child
 * fragment manager. Only after that does it link the tabs to the pager.
 */
package com.dranoto.look.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;

import com.dranoto.R;
import com.dranoto.base.BaseFragment;
import com.dranoto.home.adapter.MainViewPagerAdapter;

import java.util.ArrayList;

/**
 * 视频直播
 */

public class Hh41001_LivingAndVideoFragment extends BaseFragment {

    private ArrayList<Fragment> fragments;// 存放：Fragment（fragment需要 一个碎片上来显示多个Fragment ）
    private ArrayList<String> titles;// 对应Fragment的标题
    private MainViewPagerAdapter pagerAdapter;

    @Bind(R.id.tabLayout)
    TabLayout tabLayout;// 选项卡
    @Bind(R.id.viewPager)
    ViewPager viewPager;// page切换

    @Override
    public int getLayoutResource() {
        return R.layout.hh41001_fragment_living_and_video;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        fragments.clear();
        if (titles == null) {
            titles = new ArrayList<>();
        }
        titles.clear();

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The lists are cleared again because onViewCreated runs on every view creation of the
        // same fragment instance; without this they would gain a second set of titles and
        // fragments.
        titles.clear();
        fragments.clear();
        titles.add("直播");
        titles.add("热门视频");
        titles.add("视频专栏");

        for (int i = 0; i < titles.size(); i++) {
            tabLayout.addTab(tabLayout.newTab());
        }
        Hh41001_LivingFragment fragment0 = Hh41001_LivingFragment.getInstance(0);
        Hh41001_VideoFragment fragment1 = Hh41001_VideoFragment.getInstance(1);
        Hh41001_VideoZoneFragment fragment2 = Hh41001_VideoZoneFragment.getInstance(2);
        fragments.add(fragment0);
        fragments.add(fragment1);
        // Fragments are added in the same order as the titles, so index i in both lists describes
        // the same page.
        fragments.add(fragment2);

        pagerAdapter = new MainViewPagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);//为ViewPager设置适配器
        viewPager.setCurrentItem(0); //设置当前显示标签页为第一页
        // Keeps one page on each side of the current page alive in memory.
        viewPager.setOffscreenPageLimit(1);
        tabLayout.setupWithViewPager(viewPager);//将TabLayout和ViewPager关联起来。


    }
}
