/*
 * Feeds a list of job items to a RecyclerView, one row per item, in the recruit-information row
 * layout. The constructor keeps the caller's list, and getItemCount and getItem read that list
 * directly on each call. onCreateViewHolder inflates a row and the holder binds its views to
 * fields. onBindViewHolder then copies four text values of the item at that position into the row.
 * Rows here get no click handling.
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
import com.dranoto.square.model.GetJobItem;

import java.util.ArrayList;

public class Hh31007_GetJobInformationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<GetJobItem> items;
    private Context mContext;

    public Hh31007_GetJobInformationAdapter(Context mContext, ArrayList<GetJobItem> items) {
        this.mContext = mContext;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the position as the view type, so each row has its own type; onCreateViewHolder
        // ignores the type and inflates the same layout for every row.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // without adding it, since the RecyclerView attaches rows itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh31002_item_recruit_information, parent, false);
        return new RecruitInformationHolder(itemView);

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof RecruitInformationHolder) {
            GetJobItem item = getItem(position);
            RecruitInformationHolder tempholder = (RecruitInformationHolder) holder;
            // The company-name view is filled from the item's user nick name here, not from a
            // company name.
            tempholder.companyName.setText(item.getUsernick_name());
            tempholder.position.setText(item.getPosition());
            tempholder.releaseDate.setText(item.getRelease_date());
            tempholder.salary.setText(item.getSalary());
        }
    }


    public GetJobItem getItem(int position) {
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
        @Bind(R.id.company_name)
        TextView companyName;
        @Bind(R.id.position)
        TextView position;
        @Bind(R.id.release_date)
        TextView releaseDate;
        @Bind(R.id.salary)
        TextView salary;

        public RecruitInformationHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
