/*
 * One-method callback carrying the clicked View and its integer position.
 */
package com.dranoto.news.intf;

import android.view.View;

/**
 * 专辑-相关专题点击监听
 */

public interface OnRecyclerViewItemSpelistNewsMoreClickListener {
    void onRecyclerViewItemSplistNewsMoreClick(View view, int position);
}
