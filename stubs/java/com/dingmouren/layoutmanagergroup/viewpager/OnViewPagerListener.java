/*
 * Stand-in for com.dingmouren.layoutmanagergroup.viewpager.OnViewPagerListener (LayoutManagerGroup,
 * which no registry serves). Own code, written from its caller (ViewPagerLayoutManagerActivity):
 * the page events of a ViewPagerLayoutManager.
 */
package com.dingmouren.layoutmanagergroup.viewpager;

public interface OnViewPagerListener {

    /** The first page has been laid out. */
    void onInitComplete();

    /** The page at position has left the screen; isNext: the list was moving on to later pages. */
    void onPageRelease(boolean isNext, int position);

    /** The list came to rest on the page at position; isBottom: it is the last page. */
    void onPageSelected(int position, boolean isBottom);
}
