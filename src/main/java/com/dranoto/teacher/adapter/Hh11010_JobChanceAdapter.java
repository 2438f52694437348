/*
 * Shows job listings as rows and reports taps on a row to an optional listener. onBindViewHolder
 * fills a row's company, position, release date and salary from the JobChanceItem at that
 * position. It then attaches a click handler to the row container, which forwards the view and the
 * holder's current layout position to the listener set through setOnRecyclerViewItemClickListener.
 * The listener can be set before or after rows are bound, because the handler reads the field at
 * click time.
 */
package com.dranoto.teacher.adapter;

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
import com.dranoto.teacher.model.JobChanceItem;

import java.util.ArrayList;

public class Hh11010_JobChanceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private OnRecyclerViewItemClickListener onItemClickListener;
    private ArrayList<JobChanceItem> jobChances;


    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        // Passing null turns row clicks into no-ops.
        this.onItemClickListener = listener;
    }


    public Hh11010_JobChanceAdapter(Context context, ArrayList<JobChanceItem> jobChances) {
        this.mContext = context;
        this.jobChances = jobChances;
    }


    @Override
    public int getItemViewType(int position) {
        // Gives each position its own view type, so a holder is reused only for the same position.
        return position;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh11010_activity_job_chance, parent,
                false);
        return new JobChanceHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final JobChanceItem item;
        if (holder instanceof JobChanceHolder) {
            item = getItem(position);
            // Declared final so the click handler below can read it.
            final JobChanceHolder viewHolder = (JobChanceHolder) holder;

            viewHolder.companyName.setText(item.getCompany_name());
            viewHolder.position.setText(item.getPosition());
            viewHolder.releaseDate.setText(item.getRelease_date());
            viewHolder.salary.setText(item.getSalary());

            // A fresh handler replaces the previous one on each bind. The handler takes
            // getLayoutPosition at click time rather than the bound position, so the reported
            // index stays correct if rows move after binding.
            viewHolder.jobChanceLinear.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onRecyclerViewItemClick(v, viewHolder.getLayoutPosition());
                    }
                }
            });
        }
    }


    public JobChanceItem getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list.
        return jobChances.get(position);
    }


    @Override
    public int getItemCount() {
        return jobChances.size();
    }


    public class JobChanceHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.job_chance_linear)
        LinearLayout jobChanceLinear;

        @Bind(R.id.company_name)
        TextView companyName;

        @Bind(R.id.position)
        TextView position;

        @Bind(R.id.release_date)
        TextView releaseDate;

        @Bind(R.id.salary)
        TextView salary;


        public JobChanceHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
