/*
 * Callback for a tap on a list row, given its position and view.
 */
package com.dranoto.square.intf;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(int position, View view);
}
