/*
 * One callback: the list passes the clicked accept view and its position.
 */
package com.dranoto.teacher.intf;

import android.view.View;

/**
 * Click on the accept button of an apprentice waiting for approval.
 */
public interface OnRecyclerViewItemClickAccpectListener {
    void onRecyclerViewItemClickAccpectClass(View view, int position);
}
