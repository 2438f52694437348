/*
 * Shows four fragment pages under a tab strip. onCreate sets a fixed title, keeps an optional "id"
 * extra in userId and builds matching lists of four tab titles and four fragments. A
 * FragmentPagerAdapter serves these lists by position to the ViewPager, which is linked to the
 * TabLayout. The header views close the screen, open Hh51016_SearchShipQeTimeActivity, or open
 * Hh31023_QuestionAddActivity once the runtime permission check passes.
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
import com.dranoto.search.activity.Hh51016_SearchShipQeTimeActivity;
import com.dranoto.square.fragment.Hh31019_MyAnswerFragment;
import com.dranoto.square.fragment.Hh31019_MyAnswerQuestFragment;
import com.dranoto.square.fragment.Hh31019_MyReleaseFragment;
import com.dranoto.square.fragment.Hh31019_QuestionAndAnswerFragment;

import java.util.ArrayList;

public class Hh31019_QuestionAndAnswerActivity extends BaseActivity {

    @Bind(R.id.text_top_title)
    TextView titleText;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Set from the "id" extra only when extras exist; otherwise it stays null.
     */
    public String userId;
    //fragment集合
    private ArrayList<Fragment> fragments;
    //tab名称集合
    private ArrayList<String> tabTitles;


    @OnClick(R.id.image_back)
    public void back(View view) {
        finish();
    }

    @OnClick(R.id.image_home_search_linear)
    public void image_home_search_linear(View view) {
        openActivity(Hh51016_SearchShipQeTimeActivity.class);
    }


    @OnClick(R.id.image_supply_add)
    public void image_supply_add(View v) {
        PermissionChecker permissionChecker = new PermissionChecker( this );
        // 低于 Android 6.0 时无需运行时权限
        boolean result=true;
        // Runtime permissions start at API 23 (VERSION_CODES.M). Below that, result stays true and
        // the add screen opens without a check.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
            result=permissionChecker.checkPermission();
        }
        if(result){
            openActivity(Hh31023_QuestionAddActivity.class);
        }else{
            // When the check fails, the user sees only a toast and no screen opens.
            toast("请打开相应权限");
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleText.setText("航运问答");
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            userId = bundle.getString("id");
        }
         
        // Both lists are created if absent and then emptied, so the adapter always starts from
        // exactly the entries added below.
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        fragments.clear();
        if (tabTitles == null) {
            tabTitles = new ArrayList<>();
        }
        tabTitles.clear();

        tabTitles.add("全部问题");
        tabTitles.add("我的问题");
        tabTitles.add("我的回答");
        tabTitles.add("我的收藏");

        for (int i = 0; i < tabTitles.size(); i++) {
            tabLayout.addTab(tabLayout.newTab());
        }

        // Index i in fragments must match index i in tabTitles, because getItem and getPageTitle
        // read both lists at the same position. Each getInstance call receives its own index from
        // 0 to 3.
        Hh31019_QuestionAndAnswerFragment center_fragment_0 = Hh31019_QuestionAndAnswerFragment.getInstance(0);
        Hh31019_MyAnswerFragment center_fragment_1 = Hh31019_MyAnswerFragment.getInstance(1);
        Hh31019_MyAnswerQuestFragment center_fragment_2 = Hh31019_MyAnswerQuestFragment.getInstance(2);
        Hh31019_MyReleaseFragment center_fragment_3 = Hh31019_MyReleaseFragment.getInstance(3);
        fragments.add(center_fragment_0);
        fragments.add(center_fragment_1);
        fragments.add(center_fragment_2);
        fragments.add(center_fragment_3);

        // FragmentPagerAdapter calls getItem only when the FragmentManager holds no fragment for a
        // position yet, and it keeps created pages in that manager.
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

        viewPager.setCurrentItem(0);
        // setupWithViewPager fills the TabLayout from the adapter, so tab labels come from
        // getPageTitle and the selected tab follows page 0 set just above.
        tabLayout.setupWithViewPager(viewPager);



    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh31019_activity_question_and_answer;
    }

}
