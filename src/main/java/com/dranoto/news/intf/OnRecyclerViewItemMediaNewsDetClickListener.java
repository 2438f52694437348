/*
 * Single-method callback passing the clicked View and its integer position to implementers.
 */
package com.dranoto.news.intf;

import android.view.View;

/**
 * 资讯每日精分-媒体点击监听
 */

public interface OnRecyclerViewItemMediaNewsDetClickListener {
    void onRecyclerViewItemMediaNewsDetClick(View view, int position);
}
