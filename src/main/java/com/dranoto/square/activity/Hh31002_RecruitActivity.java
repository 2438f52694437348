/*
 * Tabbed recruit screen: a tab layout over a view pager of three fragments, with images that go
 * back, open a publishing screen and open recruit search. onCreate sets the title, reads an
 * optional user id from the starting intent, builds the title and fragment lists, and backs the
 * pager with an adapter that serves straight from those lists. The tab layout is then linked to
 * the pager, so tab selection and swiping stay in step.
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
import com.dranoto.search.activity.Hh51013_SearchRecruitActivity;
import com.dranoto.square.fragment.Hh31002_MyCollectionFragment;
import com.dranoto.square.fragment.Hh31002_MyReleaseFragment;
import com.dranoto.square.fragment.Hh31002_RecruitInformationFragment;

import java.util.ArrayList;

public class Hh31002_RecruitActivity extends BaseActivity {

    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.text_top_title)
    TextView titleText;

    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles;
    /**
     * Filled from the intent extra id when extras exist; stays null otherwise, and is public so
     * other code can read it.
     */
    public String userId;

    // 返回点击事件绑定
    @OnClick(R.id.image_back)
    public void back(View view) {
        finish();
    }

    // 发布点击事件绑定
    @OnClick(R.id.image_supply_add)
    public void image_supply_add(View view) {
        openActivity(Hh31006_MyCollectionAddActivity.class);
    }

    //搜索点击事件绑定
    @OnClick(R.id.image_home_search_linear)
    public void image_home_search_linear(View view){
        openActivity(Hh51013_SearchRecruitActivity.class);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh31002_activity_recruit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleText.setText("招聘");

        // 传递参数
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            userId = bundle.getString("id");
        }

        // The lists are created once and cleared before refilling, so running this again cannot
        // append duplicate tabs or pages.
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        fragments.clear();
        if (titles == null) {
            titles = new ArrayList<>();
        }
        titles.clear();

        titles.add("招聘信息");
        titles.add("我的发布");
        titles.add("我的收藏");

        // Adds one empty tab per title, three in all.
        for (int i = 0; i < titles.size(); i++) {
            tabLayout.addTab(tabLayout.newTab());
        }
        Hh31002_RecruitInformationFragment fragment = Hh31002_RecruitInformationFragment.getInstance(0);
        Hh31002_MyCollectionFragment fragment1 = Hh31002_MyCollectionFragment.getInstance(1);
        Hh31002_MyReleaseFragment fragment2 = Hh31002_MyReleaseFragment.getInstance(2);
        fragments.add(fragment);
        fragments.add(fragment1);
        fragments.add(fragment2);

        // The adapter reads the lists by position, so page i shows fragments.get(i) and
        // titles.get(i), and the page count comes from the fragment list.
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
        // Opens on the first page, index 0.
        viewPager.setCurrentItem(0);
        // Linking the tab layout to the pager builds its tabs from the adapter's page titles and
        // keeps the selected tab and the current page in step.
        tabLayout.setupWithViewPager(viewPager);
    }

}
