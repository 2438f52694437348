/*
 * Shows a music screen with two tabs over a ViewPager. Each tab holds one fragment. onCreate
 * builds the tab titles and the fragment list, wraps them in an adapter that reads by position,
 * and links the tab bar to the pager. The back image closes the activity.
 */
package com.dranoto.music;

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

public class MusicActivity extends BaseActivity {

    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;

    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles;

    public String userId;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_music;
    }

    @OnClick(R.id.image_back)
    public void back(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // tabLayout and viewPager are used right after this call, so they must already be bound
        // when super.onCreate returns.
        super.onCreate(savedInstanceState);

        fragments = fragments != null ? fragments : new ArrayList<Fragment>();
        fragments.clear();

        titles = titles != null ? titles : new ArrayList<String>();
        titles.clear();
        titles.add("本地");
        titles.add("网络");

        for (int i = 0; i < titles.size(); i++) {
            tabLayout.addTab(tabLayout.newTab());
        }

        // Fragment order must match the titles order: position 0 is the first title, position 1
        // the second, because the adapter indexes both lists by the same position.
        fragments.add(LocalMusicFragment.getInstance(1));
        fragments.add(NetMusicFragment.getInstance(2));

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
        // Linking the tab bar to the pager lets it take its labels from the adapter's
        // getPageTitle, and keeps the selected tab and the current page in step.
        tabLayout.setupWithViewPager(viewPager);
    }

}
