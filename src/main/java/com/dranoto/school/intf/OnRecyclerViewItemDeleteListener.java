/*
 * Single-method callback that receives an item view and its integer position.
 */
package com.dranoto.school.intf;

import android.view.View;

public interface OnRecyclerViewItemDeleteListener {
    public void onRecyclerViewItemDelete(View view, int position);
}
