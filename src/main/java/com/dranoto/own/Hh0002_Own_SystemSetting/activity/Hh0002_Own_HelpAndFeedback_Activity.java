/*
 * Hosts two tab pages in a ViewPager driven by a TabLayout, with help first and feedback second,
 * plus a button that opens the add-feedback screen. onCreate fills two parallel lists, the page
 * fragments and their tab labels. An anonymous FragmentPagerAdapter reads both lists by position,
 * so index i in one must match index i in the other. setupWithViewPager then links the tabs to the
 * pager and takes the tab labels from getPageTitle.
 */
package com.dranoto.own.Hh0002_Own_SystemSetting.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dranoto.R;
import com.dranoto.base.BaseActivity;
import com.dranoto.own.Hh0002_Own_SystemSetting.fragment.Hh0002_FeedbackFragment;
import com.dranoto.own.Hh0002_Own_SystemSetting.fragment.Hh0002_HelpFragment;

import java.util.ArrayList;

public class Hh0002_Own_HelpAndFeedback_Activity extends BaseActivity {


    /***
     * 返回
     */
    @OnClick(R.id.image_back)
    public void back(View v) { finish(); }
    /**
     * 页面列表
     */
    private ArrayList<Fragment> fragments;
    /**
     所有数据标题
     */
    private ArrayList<String> tabTitles;

    @Bind(R.id.tabLayout)
    TabLayout tabLayout;

    @Bind(R.id.viewPager)
    ViewPager viewPager;

    @Bind(R.id.text_top_title)
    TextView topTitle;

    public String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        topTitle.setText("帮助与反馈");

        // Each list is created if absent and then cleared, so it holds only the entries added
        // below.
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        fragments.clear();

        if (tabTitles == null) {
            tabTitles = new ArrayList<>();
        }
        tabTitles.clear();

        tabTitles.add("帮助");
        tabTitles.add("意见反馈");

        for (int i = 0; i < tabTitles.size(); i++) {
            tabLayout.addTab(tabLayout.newTab());
        }
        // The arguments 0 and 1 equal the positions these fragments take in the fragments list.
        Hh0002_HelpFragment helpFragment = Hh0002_HelpFragment.getInstance(0);
        Hh0002_FeedbackFragment feedbackFragment = Hh0002_FeedbackFragment.getInstance(1);

        fragments.add(helpFragment);
        fragments.add(feedbackFragment);

        // The adapter keeps no copy: getItem, getCount and getPageTitle read the activity's lists
        // on every call, so changing a list changes what the pager sees.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {

                return tabTitles.get(position);
            }
        });
        // Page 0, the help page, is selected before the tabs are linked, so the help tab opens
        // selected.
        viewPager.setCurrentItem(0);
        tabLayout.setupWithViewPager(viewPager);

    }


    /***
     * 新增反馈
     */
    @OnClick(R.id.image_supply_add)
    public void image_supply_add(View v) {
        openActivity(Hh0002_Own_addFeedbackActivity.class);
    }

    /***
     * 布局
     *
     * @return 布局资源id
     */
    @Override
    public int getLayoutResource() {
        return R.layout.hh0002_activity_own_help_feedback;
    }






}
