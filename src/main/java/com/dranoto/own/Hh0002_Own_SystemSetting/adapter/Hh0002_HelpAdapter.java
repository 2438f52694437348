/*
 * Fills a RecyclerView with help entries taken from a list that the caller owns and keeps by
 * reference. Each row inflates the help layout into a helpHolder, and binding sets only the
 * entry's title on that holder's text view. Edits to the list appear only after the owner calls a
 * notify method.
 */
package com.dranoto.own.Hh0002_Own_SystemSetting.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranoto.R;
import com.dranoto.own.Hh0002_Own_SystemSetting.model.Hh0002_Help_FeedbackItem;

import java.util.ArrayList;

/**
 * 帮助信息适配器
 */
public class Hh0002_HelpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private ArrayList<Hh0002_Help_FeedbackItem> items;
    private Context mContext;


    // 构造函数
    public Hh0002_HelpAdapter(Context mContext, ArrayList<Hh0002_Help_FeedbackItem> items) {
        this.mContext = mContext;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type makes every row a separate type, so holders are
        // recycled only for the same position.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The parent supplies layout parameters, and attachToRoot false leaves the actual attach
        // to the RecyclerView.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh0002_activity_own_syssetting_help, parent, false);
        return new helpHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder from onCreateViewHolder is a helpHolder, so this check always passes here.
        if (holder instanceof helpHolder) {
            Hh0002_Help_FeedbackItem item = getItem(position);

            ((helpHolder) holder).titleText.setText(item.getTitle());

        }
    }

    /**
     * 帮助条目视图
     */
    public class helpHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.text_how_to_do)
        TextView titleText;


        public helpHolder(View itemView) {
            super(itemView);
            // Sets titleText from its annotation, so the help row layout must contain
            // text_how_to_do.
            ButterKnife.bind(this, itemView);
        }
    }

    public Hh0002_Help_FeedbackItem getItem(int position) {
        // Indexes the shared list directly; an out-of-range position throws.
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


}
