/*
 * Shows the apprentice screen with two tabs, "待审核" and "拜师履历", each backed by a fragment. onCreate
 * first reports the launching message as read, then reads the user id from the extras and builds
 * the pager. back simply closes the screen.
 */
package com.dranoto.teacher.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.R;
import com.dranoto.base.BaseActivity;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.teacher.fragment.Hh11023_ApprenticeListFragment;
import com.dranoto.teacher.fragment.Hh11023_ApprenticeToBeAuditedFragment;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;

import java.util.ArrayList;

public class Hh11023_ApprenticeActivity extends BaseActivity {

    @Bind(R.id.text_top_title)
    TextView titleView;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    public String userId;

    private ArrayList<Fragment> fragments;//viewPager的所有子fragment
    private ArrayList<String> titles;//viewPager的所有子fragment的标题

    @Override
    public int getLayoutResource() {
        return R.layout.hh11023_activity_apprentice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The read report sends msg_id and the stored token; success needs no handling, and only a
        // 504 failure acts, opening the relogin screen and closing this one.
        String mToken = (String) SharePrefsUtils.get(this, "user", "token", "");
        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry extras: getExtras() can return null and is used here
        // directly.
        String msg_id=bundle.getString("msg_id");
        JSONObject haveRead = new JSONObject();
        haveRead.put("msg_id", msg_id);
        haveRead.put("token", mToken);
        Api.haveRead(Hh11023_ApprenticeActivity.this, haveRead, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int requestCode, JSONObject jsonObject) {

            }

            @Override
            public void requestFailure(int requestCode, String msg) {
                if (504 == requestCode){
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
        if (null != bundle) {
            // userId is public, taken from the "id" extra, and stays null if the key is absent.
            userId = bundle.getString("id");
        }
        // The lists are created on first use and then cleared, so they hold exactly the entries
        // added below.
        if (null == fragments) {
            fragments = new ArrayList<Fragment>();
        }
        fragments.clear();
        if (null == titles) {
            titles = new ArrayList<String>();
        }
        titles.clear();
        titles.add("待审核");
        titles.add("拜师履历");

        titleView.setText("拜师");

        // Adds one empty tab per title; setupWithViewPager at the end rebuilds the tabs from the
        // adapter's page titles.
        for (int i = 0; i < titles.size(); i++) {
            tabLayout.addTab(tabLayout.newTab());
        }


        Hh11023_ApprenticeToBeAuditedFragment toBeAuditedFragment = Hh11023_ApprenticeToBeAuditedFragment.getInstance(0);
        Hh11023_ApprenticeListFragment apprenticeListFragment = Hh11023_ApprenticeListFragment.getInstance(1);
        // Fragments are added in the same order as titles, so position 0 is the to-be-audited list
        // and 1 the history. getCount uses fragments.size() while getPageTitle indexes titles, so
        // both lists must stay equal in length.
        fragments.add(toBeAuditedFragment);
        fragments.add(apprenticeListFragment);

        /**
         * 设置适配器
         */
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
        // Opens on the first, to-be-audited tab.
        viewPager.setCurrentItem(0);

        //tablayout 与viewpager 关联
        tabLayout.setupWithViewPager(viewPager);
    }
    @OnClick(R.id.image_back)
    public void back(View view) {
        finish();
    }
}
