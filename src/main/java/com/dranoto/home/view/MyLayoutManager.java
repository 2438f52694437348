/*
 * Every layout pass scraps all attached views and places every item again from the top-left
 * padding, so all items stay attached and none are recycled off screen.
 */
package com.dranoto.home.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays the items out from left to right and starts a new row when the next one does not fit (the
 * avatars of the users who liked a post). It does not scroll: with auto-measure on, the list grows
 * to the height of its rows.
 */
public class MyLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int width = getDecoratedMeasuredWidth(child);
            int height = getDecoratedMeasuredHeight(child);
            // Wraps only if the row already holds an item, so an item wider than the row still
            // gets a row of its own. E.g. width 300, no padding, items 120 wide: x = 0, then 120,
            // then 240 + 120 > 300, so the third item starts the next row.
            if (x + width > right && x > left) {
                x = left;
                y += rowHeight;
                rowHeight = 0;
            }
            layoutDecorated(child, x, y, x + width, y + height);
            x += width;
            // The next row's y adds the height of this row's tallest item.
            rowHeight = Math.max(rowHeight, height);
        }
    }
}
