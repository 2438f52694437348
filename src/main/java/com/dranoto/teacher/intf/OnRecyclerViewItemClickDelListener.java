/*
 * One callback: the list passes the clicked delete view and its position.
 */
package com.dranoto.teacher.intf;

import android.view.View;

/**
 * Click on the delete button of an apprentice waiting for approval.
 */
public interface OnRecyclerViewItemClickDelListener {
    void onRecyclerViewItemClickDelClass(View view, int position);
}
