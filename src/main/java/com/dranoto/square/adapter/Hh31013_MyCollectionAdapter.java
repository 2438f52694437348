/*
 * Feeds a list of ship-time items to a RecyclerView, one row per item, in the ship-time row
 * layout. The constructor keeps the caller's list, and getItemCount and getItem read it directly
 * on each call. onCreateViewHolder inflates the row and the holder binds six views.
 * onBindViewHolder copies five text values of the item at that position into those views, leaving
 * the outer linear layout untouched.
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
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.square.model.ShipTimeItem;

import java.util.ArrayList;

public class Hh31013_MyCollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<ShipTimeItem> items;
    private Context mContext;
    private OnRecyclerViewItemClickListener itemClickListener;

    public Hh31013_MyCollectionAdapter(Context mContext, ArrayList<ShipTimeItem> items) {
        this.mContext = mContext;
        this.items = items;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the position as the view type, so each row has a separate type; the same layout
        // is inflated whatever the type.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false lets the RecyclerView add the row itself while the row still takes
        // layout params from parent.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh31013_item_ship_time_information, parent, false);
        return new RecruitInformationHolder(itemView);

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof RecruitInformationHolder) {
            ShipTimeItem item = getItem(position);
            RecruitInformationHolder tempholder = (RecruitInformationHolder) holder;
            // Each setText is independent of the others, so their order does not affect the row's
            // final text.
            tempholder.unloadedTime.setText(item.getUnloaded_time());
            tempholder.shipLoadTon.setText(item.getShip_Load_ton());
            tempholder.releaseDate.setText(item.getRelease_date());
            tempholder.shipName.setText(item.getShip_name());
            tempholder.unloadedPort.setText(item.getUnloaded_port());
        }
    }


    public ShipTimeItem getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to size minus 1.
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public class RecruitInformationHolder extends RecyclerView.ViewHolder {


        @Bind(R.id.job_linear)
        LinearLayout jobLinear;
        @Bind(R.id.ship_name)
        TextView shipName;
        @Bind(R.id.unloaded_port)
        TextView unloadedPort;
        @Bind(R.id.release_date)
        TextView releaseDate;
        @Bind(R.id.ship_Load_ton)
        TextView shipLoadTon;
        @Bind(R.id.unloaded_time)
        TextView unloadedTime;

        public RecruitInformationHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
