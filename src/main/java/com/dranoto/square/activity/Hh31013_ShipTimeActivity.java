/*
 * Shows a three-page ship-schedule screen. onCreate reads an optional "id" extra into userId,
 * builds matching lists of tab titles and page fragments, and gives them to a FragmentPagerAdapter
 * that the TabLayout then follows. The header icons close the screen, open the ship-schedule
 * search, or open the add screen once the runtime permission check passes.
 */
package com.dranoto.square.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.qiniu.pili.droid.shortvideo.demo.utils.PermissionChecker;
import com.dranoto.R;
import com.dranoto.base.BaseActivity;
import com.dranoto.search.activity.Hh51015_SearchShipTimeActivity;
import com.dranoto.square.fragment.Hh31013_MyCollectionFragment;
import com.dranoto.square.fragment.Hh31013_MyReleaseFragment;
import com.dranoto.square.fragment.Hh31013_ShipTimeInformationFragment;

import java.util.ArrayList;

/**
 * 船期
 */

public class Hh31013_ShipTimeActivity extends BaseActivity {
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.text_top_title)
    TextView titleView;

    /**
     * Kept in step with fragments: the adapter takes the label for position n from titles and the
     * page from fragments, so both lists must keep the same order and length.
     */
    private ArrayList<String> titles;
    private ArrayList<Fragment> fragments;
    /**
     * Stays null when the starting intent has no extras or no "id" string.
     */
    public String userId;

    @Override
    public int getLayoutResource() {
        return R.layout.hh31002_activity_recruit;
    }

    @OnClick(R.id.image_back)
    public void back(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so it relies on the views already being bound by then;
        // otherwise titleView would still be null here.
        titleView.setText("船期");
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
        titles.add("船期信息");
        titles.add("我的发布");
        titles.add("我的收藏");
        for (int i = 0; i < titles.size(); i++) {
            tabLayout.addTab(tabLayout.newTab());
        }
        Hh31013_ShipTimeInformationFragment shipTimeInformationFragment = Hh31013_ShipTimeInformationFragment.getInstance(0);
        Hh31013_MyCollectionFragment myCollectionFragment = Hh31013_MyCollectionFragment.getInstance(1);
        Hh31013_MyReleaseFragment myReleaseFragment = Hh31013_MyReleaseFragment.getInstance(2);
        fragments.add(shipTimeInformationFragment);
        fragments.add(myCollectionFragment);
        fragments.add(myReleaseFragment);
        // FragmentPagerAdapter creates each page on first use through getItem and keeps its
        // instance in the fragment manager; getCount is 3 because exactly three fragments are
        // added above.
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
        // setupWithViewPager replaces the tabs with ones built from the adapter's getPageTitle, so
        // it must come after setAdapter for the labels to appear.
        tabLayout.setupWithViewPager(viewPager);
    }

    @OnClick(R.id.image_home_search_linear)
    public void image_home_search_linear(View view) {
        openActivity(Hh51015_SearchShipTimeActivity.class);
    }

    @OnClick(R.id.image_supply_add)
    public void image_supply_add(View view) {
        PermissionChecker mPermissionChecker = new PermissionChecker(this);
        boolean isPermissionOK = true;
        // Runtime permissions exist only from API 23 (M), so older devices skip the check and go
        // straight to the add screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !mPermissionChecker.checkPermission()) {
            isPermissionOK = false;
        }
        if (!isPermissionOK) {
            toast("请打开相应权限");
        } else {
            openActivity(Hh31024_ShipMyCollectionAdd.class);
        }
    }
}
