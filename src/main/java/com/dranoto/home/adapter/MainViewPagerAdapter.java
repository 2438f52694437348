/*
 * Supplies fragments and titles to a ViewPager from parallel lists and can also build custom tab
 * views, each with a title and a BadgeView whose number comes from badgeCounts at the same
 * position.
 */
package com.dranoto.home.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dranoto.R;
import com.dranoto.home.view.BadgeView;

import java.util.ArrayList;
import java.util.List;

public class MainViewPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles;
    private Context mContext;
    private List<Integer> badgeCounts;

    public MainViewPagerAdapter(Context context, FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles, List<Integer> badgeCounts) {
        super(fm);
        this.mContext = context;
        this.fragments = fragments;
        this.titles = titles;
        this.badgeCounts = badgeCounts;
    }

    /**
     * This constructor leaves mContext and badgeCounts null, so getTabItemView works only on an
     * adapter built with the five-argument constructor.
     */
    public MainViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles) {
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
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }


    /**
     * Inflates tab_layout_item without a parent, sets its text from titles, and attaches a badge
     * of text size 10 to the badgeview_target view. badgeCounts needs a non-null entry at this
     * position because the entry is unboxed to int.
     */
    public View getTabItemView(int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.tab_layout_item, null);
        TextView tv = (TextView) view.findViewById(R.id.textview);
        tv.setText(titles.get(position));


        View target = view.findViewById(R.id.badgeview_target);
        BadgeView badgeView = new BadgeView(mContext);
        badgeView.setTargetView(target);
        badgeView.setBadgeMargin(0, 6, 10, 0);
        badgeView.setTextSize(10);
        badgeView.setText(formatBadgeNumber(badgeCounts.get(position)));

        return view;
    }

    /**
     * Zero or a negative number gives null, 1 to 99 give their digits, and 100 or more gives
     * "99+"; for example 0 gives null, 42 gives "42" and 150 gives "99+".
     */
    public static String formatBadgeNumber(int number) {
        if (number <= 0) {
            return null;
        } else {
            return number < 100 ? Integer.toString(number) : "99+";
        }
    }

}
