/*
 * Hosts the job-seeking screen: three fragment pages in a ViewPager with a TabLayout above it.
 * Header icons close the screen, open the add form and open job search. onCreate sets the title,
 * reads an optional "id" extra, rebuilds the title and fragment lists, installs a pager adapter
 * that reads those lists by position, selects the first page, and then links the tabs to the
 * pager.
 */
package com.dranoto.square.activity;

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
import com.dranoto.search.activity.Hh51014_SearchJobActivity;
import com.dranoto.square.fragment.Hh31007_GetJobInformationFragment;
import com.dranoto.square.fragment.Hh31007_MyCollectionFragment;
import com.dranoto.square.fragment.Hh31007_MyReleaseFragment;

import java.util.ArrayList;

public class Hh31007_GetJobActivity extends BaseActivity {

    @Bind(R.id.tabLayout)
    TabLayout tabLayout;

    @Bind(R.id.viewPager)
    ViewPager viewPager;

    @Bind(R.id.text_top_title)
    TextView topTitle;

    /**
     * fragments and titles are indexed in parallel by page position. The adapter takes its count
     * from fragments and its labels from titles, so both must keep the same length.
     */
    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles;
    /**
     * Holds the "id" extra when the screen was started with extras. It stays null otherwise.
     */
    public String userId;

    @OnClick(R.id.image_back)
    public void back(View view) {
        finish();
    }

    @OnClick(R.id.image_supply_add)
    public void image_supply_add(View view) {
        openActivity(Hh31012_MyCollectionAddActivity.class);
    }



    // 搜索按钮的搜索
    @OnClick(R.id.image_home_search_linear)
    public void image_home_search_linear(View view) {
        openActivity(Hh51014_SearchJobActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        topTitle.setText("求职");

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            userId = bundle.getString("id");
        }

        // The lists are created on first use and cleared before refilling, so running this setup
        // again still yields exactly three pages.
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        fragments.clear();
        if (titles == null) {
            titles = new ArrayList<>();
        }
        titles.clear();

        //添加页卡标题
        titles.add("求职信息");
        titles.add("我的发布");
        titles.add("我的收藏");

        for (int i = 0; i < titles.size(); ++i) {
            tabLayout.addTab(tabLayout.newTab());
        }

        // The three pages are created here and appended below in index order, so getItem(0),
        // getItem(1) and getItem(2) return them in that order.
        Hh31007_GetJobInformationFragment jobInformationFragment = Hh31007_GetJobInformationFragment.getInstance(0);
        Hh31007_MyCollectionFragment myCollectionFragment = Hh31007_MyCollectionFragment.getInstance(1);
        Hh31007_MyReleaseFragment myReleaseFragment = Hh31007_MyReleaseFragment.getInstance(2);

        //向ViewPager中添加页面fragment
        fragments.add(jobInformationFragment);
        fragments.add(myCollectionFragment);
        fragments.add(myReleaseFragment);

        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public android.support.v4.app.Fragment getItem(int position) {
                // Returns the stored instance for the position instead of creating a new fragment.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Supplies the label that the linked TabLayout shows for the page at the same
                // position.
                return titles.get(position);
            }
        });


        // The first page is selected before the tabs are linked, so the tab bar starts on "求职信息".
        viewPager.setCurrentItem(0);

        //将TabLayout与ViewPager关联起来
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh31002_activity_recruit;
    }

}
