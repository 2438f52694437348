/*
 * Lists history notices as plain text rows. onCreateViewHolder inflates one layout per row, and
 * HistoryNoticeHolder exposes its content and date views. onBindViewHolder copies the matching
 * HistoryNoticeItem's content and date into them. The item count and item lookup both read the
 * list given to the constructor, which is kept by reference.
 */
package com.dranoto.teacher.adapter;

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
import com.dranoto.teacher.model.HistoryNoticeItem;

import java.util.ArrayList;

public class Hh11009_HistoryNoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private OnRecyclerViewItemClickListener onItemClickListener;
    private ArrayList<HistoryNoticeItem> items;


    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.onItemClickListener = listener;
    }


    /**
     * Both arguments are stored as given. A null list would make getItemCount fail, since it calls
     * size on it.
     */
    public Hh11009_HistoryNoticeAdapter(Context context, ArrayList<HistoryNoticeItem> items) {
        this.mContext = context;
        this.items = items;
    }


    @Override
    public int getItemViewType(int position) {
        // Each position becomes its own view type, so holders are reused only for the same
        // position. The single layout does not depend on the type.
        return position;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh11009_activity_history_notice, parent,
                false);
        return new HistoryNoticeHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final HistoryNoticeItem item;
        // The check always passes for holders created here, since onCreateViewHolder returns only
        // HistoryNoticeHolder.
        if (holder instanceof HistoryNoticeHolder) {
            item = getItem(position);
            HistoryNoticeHolder viewHolder = (HistoryNoticeHolder) holder;

            viewHolder.historyNoticeContent.setText(item.getHistory_notice_content());
            viewHolder.historyNoticeDate.setText(item.getHistory_notice_date());
        }
    }


    public HistoryNoticeItem getItem(int position) {
        // A position outside the list throws IndexOutOfBoundsException.
        return items.get(position);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    public class HistoryNoticeHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.history_notice_content)
        TextView historyNoticeContent;

        @Bind(R.id.history_notice_date)
        TextView historyNoticeDate;

        public HistoryNoticeHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
