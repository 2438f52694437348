/*
 * Callback for a row's more action, with the view and row position.
 */
package com.dranoto.square.intf;

import android.view.View;

public interface OnRecyclerViewItemMoreListener {
    public void onRecyclerViewItemMore(View v, int position);
}
