package com.dranoto.home.intf;

import android.view.View;

/**
 * recyclerView的item项点击事件接口
 */
public interface OnRecyclerViewItemGotoFriendsWClickListener {
    /**
     * recyclerView的item项点击事件回调
     */
    void onRecyclerViewItemGotoFriendsWClick(View view, int position);
}
