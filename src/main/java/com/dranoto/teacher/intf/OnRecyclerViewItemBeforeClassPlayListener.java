/*
 * One callback: the list passes the clicked view and its adapter position.
 */
package com.dranoto.teacher.intf;

import android.view.View;

/**
 * Click on a before-class video of a list: play it.
 */
public interface OnRecyclerViewItemBeforeClassPlayListener {
    void onRecyclerViewItemClickBeforeClassPlayClass(View view, int position);
}
