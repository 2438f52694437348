/*
 * Single-method callback that gives implementers the clicked View and an integer position.
 */
package com.dranoto.news.intf;

import android.view.View;

/**
 * 专辑-相关专题点击监听
 */

public interface OnRecyclerViewItemSpecialNewsMoreClickListener {
    void onRecyclerViewItemSpecialNewsMoreClick(View view, int position);
}
