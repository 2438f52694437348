/*
 * Opens the two-tab apprentice screen from a message entry and, on back, reports that message's
 * flag to the caller. onCreate stores the message id and list position from the extras, marks the
 * message read, and builds the pager with the to-be-audited and history fragments. back fetches
 * the message's flag from the server and returns it with the unchanged position as RESULT_OK, so
 * the caller can update the row it came from.
 */
package com.dranoto.teacher.activity;

import android.content.Intent;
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

import java.util.ArrayList;

public class Hh11023_ApprenticeInformActivity extends BaseActivity {

    @Bind(R.id.text_top_title)
    TextView titleView;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    public String userId;

    private ArrayList<Fragment> fragments;//viewPager的所有子fragment
    private ArrayList<String> titles;//viewPager的所有子fragment的标题
    /**
     * Message id from the "msg_id" extra; it is sent both in the read report and in the flag
     * request on back.
     */
    private String msgId;
    /**
     * Kept as a string exactly as received under "posi" and handed back under the same key.
     */
    private String listPosition;

    @Override
    public int getLayoutResource() {
        return R.layout.hh11023_activity_apprentice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Extras are required: the bundle is used directly, so an intent without extras fails
        // here.
        Bundle bundle = getIntent().getExtras();
        listPosition=bundle.getString("posi");
        msgId=bundle.getString("msg_id");
        JSONObject haveRead = new JSONObject();
        // The read report carries only msg_id; its success is ignored, and a 504 failure opens the
        // relogin screen.
        haveRead.put("msg_id", msgId);
        Api.haveRead(Hh11023_ApprenticeInformActivity.this, haveRead, new OnRequestDataListener() {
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
            userId = bundle.getString("id");
        }
        // Lists are cleared and filled with titles and fragments in matching order, so position 0
        // is to be audited and 1 the history.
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

        // Tabs added here are replaced when setupWithViewPager fills them from the adapter's
        // titles.
        for (int i = 0; i < titles.size(); i++) {
            tabLayout.addTab(tabLayout.newTab());
        }


        Hh11023_ApprenticeToBeAuditedFragment toBeAuditedFragment = Hh11023_ApprenticeToBeAuditedFragment.getInstance(0);
        Hh11023_ApprenticeListFragment apprenticeListFragment = Hh11023_ApprenticeListFragment.getInstance(1);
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
        viewPager.setCurrentItem(0);

        //tablayout 与viewpager 关联
        tabLayout.setupWithViewPager(viewPager);
    }
    /**
     * Back does not close at once. It first asks the server for the message's flag and closes only
     * when that reply arrives. On any failure other than 504 the screen closes with no result.
     */
    @OnClick(R.id.image_back)
    public void back(View view) {
        JSONObject haveRead = new JSONObject();
        haveRead.put("msg_id", msgId);
        Api.getLkInfoList_180522(Hh11023_ApprenticeInformActivity.this, haveRead, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int requestCode, JSONObject jsonObject) {
                // Expects a "data" object holding "flag" and returns the flag as a string under
                // "read_flag"; for example, a reply of {data:{flag:1}} gives read_flag "1".
                JSONObject json = jsonObject.getJSONObject("data");
                String readFlag=json.getString("flag");

                Intent intent=new Intent();
                intent.putExtra("read_flag",readFlag);
                intent.putExtra("posi",listPosition);
                setResult(RESULT_OK,intent);
                finish();
            }

            @Override
            public void requestFailure(int requestCode, String msg) {
                // A 504 opens the relogin screen before closing, and this branch too sets no
                // result.
                if (504 == requestCode){
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                } else {
                    finish();
                }
            }
        });
    }
}
