package com.dranoto.helper;

/**
 * 列表拖动重排序 RecyclerView 监听
 */
public interface OnItemMoveListener {

    /**
     * Receives adapter positions of the dragged item and its target.
     */
    void onItemMove(int fromPosition, int toPosition);
}
