/*
 * Pages a fixed list of prebuilt LinearLayout pages, adding and removing the same view objects as
 * the pager scrolls.
 */
package com.dranoto.living;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class GiftViewPagerAdapter extends PagerAdapter {

    private ArrayList<LinearLayout> pages;

    public GiftViewPagerAdapter(ArrayList<LinearLayout> pages){
        this.pages=pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the page view itself as its key object.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the stored view by position, so the list must not change while the pager is
        // showing it.
        container.removeView(pages.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pages.get(position));
        return pages.get(position);
    }

}
