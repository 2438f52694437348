/*
 * One-method callback whose implementers receive the clicked View and an integer position.
 */
package com.dranoto.news.intf;

import android.view.View;

/**
 * 资讯-喜欢点击监听
 */

public interface OnRecyclerViewItemLoveClickListener {
    void onRecyclerViewItemLoveClick(View view, int position);
}
