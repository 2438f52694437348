/*
 * Shows TestItem entries in a RecyclerView, one inflated row per item. onCreateViewHolder inflates
 * layout_item_home_test and resolves its views once through ButterKnife. onBindViewHolder then
 * fills those views for a position and sends taps on the row container to the click listener, if
 * one has been set.
 */
package com.dranoto.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranoto.R;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.home.model.TestItem;

import java.util.ArrayList;

public class TestAdapter extends RecyclerView.Adapter<TestAdapter.HomeTestViewHolder> {

    private Context mContext;

    /**
     * Stays null until setOnRecyclerViewItemClickListener is called, and taps made before then do
     * nothing. It is read at click time, so it can be set after rows are bound.
     */
    private OnRecyclerViewItemClickListener itemClickListener;

    /**
     * The adapter keeps the caller's list by reference without copying it, so getItemCount and
     * later binds see any changes made to it.
     */
    private ArrayList<TestItem> items;

    public TestAdapter(Context context, ArrayList<TestItem> items) {
        this.mContext = context;
        this.items = items;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    @Override
    public HomeTestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.layout_item_home_test, parent, false);

        return new HomeTestViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final HomeTestViewHolder holder, final int position) {

        TestItem item = items.get(position);
        holder.itemContainer.setTag(item.getId());
        holder.nicenameText.setText(item.getUser_nicename());
        // The shown number is one-based, so position 0 reads "NO.1".
        holder.numberText.setText("NO." + (position + 1));
        holder.rangeIdText.setText(item.getId());

        holder.itemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    // getLayoutPosition is read when the tap happens instead of using the captured
                    // position, because the row may have moved since it was bound.
                    itemClickListener.onRecyclerViewItemClick(view, holder.getLayoutPosition());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    class HomeTestViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.test_item_container)
        LinearLayout itemContainer;
        @Bind(R.id.text_num)
        TextView numberText;
        @Bind(R.id.nicename)
        TextView nicenameText;
        @Bind(R.id.range_id)
        TextView rangeIdText;

        public HomeTestViewHolder(View itemView) {
            super(itemView);
            // Fills every @Bind field from this row once, so later binds reuse the views without
            // looking them up again.
            ButterKnife.bind(this, itemView);
        }

    }


}
