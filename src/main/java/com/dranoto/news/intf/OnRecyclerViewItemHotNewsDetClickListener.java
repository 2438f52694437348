/*
 * Single-method callback delivering a clicked View and its integer position.
 */
package com.dranoto.news.intf;

import android.view.View;

/**
 * 资讯专题-热点新闻点击监听
 */

public interface OnRecyclerViewItemHotNewsDetClickListener {
    void onRecyclerViewItemHotNewsDetClick(View view, int position);
}
