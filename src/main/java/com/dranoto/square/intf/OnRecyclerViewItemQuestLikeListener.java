/*
 * Callback for liking the question in a row, given view and position.
 */
package com.dranoto.square.intf;

import android.view.View;

public interface OnRecyclerViewItemQuestLikeListener {
    void onRecyclerViewItemQuenstionLike(View view, int position);
}
