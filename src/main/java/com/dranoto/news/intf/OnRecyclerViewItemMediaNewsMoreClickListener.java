/*
 * One-method callback that receives the tapped View and an integer position.
 */
package com.dranoto.news.intf;

import android.view.View;

/**
 * 资讯每日精分-更多新闻点击监听
 */

public interface OnRecyclerViewItemMediaNewsMoreClickListener {
    void onRecyclerViewItemMediaNewsMoreClick(View view, int position);
}
