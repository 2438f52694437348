/*
 * One callback: the list passes the clicked class's view and its position.
 */
package com.dranoto.teacher.intf;

import android.view.View;

/**
 * Click on a class that is live or about to start: enter it.
 */
public interface OnRecyclerViewItemStartClassListener {
    void onRecyclerViewItemClickStartClassPlayClass(View view, int position);
}
