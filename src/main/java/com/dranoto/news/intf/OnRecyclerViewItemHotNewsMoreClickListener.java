/*
 * Single-method callback handing implementers the tapped View plus an integer position.
 */
package com.dranoto.news.intf;

import android.view.View;

/**
 * 资讯专题-更多热点新闻点击监听
 */

public interface OnRecyclerViewItemHotNewsMoreClickListener {
    void onRecyclerViewItemHotNewsMoreClick(View view, int position);
}
