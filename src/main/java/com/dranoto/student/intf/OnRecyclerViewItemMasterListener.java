/*
 * Callback the fragment registers on the adapter to confirm and send master requests.
 */
package com.dranoto.student.intf;

import android.view.View;

public interface OnRecyclerViewItemMasterListener {
    void onRecyclerViewItemMaster(View view, int position);
}
