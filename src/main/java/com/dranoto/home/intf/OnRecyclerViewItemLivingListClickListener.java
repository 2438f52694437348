package com.dranoto.home.intf;

import android.view.View;

/**
 * recyclerView的item项点击事件接口
 */
public interface OnRecyclerViewItemLivingListClickListener {
    /**
     * recyclerView的item项点击事件回调
     */
    void onRecyclerViewItemLivingListClick(View view, int position);
}
