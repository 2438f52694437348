/*
 * Message list screen. onCreate asks Api.getCurrentUserClass for the user's classes, using the
 * stored token, and collects each entry's "group_chat_id". That list goes to
 * LCIMConversationListFragment.newInstance, whose fragment becomes the single "消息" page of the
 * ViewPager through TabFragmentAdapter. On failure the same page is built with an empty list.
 * initTabs builds a two-page layout instead, with conversations and contacts, driven by a
 * TabLayout.
 */
package com.dranoto.lean;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.OnClick;

import cn.leancloud.chatkit.activity.LCIMConversationListFragment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.R;
import com.dranoto.base.BaseActivity;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ConversationListActivity extends BaseActivity {
    private ViewPager viewPager;
    private Toolbar toolbar;
    private TabLayout tabLayout;
    private static long lastBackPressTime = 0;
    private final int delayMillis = 1000;

    @OnClick(R.id.conversation_list_image_back)
    public void back(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewPager = (ViewPager) findViewById(R.id.pager);
        final String[] titles = {"消息"};
        // The token is read from the "user" preferences, and an empty string is sent if none is
        // stored.
        String access_token = (String) SharePrefsUtils.get(this, "user", "token", "");
        com.alibaba.fastjson.JSONObject obj = new com.alibaba.fastjson.JSONObject();
        obj.put("token", access_token);
        Api.getCurrentUserClass(this, obj, new OnRequestDataListener() {

            @Override
            public void requestSuccess(int requestId, JSONObject object) {
                // Ids are kept in reply order, including any duplicates or nulls.
                List<String> classList = new ArrayList<>();
                JSONArray array = object.getJSONArray("data");
                for (int index = 0; index < array.size(); index++) {
                    JSONObject obj = array.getJSONObject(index);
                    String groupChatId = obj.getString("group_chat_id");
                    classList.add(groupChatId);
                }
                Fragment[] fragmentAry = {new LCIMConversationListFragment().newInstance(classList)};
                TabFragmentAdapter fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), Arrays.asList(fragmentAry), Arrays.asList(titles));
                viewPager.setAdapter(fragmentAdapter);
            }

            @Override
            public void requestFailure(int requestId, String error) {
                // The page is still built, with no group ids, so the pager always gets an adapter.
                Fragment[] fragmentAry = {new LCIMConversationListFragment().newInstance(new ArrayList())};
                TabFragmentAdapter fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), Arrays.asList(fragmentAry), Arrays.asList(titles));
                viewPager.setAdapter(fragmentAdapter);

                // A 504 code opens Hh000_ReloginActivity and closes this screen, while other codes
                // leave it on the empty page.
                if (504 == requestId) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_conversation_main;
    }


    /**
     * Builds two pages, the conversation list and ContactFragment, with matching titles. It then
     * links the TabLayout to the ViewPager so tab taps and swipes follow each other.
     */
    private void initTabs() {
        String[] titles = {"会话列表", "联系人"};
        Fragment[] fragmentAry = {new LCIMConversationListFragment(), new ContactFragment()};
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        for (int index = 0; index < titles.length; index++) {
            tabLayout.addTab(tabLayout.newTab().setText(titles[index]));
        }
        TabFragmentAdapter fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), Arrays.asList(fragmentAry), Arrays.asList(titles));
        viewPager.setAdapter(fragmentAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(fragmentAdapter);
    }


    /**
     * Pages and titles are parallel lists matched by index. getCount comes from fragments, so
     * titles needs at least as many entries or getPageTitle throws. Being a
     * FragmentStatePagerAdapter, it may destroy off-screen page fragments and keep only their
     * saved state.
     */
    public class TabFragmentAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> fragments;
        private List<String> titles;

        /**
         * @param fragments 需要显示的Fragment集合
         * @param titles    Tab中显示的文字
         */
        public TabFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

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
    }
}
