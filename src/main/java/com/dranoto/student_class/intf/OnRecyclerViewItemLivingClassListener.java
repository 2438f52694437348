/*
 * Callback for a tap on a list item, given the tapped view and its position.
 */
package com.dranoto.student_class.intf;

import android.view.View;

public interface OnRecyclerViewItemLivingClassListener {
    void onRecyclerViewItemLivingClass(View view, int position);
}
