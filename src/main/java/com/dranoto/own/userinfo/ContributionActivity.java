/*
 * Shows a contributor ranking screen with four tabs (day, week, month and all-time), each backed
 * by its own fragment in a ViewPager. onCreate reads an optional user id from the launching intent
 * and fills matching title and fragment lists. It then gives both lists to a FragmentPagerAdapter
 * and links the tab bar to the pager. The two lists must keep the same length and order, because
 * the adapter indexes both by the same position.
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

public class ContributionActivity extends BaseActivity {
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
        // With no extras, userId stays null and the screen is still built.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            userId = extras.getString("id");
        }
        // Both lists are cleared before filling, so a second run of onCreate on the same instance
        // cannot leave duplicate entries.
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        fragments.clear();
        if (titles == null) {
            titles = new ArrayList<>();
        }
        titles.clear();
        titles.add("日榜");
        titles.add("周榜");
        titles.add("月榜");
        titles.add("总榜");
        // Adds one empty tab per title. setupWithViewPager later rebuilds the tabs from the
        // adapter's page titles.
        for (int i=0; i<titles.size(); i++) {
            tabLayout.addTab(tabLayout.newTab());
        }
        // Fragment order must match the title order above: index 0 is the day page and index 3 the
        // all-time page.
        fragments.add(ContibutionDayFragment.getInstance(1));
        fragments.add(ContibutionWeekFragment.getInstance(2));
        fragments.add(ContibutionMonthFragment.getInstance(3));
        fragments.add(ContibutionAllFragment.getInstance(4));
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
        // Runs after setAdapter so the tabs can take their titles from the adapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_contribution;
    }
}
