/*
 * Lists the user's published job postings in a RecyclerView, one row per item and no extra rows,
 * so an adapter position is directly the index into items. onBindViewHolder copies company,
 * position, release date and salary text into the row and attaches a click handler that hands the
 * tapped position to the listener registered through setOnRecyclerViewItemClickListener.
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

/**
 * 我的发布页面--招聘信息RecyclerviewAdapter
 */
public class Hh31002_MyReleaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /*定义上下文*/
    private Context mContext;

    /*集合数据*/
    private ArrayList<GetJobItem> items;

    /* 定义点击事件*/
    private OnRecyclerViewItemClickListener itemClickListener;

    //构造方法
    public Hh31002_MyReleaseAdapter(Context context, ArrayList<GetJobItem> items) {
        this.mContext = context;
        this.items = items;
    }

    //点击事件
    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.itemClickListener = onRecyclerViewItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {

        // Each position becomes its own view type, so a holder is only reused for the position it
        // was created for; onCreateViewHolder does not look at the type and always inflates the
        // same row layout.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh31002_item_recruit_information, parent, false);
        return new RecruitInformationHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof RecruitInformationHolder) {
            final GetJobItem item = getItem(position);
            final RecruitInformationHolder recruitHolder = (RecruitInformationHolder) holder;

            //赋值
            recruitHolder.companyName.setText(item.getCompany_name());
            recruitHolder.position.setText(item.getPosition());
            recruitHolder.releaseDate.setText(item.getRelease_date());
            recruitHolder.salary.setText(item.getSalary());

            //点击事件
            recruitHolder.jobLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener!=null){
                        // Read when the tap happens and passed as is; with no header row the
                        // layout position already is the data index.
                        itemClickListener.onRecyclerViewItemClick(v,recruitHolder.getLayoutPosition());
                    }
                }
            });

        }

    }

    public GetJobItem getItem(int position) {
        // Not range-checked: a position below 0 or at least size throws IndexOutOfBoundsException
        // from the list.
        return items.get(position );
    }

    @Override
    public int getItemCount() {

        // Only the items are counted, so an empty list shows nothing.
        return items.size();

    }

    /*招聘信息ViewHolder*/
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
            // Fills the annotated fields once per inflated row; package-private access lets the
            // binder assign them.
            ButterKnife.bind(this, itemView);
        }
    }
}
