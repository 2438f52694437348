/*
 * Callback that receives the clicked view and the item's list position.
 */
package com.dranoto.home.intf;

import android.view.View;

public interface OnRecyclerViewEditClickListener {
    /**
     * recyclerView的item项点击事件回调
     */
    void onRecyclerViewEditClick(View view, int position);
}
