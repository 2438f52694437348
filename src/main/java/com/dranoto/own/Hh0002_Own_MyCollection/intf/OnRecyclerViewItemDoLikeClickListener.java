/*
 * Single callback that hands an implementer the clicked View and that item's position; it keeps no
 * state.
 */
package com.dranoto.own.Hh0002_Own_MyCollection.intf;

import android.view.View;

public interface OnRecyclerViewItemDoLikeClickListener {


    /**
     * RecyclerView  监听
     * @param position --> 点击的位置
     */

    void onRecyclerViewItemDoLikeClick(View view,int position);
}
