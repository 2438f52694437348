package com.dranoto.home.intf;

import android.view.View;

/**
 * recyclerView的item项点击事件接口
 */
public interface OnRecyclerViewItemFriendsCycleClickListener {
    /**
     * recyclerView的item项点击事件回调
     */
    void onRecyclerViewItemFriendsCycleClick(View view, int position);
}
