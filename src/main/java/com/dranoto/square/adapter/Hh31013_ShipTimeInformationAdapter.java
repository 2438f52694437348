/*
 * Lists ship schedule entries from an ArrayList of ShipTimeItem in a RecyclerView, one row per
 * item. onCreateViewHolder inflates the same row layout for every position and wraps it in a
 * RecruitInformationHolder, whose views ButterKnife binds. onBindViewHolder then copies five text
 * fields from the item at that position into the row. The caller's list is kept by reference, so
 * later changes to it are what getItem and getItemCount see.
 */
package com.dranoto.square.adapter;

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
import com.dranoto.square.model.ShipTimeItem;

import java.util.ArrayList;

public class Hh31013_ShipTimeInformationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private ArrayList<ShipTimeItem> items;

    public Hh31013_ShipTimeInformationAdapter(Context mContext, ArrayList<ShipTimeItem> items) {
        this.mContext = mContext;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView reuses a
        // holder only for the same position. onCreateViewHolder ignores viewType and builds the
        // same holder each time.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.hh31013_item_ship_time_information, parent, false);
        return new RecruitInformationHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This is always true, since onCreateViewHolder creates only this holder type.
        if (holder instanceof RecruitInformationHolder) {
            ShipTimeItem item = getItem(position);
            RecruitInformationHolder recruitInformationHolder = (RecruitInformationHolder) holder;

            // Each field goes straight from the item into its TextView with no formatting or null
            // handling here.
            recruitInformationHolder.unloadedTimeView.setText(item.getUnloaded_time());
            recruitInformationHolder.shipLoadTonView.setText(item.getShip_Load_ton());
            recruitInformationHolder.releaseDateView.setText(item.getRelease_date());
            recruitInformationHolder.shipNameView.setText(item.getShip_name());
            recruitInformationHolder.unloadedPortView.setText(item.getUnloaded_port());
        }
    }

    public ShipTimeItem getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to size minus one.
        ShipTimeItem item = items.get(position);
        return item;
    }

    @Override
    public int getItemCount() {
        // items must be non-null, and an empty list shows no rows.
        return items.size();
    }

    public class RecruitInformationHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.job_linear)
        LinearLayout jobLinear;
        @Bind(R.id.ship_name)
        TextView shipNameView;
        @Bind(R.id.unloaded_port)
        TextView unloadedPortView;
        @Bind(R.id.release_date)
        TextView releaseDateView;
        @Bind(R.id.ship_Load_ton)
        TextView shipLoadTonView;
        @Bind(R.id.unloaded_time)
        TextView unloadedTimeView;

        public RecruitInformationHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
