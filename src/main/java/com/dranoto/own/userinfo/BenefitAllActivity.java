/*
 * Shows a ranking screen with four tabs for the total, monthly, weekly and daily rankings, each
 * page a BenefitFragment chosen by index 0 to 3. onCreate reads the user id from the launching
 * intent, builds the fragment and title lists in step, and hands them to a pager adapter that the
 * tab layout then follows.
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

/**
 * 受益-全部
 */
public class BenefitAllActivity extends BaseActivity {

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
    public int getLayoutResource() {
        return R.layout.activity_contribution_all;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras may be absent; in that case userId stays null.
        Bundle b = this.getIntent().getExtras();
        if (b != null) {
            userId = b.getString("id");
        }
        if (fragments == null)
            fragments = new ArrayList<>();
        fragments.clear();
        if (titles == null)
            titles = new ArrayList<>();
        titles.clear();
        titles.add("总榜");
        titles.add("月榜");
        titles.add("周榜");
        titles.add("日榜");
        // Index i is both the fragment's argument and its tab position, so titles and fragments
        // must stay in the same order.
        for (int i = 0; i < titles.size(); i++) {
            tabLayout.addTab(tabLayout.newTab());
            fragments.add(BenefitFragment.getInstance(i));
        }
        // The adapter reads the two lists directly: getCount returns 4 here, and position 2 yields
        // the weekly fragment and its title.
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
        tabLayout.setupWithViewPager(viewPager);
    }
}
