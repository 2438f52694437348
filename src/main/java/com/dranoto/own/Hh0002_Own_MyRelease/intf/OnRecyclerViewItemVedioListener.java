/*
 * Callback interface handing an implementer a view and its integer position.
 */
package com.dranoto.own.Hh0002_Own_MyRelease.intf;

import android.view.View;

public interface  OnRecyclerViewItemVedioListener {
    public void onRecyclerViewItemVedio(View view, int position);
}
