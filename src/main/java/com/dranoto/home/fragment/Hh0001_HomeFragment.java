/*
 * Hosts the home screen: a ViewPager fed by Hh0001_HomeAdapter from a fragment list and a title
 * list, plus a search icon that opens the search activity. onCreate prepares the two lists empty,
 * and onViewCreated appends a single page and attaches the adapter. Because onViewCreated appends
 * rather than replaces, the lists must be empty before it runs.
 */
package com.dranoto.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.dranoto.R;
import com.dranoto.base.BaseFragment;
import com.dranoto.home.adapter.Hh0001_HomeAdapter;
import com.dranoto.search.activity.Hh51001_SearchActivity;

import java.util.ArrayList;

public class Hh0001_HomeFragment extends BaseFragment {
    @Bind(R.id.viewPager)
    ViewPager viewPager;

    private Hh0001_HomeAdapter pagerAdapter;
    private ArrayList<Fragment> fragmentList;
    private ArrayList<String> titleList;

    @OnClick(R.id.image_home_search)
    public void homeSearch(View v){
        openActivity(Hh51001_SearchActivity.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Existing lists are reused and cleared instead of replaced, so any old entries are
        // dropped before onViewCreated adds the page.
        if (null == fragmentList) {
            fragmentList = new ArrayList<>();
        }
        fragmentList.clear();
        if (null == titleList) {
            titleList = new ArrayList<>();
        }
        titleList.clear();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The two lists are kept in step, one title per fragment; here the single
        // Hh00010_HomeFragment page gets an empty title.
        super.onViewCreated(view, savedInstanceState);
        //增加切换按钮
        titleList.add("");
        //添加相应的fragment
        Hh00010_HomeFragment homeFragment = Hh00010_HomeFragment.getInstance(1);
        fragmentList.add(homeFragment);

        //ViewPager配置适配器
        pagerAdapter = new Hh0001_HomeAdapter(getChildFragmentManager(), fragmentList, titleList);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(1);
        // Keeps one page on each side of the current one alive while it is off screen.
        viewPager.setOffscreenPageLimit(1);


    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh0001_fragment_home;
    }
}
