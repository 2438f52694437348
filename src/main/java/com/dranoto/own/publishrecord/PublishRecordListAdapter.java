/*
 * Shows publish records in a RecyclerView. Each row is inflated from one layout, its holder's text
 * views are filled by ButterKnife, and onBindViewHolder copies an item's four display strings into
 * them. The adapter keeps a reference to the caller's list, not a copy, so row count and contents
 * follow that list, and the caller must notify the adapter after changing it. Row clicks go to an
 * optional listener that can be set at any time.
 */
package com.dranoto.own.publishrecord;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranoto.R;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;

import java.util.ArrayList;

public class PublishRecordListAdapter extends RecyclerView.Adapter<PublishRecordListAdapter.FansViewHolder> {

    /**
     * Shared with the caller; a null list makes getItemCount throw.
     */
    private ArrayList<PublishRecordItem> items;
    private Context mContext;
    private OnRecyclerViewItemClickListener itemClickListener;

    public PublishRecordListAdapter(Context context, ArrayList<PublishRecordItem> items) {
        this.mContext = context;
        this.items = items;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public FansViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView add the view itself while the
        // parent's layout params still apply.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_publish_record_list, parent, false);
        return new FansViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final FansViewHolder holder, final int position) {
        PublishRecordItem item = items.get(position);
        holder.earnView.setText(item.getEarn());
        holder.hitsView.setText(item.getHits());
        holder.timeView.setText(item.getAdd_time());
        holder.titleView.setText(item.getVideo_title());
        // A new listener is set on every bind, replacing the old one on a recycled row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time, so a listener set after binding still gets
                // clicks; with none set, clicks do nothing.
                if (itemClickListener != null) {
                    // The layout position is read at click time rather than using the captured
                    // position, which can be out of date if rows moved without a rebind.
                    itemClickListener.onRecyclerViewItemClick(v, holder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class FansViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.publis_record_earn)
        TextView earnView;
        @Bind(R.id.publis_record_hits)
        TextView hitsView;
        @Bind(R.id.publis_record_time)
        TextView timeView;
        @Bind(R.id.publis_record_title)
        TextView titleView;

        public FansViewHolder(View itemView) {
            super(itemView);
            // Runs the generated binder, so the four view fields are set before onBindViewHolder
            // uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
