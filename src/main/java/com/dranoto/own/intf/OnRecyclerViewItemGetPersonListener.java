/*
 * Callback interface that takes an item view and its position, for a RecyclerView item event.
 */
package com.dranoto.own.intf;

import android.view.View;

public interface OnRecyclerViewItemGetPersonListener {
    void onRecyclerViewItemGetPerson(View view, int position);
}
