/*
 * Single-method callback receiving a tapped view and its integer position.
 */
package com.dranoto.excellent_articles.intf;

import android.view.View;

public interface OnRecyclerViewItemLikeClickListener {
    void onRecyclerViewItemLikeClick(View view, int position);
}
