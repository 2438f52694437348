/*
 * Shows a list of job items as RecyclerView rows and forwards row taps to an optional listener.
 * The caller's list is kept as given and read by getItemCount and getItem on each call.
 * onCreateViewHolder inflates the recruit-information row, and onBindViewHolder writes company
 * name, position, release date and salary into it and attaches a click handler to the outer linear
 * layout. Since the handler reads the listener field at tap time, setting the listener after rows
 * are bound still takes effect.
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

public class Hh31007_MyReleaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<GetJobItem> items;
    private Context mContext;
    private OnRecyclerViewItemClickListener itemClickListener;

    public Hh31007_MyReleaseAdapter(Context mContext, ArrayList<GetJobItem> items) {
        this.mContext = mContext;
        this.items = items;
    }

    /**
     * A null listener means taps are dropped.
     */
    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type equals the position, so holders are kept apart per position;
        // onCreateViewHolder still builds the same row for any type.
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
            // Setting a listener on every bind replaces the earlier one, so a recycled row never
            // reports a stale item.
            tempholder.jobLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // getLayoutPosition gives the row's index when it is tapped, which can
                        // differ from the position at bind time after items are inserted or
                        // removed.
                        itemClickListener.onRecyclerViewItemClick(v, tempholder.getLayoutPosition());
                    }
                }
            });
        }
    }


    public GetJobItem getItem(int position) {
        // A position outside 0 to size minus 1 throws IndexOutOfBoundsException.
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
