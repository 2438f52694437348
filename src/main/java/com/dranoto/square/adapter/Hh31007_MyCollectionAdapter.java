/*
 * Shows a list of job items as RecyclerView rows and reports taps on a row to an optional
 * listener. The constructor keeps the caller's list, which getItemCount and getItem read directly.
 * For each position, onBindViewHolder fills company name, position, release date and salary from
 * the item and installs a click handler on the row's outer linear layout. The listener can be set
 * or replaced at any time, because the handler reads the field only when a tap happens.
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
import com.dranoto.square.model.GetJobItem;

import java.util.ArrayList;

public class Hh31007_MyCollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<GetJobItem> items;
    private Context mContext;
    private OnRecyclerViewItemClickListener itemClickListener;

    public Hh31007_MyCollectionAdapter(Context mContext, ArrayList<GetJobItem> items) {
        this.mContext = mContext;
        this.items = items;
    }

    /**
     * Passing null turns off click reporting, and taps are then ignored.
     */
    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position becomes its own view type, while the layout inflated is the same for
        // every type.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh31002_item_recruit_information, parent, false);
        return new  RecruitInformationHolder(itemView);

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof RecruitInformationHolder) {
            GetJobItem item = getItem(position);
            final RecruitInformationHolder tempholder = ( RecruitInformationHolder) holder;
            tempholder.companyName.setText(item.getCompany_name());
            tempholder.position.setText(item.getPosition());
            tempholder.releaseDate.setText(item.getRelease_date());
            tempholder.salary.setText(item.getSalary());
            // A new listener is set on each bind, replacing the one left from the holder's
            // previous item.
            tempholder.jobLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The null check lets rows be tapped before any listener is registered without
                    // failing.
                    if (itemClickListener != null) {
                        // getLayoutPosition is read at tap time rather than the captured position,
                        // so the reported index matches where the row sits when tapped even if
                        // items moved after binding.
                        itemClickListener.onRecyclerViewItemClick(v, tempholder.getLayoutPosition());
                    }
                }
            });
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


    public class RecruitInformationHolder extends RecyclerView.ViewHolder{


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
            ButterKnife.bind(this,itemView);
        }

    }

}
