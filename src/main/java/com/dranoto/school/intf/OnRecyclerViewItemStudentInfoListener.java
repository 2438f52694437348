/*
 * Single-method callback that receives an item view and its integer position.
 */
package com.dranoto.school.intf;

import android.view.View;

public interface OnRecyclerViewItemStudentInfoListener {
    public void onRecyclerViewItemStudentInfo(View view, int position);
}
