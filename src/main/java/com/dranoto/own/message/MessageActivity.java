/*
 * Lists the user's chat conversations in a ViewPager with a single page. onCreate reads the saved
 * user id. If LCChatKit has no client yet, it opens one for that id and builds the pager adapter
 * in the callback; otherwise it builds the adapter at once. Both paths make the same
 * TabFragmentAdapter with one fragment and one title, so on the first path the pager stays empty
 * until the client callback fires.
 */
package com.dranoto.own.message;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leancloud.chatkit.LCChatKit;
import cn.leancloud.chatkit.activity.LCIMConversationListFragment;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;
import com.dranoto.R;
import com.dranoto.base.BaseActivity;
import com.dranoto.utils.SharePrefsUtils;

import java.util.Arrays;
import java.util.List;

public class MessageActivity extends BaseActivity {

    @Bind(R.id.text_top_title)
    TextView titleText;
    private ViewPager viewPager;

    @OnClick(R.id.image_top_back)
    public void back(View view) {
        finish();
    }

    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleText.setText("会话列表");

        // The pager is looked up directly rather than bound. It must be set before either branch
        // below uses it, including the asynchronous one.
        viewPager = (ViewPager) findViewById(R.id.pager);

        userId = (String) SharePrefsUtils.get(this, "user", "userId", "");

        if (LCChatKit.getInstance().getClient() == null) {
            LCChatKit.getInstance().open(userId, new AVIMClientCallback() {
                @Override
                public void done(AVIMClient avimClient, AVIMException e) {
                    // The adapter is built whatever the callback reports, including when e is
                    // non-null.
                    LCIMConversationListFragment conversationFragment = new LCIMConversationListFragment();
                    Fragment[] fragmentArray = new Fragment[]{conversationFragment};
                    String[] tabTitle = new String[]{"会话列表"};
                    TabFragmentAdapter tabFragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), Arrays.asList(fragmentArray), Arrays.asList(tabTitle));
                    viewPager.setAdapter(tabFragmentAdapter);
                }
            });
        } else {
            LCIMConversationListFragment conversationFragment = new LCIMConversationListFragment();
            Fragment[] fragmentArray = new Fragment[]{conversationFragment};
            String[] tabTitle = new String[]{"会话列表"};
            TabFragmentAdapter tabFragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), Arrays.asList(fragmentArray), Arrays.asList(tabTitle));
            viewPager.setAdapter(tabFragmentAdapter);
        }


    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_message;
    }

    /**
     * Pages come from a fixed fragment list with a parallel title list. Position i maps to
     * fragments.get(i) and titles.get(i), so titles needs at least as many entries as fragments.
     */
    public class TabFragmentAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> fragments;
        private List<String> titles;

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
            // The page count follows fragments alone. Here that count is 1, so only position 0 is
            // ever requested.
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
