/*
 * Callback contract that passes a tapped row's view and list position.
 */
package com.dranoto.student.intf;

import android.view.View;

public interface OnRecyclerViewItemGotoClassListener {
    void onRecyclerViewItemGotoClass(View view, int position);
}
