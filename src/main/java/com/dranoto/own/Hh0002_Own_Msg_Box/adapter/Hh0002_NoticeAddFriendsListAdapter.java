/*
 * Shows a list of notices, each row giving a text and a date taken from its item. Binding only
 * sets those two texts, and under a grid every row takes the full width.
 */
package com.dranoto.own.Hh0002_Own_Msg_Box.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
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
import com.dranoto.own.Hh0002_Own_Msg_Box.model.Hh0002_InformItem;

import java.util.ArrayList;

public class Hh0002_NoticeAddFriendsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<Hh0002_InformItem> items;

    private OnRecyclerViewItemClickListener itemClickListener;

    /**
     * Holds the caller's list itself, so item count and binding follow later changes to it once
     * the adapter is notified.
     */
    public Hh0002_NoticeAddFriendsListAdapter(Context context, ArrayList<Hh0002_InformItem> items) {
        this.mContext = context;
        this.items = items;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is reused only for the index it was made
        // for.
        return position;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the notice row layout unattached, for RecyclerView to add.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.hh0002_item_sys_notice_list, parent, false);
        return new NewsHotHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof NewsHotHolder) {
            // getItem reads the list directly, so a position past its end throws.
            Hh0002_InformItem item = getItem(position);
            final NewsHotHolder newsHolder = (NewsHotHolder) viewHolder;

            // 数据加载
            String user_nickname = item.getUser_nickname();
            // The notice text view shows the item's user nickname, and the date view its notice
            // date, both as the item gives them.
            newsHolder.sysNoticeView.setText(user_nickname);
            newsHolder.createDateView.setText(item.getNotice_date());
        }
    }


    public Hh0002_InformItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager mLayoutManager = recyclerView.getLayoutManager();
        if (mLayoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) mLayoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Full span count per row keeps a GridLayoutManager showing one notice per
                    // line.
                    return gridLayoutManager.getSpanCount();
                }
            });
        }
    }

    class NewsHotHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.sys_notice)
        TextView sysNoticeView;//内容
        @Bind(R.id.create_date)
        TextView createDateView; //时间
        @Bind(R.id.item_container)
        LinearLayout itemContainer;

        public NewsHotHolder(View itemView) {
            super(itemView);
            // ButterKnife sets the three fields from itemView before any bind runs.
            ButterKnife.bind(this, itemView);
        }
    }

}
