/*
 * Callback for a long press on a row, given position and view.
 */
package com.dranoto.square.intf;

import android.view.View;

public interface OnItemLongClickListener {
    void onItemLongClick(int position, View view);
}
