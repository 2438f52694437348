/*
 * Feature guide screen. It shows one text page per string in R.array.first_open_guide in a
 * swipeable pager, and its enter button opens the login screen and closes the guide.
 * BaseActivity.onCreate sets the layout and binds guidePager before the adapter is attached.
 */
package com.dranoto;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dranoto.base.BaseActivity;
import com.dranoto.login.LoginActivity;

/**
 * 功能引导页：第一次开启应用时由闪屏页打开，左右滑动浏览，点击“立即体验”进入登录页
 */
public class FirstOpenActivity extends BaseActivity {
    @Bind(R.id.first_open_pager)
    ViewPager guidePager;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_first_open;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The view is bound inside super.onCreate, so guidePager is not null from this line on.
        super.onCreate(savedInstanceState);
        // The array is final so the anonymous adapter can read it. Its length is the page count,
        // so an empty array shows no pages.
        final String[] pages = getResources().getStringArray(R.array.first_open_guide);
        guidePager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The page view itself is used as the key object that instantiateItem returns, so
                // a plain identity check is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                TextView page = (TextView) LayoutInflater.from(FirstOpenActivity.this)
                        .inflate(R.layout.item_first_open_page, container, false);
                page.setText(pages[position]);
                // The pager only displays views that are added to its container. Adding it here
                // must be paired with the removal in destroyItem.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    //立即体验
    @OnClick(R.id.btn_first_open_enter)
    public void enter() {
        openActivity(LoginActivity.class);
        // Finishing the guide means pressing back on the login screen does not return to it.
        finish();
    }
}
