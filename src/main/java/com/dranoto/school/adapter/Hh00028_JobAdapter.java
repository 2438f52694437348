/*
 * Shows a list of JobItem records in a RecyclerView, one inflated row per item, and hands clicks
 * on each row's update and delete icons to listeners set by the owner. The adapter keeps the
 * caller's list reference, so changes made to that list reach the screen only after the caller
 * calls a notify method. Row fields are filled through JobHolder, whose views are bound when the
 * holder is built.
 */
package com.dranoto.school.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranoto.R;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.school.intf.OnRecyclerViewItemDeleteListener;
import com.dranoto.school.model.JobItem;

import java.util.ArrayList;

public class Hh00028_JobAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

   private ArrayList<JobItem> jobs;
    private Context mContext;
    private OnRecyclerViewItemClickListener clickListener;
    private OnRecyclerViewItemDeleteListener deleteListener;

    public Hh00028_JobAdapter(Context mContext, ArrayList<JobItem> jobs) {
        this.mContext = mContext;
        this.jobs = jobs;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
    public void setOnRecyclerViewItemDeleteListener(OnRecyclerViewItemDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each row its own view type; RecyclerView only reuses a
        // holder for a row of the same type, so holders are not shared across positions.
        // onCreateViewHolder ignores the type and inflates the same layout every time.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false attaches nothing now; RecyclerView adds the row to the parent itself,
        // while the parent still supplies the layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh00028_activity_job, parent, false);
        RecyclerView.ViewHolder holder = new JobHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof JobHolder) {
            JobItem item = getItem(position);
            final JobHolder jobHolder = (JobHolder) holder;
            jobHolder.occupationInformationName.setText(item.getOccupation_information_name());
            jobHolder.company.setText(item.getCompany());
            jobHolder.department.setText(item.getDepartment());
            jobHolder.job.setText(item.getJob());
            jobHolder.companyTel.setText(item.getCompany_tel());
            jobHolder.companyAddress.setText(item.getCompany_address());
            // The item's id rides on each icon as its tag, so a listener can read it from the view
            // it receives.
            jobHolder.updateButton.setTag(item.getId());
            jobHolder.updateButton.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    if (null != clickListener) {
                        // getLayoutPosition is read at click time, so the reported index follows
                        // the row if items shifted after binding. Both listeners are checked for
                        // null on each click, so they may be set before or after binding.
                        clickListener.onRecyclerViewItemClick(v, jobHolder.getLayoutPosition());
                    }
                }
            });
            jobHolder.deleteButton.setTag(item.getId());
            jobHolder.deleteButton.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    if (null != deleteListener) {
                        deleteListener.onRecyclerViewItemDelete(v, jobHolder.getLayoutPosition());
                    }
                }
            });

        }
    }

    public JobItem getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list, as ArrayList.get does.
        return jobs.get(position);
    }

    @Override
    public int getItemCount() {
        return this.jobs.size();
    }



    /**
     * The fields are package-private so the binder in this package can assign them directly.
     */
    public class JobHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.occupation_information_name)
        TextView occupationInformationName;
        @Bind(R.id.company)
        TextView company;
        @Bind(R.id.department)
        TextView department;
        @Bind(R.id.job)
        TextView job;
        @Bind(R.id.company_tel)
        TextView companyTel;
        @Bind(R.id.company_address)
        TextView companyAddress;
        @Bind(R.id.delete)
        ImageView deleteButton;
        @Bind(R.id.update)
        ImageView updateButton;

        public JobHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView, so they are set before onBindViewHolder
            // reads them.
            ButterKnife.bind(this, itemView);
        }
    }

}
