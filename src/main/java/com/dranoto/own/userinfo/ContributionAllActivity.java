/*
 * Shows the same four ranking tabs in reverse order: all-time, month, week and day. Every page is
 * a ContibutionFragment that differs only by the index passed to getInstance. onCreate reads an
 * optional user id from the intent and builds the title and fragment lists together, so they
 * cannot drift apart. It then wires them to the pager through a FragmentPagerAdapter and lets the
 * tab bar mirror the pager.
 */
package com.dranoto.own.userinfo;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.dranoto.R;
import com.dranoto.base.BaseActivity;

import java.util.ArrayList;

public class ContributionAllActivity extends BaseActivity {
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles;
    public String userId;

    @OnClick(R.id.image_back)
    public void back(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            userId = extras.getString("id");
        }
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        fragments.clear();
        if (titles == null) {
            titles = new ArrayList<>();
        }
        titles.clear();
        titles.add("总榜");
        titles.add("月榜");
        titles.add("周榜");
        titles.add("日榜");
        // Fragment i is created with getInstance(i) for i from 0 to 3, in step with titles.get(i).
        // For example, index 0 pairs with the all-time title and index 3 with the day title.
        for (int i=0; i<titles.size(); i++) {
            tabLayout.addTab(tabLayout.newTab());
            fragments.add(ContibutionFragment.getInstance(i));
        }
        // getCount uses the fragment list while getPageTitle uses the title list, so the two must
        // stay the same size.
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
                return titles.get(position);
            }
        });
        viewPager.setCurrentItem(0);
        // Called after the adapter is set, so the tabs are rebuilt from its page titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_contribution_all;
    }
}
