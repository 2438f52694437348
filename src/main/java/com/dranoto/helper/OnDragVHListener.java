package com.dranoto.helper;

/**
 * 拖拽中 ViewHolder 的监听
 */
public interface OnDragVHListener {

    /**
     * Called when a drag on this holder begins.
     */
    void onItemSelected();

    /**
     * Called when the drag on this holder has ended.
     */
    void onItemFinish();
}
