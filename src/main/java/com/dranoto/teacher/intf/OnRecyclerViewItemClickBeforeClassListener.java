/*
 * One callback: the list passes the clicked header view and its adapter position.
 */
package com.dranoto.teacher.intf;

import android.view.View;

/**
 * Click on the header of the before-class videos: open their whole list.
 */
public interface OnRecyclerViewItemClickBeforeClassListener {
    void onRecyclerViewItemClickBeforeClass(View view, int position);
}
