package com.dranoto.home.intf;

import android.view.View;

/**
 * recyclerView的item项点击事件接口
 */
public interface OnRecyclerViewItemFriendscycleLikeCommentClickListener {
    /**
     * recyclerView的item项点击事件回调
     */
    void onRecyclerViewItemFriendscycleLikeCommentClick(View view, int position);
}
