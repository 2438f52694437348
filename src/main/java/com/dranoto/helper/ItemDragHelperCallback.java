/*
 * Lets a RecyclerView's items be dragged to new positions and reports each drag to the adapter and
 * the view holders, with swipe turned off. The allowed directions depend on the layout manager. A
 * move is accepted only between items of the same view type. The adapter learns of each accepted
 * move through OnItemMoveListener, and holders that implement OnDragVHListener hear when a drag
 * starts and when it ends.
 */
package com.dranoto.helper;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * 列表拖动重排序帮助
 */
public class ItemDragHelperCallback extends ItemTouchHelper.Callback {

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();

        int dragSettings;
        // Grid layouts can move an item sideways as well as up and down; any other manager, such
        // as a plain list, gets vertical moves only. The swipe flags passed below are 0.
        if (manager instanceof GridLayoutManager || manager instanceof StaggeredGridLayoutManager) {
            dragSettings = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else {
            dragSettings = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }

        return makeMovementFlags(dragSettings, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {

        // Returning false leaves both items where they are, so an item can only trade places with
        // items of its own view type.
        if (source.getItemViewType() != target.getItemViewType()) {

            return false;
        }

        // The move is still accepted when the adapter does not implement OnItemMoveListener; in
        // that case the data is simply not told about it.
        if (recyclerView.getAdapter() instanceof OnItemMoveListener) {
            ((OnItemMoveListener) recyclerView.getAdapter()).onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        }

        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

    }


    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {

        // Any non-idle state marks the start of a drag, since swipe is disabled; clearView below
        // sends the matching end signal.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {

            if (viewHolder instanceof OnDragVHListener) {
                ((OnDragVHListener) viewHolder).onItemSelected();
            }
        }

        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

        if (viewHolder instanceof OnDragVHListener) {
            ((OnDragVHListener) viewHolder).onItemFinish();
        }

        super.clearView(recyclerView, viewHolder);
    }

    /**
     * With long press off, a drag starts only when the owning code calls
     * ItemTouchHelper.startDrag.
     */
    @Override
    public boolean isLongPressDragEnabled() {

        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {

        return false;
    }
}
