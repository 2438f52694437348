/*
 * Shows a list of SearchItem entries as rows of name and number, and passes row clicks to an
 * optional listener. onCreateViewHolder inflates the row layout into a HomeSearchHolder, whose
 * constructor binds its views. onBindViewHolder then fills those views from the item at that
 * position and attaches a click handler. The listener is read only when a click happens, so it may
 * be set before or after rows are bound.
 */
package com.dranoto.search.adapter;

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
import com.dranoto.search.model.SearchItem;

import java.util.ArrayList;

public class Hh51001_SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private ArrayList<SearchItem> items;
    /**
     * Null until setOnRecyclerViewItemClickListener is called; clicks are ignored while it is
     * null.
     */
    private OnRecyclerViewItemClickListener itemClickListener;

    public Hh51001_SearchAdapter(Context mContext, ArrayList<SearchItem> items) {
        this.mContext = mContext;
        this.items = items;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh51001_activity_search_item, parent, false);
        return new HomeSearchHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HomeSearchHolder) {
            SearchItem item = getItem(position);
            final HomeSearchHolder searchHolder = (HomeSearchHolder) holder;

            searchHolder.nameView.setText(item.getName());
            searchHolder.numView.setText(item.getNum());
            searchHolder.itemLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // getLayoutPosition is read at click time, so the index follows the row's
                        // current place in the layout rather than the position it was bound at.
                        itemClickListener.onRecyclerViewItemClick(v, searchHolder.getLayoutPosition());
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, and RecyclerView reuses a holder only for a position
        // with the same type value. viewType plays no part in inflating, so every type gets the
        // same layout.
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public SearchItem getItem(int position) {
        // A position outside the list throws IndexOutOfBoundsException, as ArrayList.get does.
        return items.get(position);
    }

    class HomeSearchHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.name)
        TextView nameView;
        @Bind(R.id.num)
        TextView numView;
        @Bind(R.id.item_search_linear)
        LinearLayout itemLinear;

        public HomeSearchHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
