/*
 * Shows a list of thematic news entries, one row per data item with no header or footer, so
 * adapter positions map straight to list indexes. The constructor fixes the cover size from the
 * screen width, and onCreateViewHolder inflates the same row layout for every position.
 * onBindViewHolder copies an item's texts and cover image into the holder and hooks the row click
 * to the listener set with setOnRecyclerViewItemClickListener.
 */
package com.dranoto.news.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dranoto.R;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.news.model.NewsInformationItem;
import com.dranoto.utils.DensityUtils;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.CropSquareTransformation;

public class Hh0009_ThematicNewsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private ArrayList<NewsInformationItem> dataList;
    private OnRecyclerViewItemClickListener itemClickListener;
    private int coverWidth;
    private int coverHeight;

    public Hh0009_ThematicNewsListAdapter(Context context, ArrayList<NewsInformationItem> data) {
        mContext = context;
        dataList = data;
        // Integer math: on a 720 pixel wide screen the cover is 240 by 180, and it keeps that size
        // for the adapter's life.
        coverWidth = DensityUtils.screenWidth(context) * 1 / 3;
        coverHeight = DensityUtils.screenWidth(context) * 1 / 4;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView does not reuse
        // a holder made for one position at another.
        return position;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every type gets the same row layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh0003_activity_thematic_news_list_list, parent, false);
        return new ThematicNewsHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ThematicNewsHolder) {
            final NewsInformationItem item = getItem(position);
            final ThematicNewsHolder viewHolder = (ThematicNewsHolder) holder;

            // The cover size is reapplied on each bind, and the image is then loaded into that box
            // with CropSquareTransformation.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(coverWidth, coverHeight);
            viewHolder.imageView.setLayoutParams(layoutParams);
            viewHolder.followNumView.setText(item.getFollow_num());
            viewHolder.contentView.setText(item.getThematic_content());
            viewHolder.nameView.setText(item.getThematic_name());
            viewHolder.updateDateView.setText(item.getUpdate_date());
            viewHolder.commentNumView.setText(item.getComment_num());
            viewHolder.createDateView.setText(item.getCreate_date());
            Glide.with(mContext).load(item.getThematic_img()).bitmapTransform(new CropSquareTransformation(mContext)).into(viewHolder.imageView);
            // itemClickListener is read at click time, so a listener set after the rows are bound
            // still gets the clicks. getLayoutPosition equals the list index here, since no rows
            // precede the items.
            viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onRecyclerViewItemClick(v, viewHolder.getLayoutPosition());
                    }
                }
            });
        }
    }

    /**
     * Direct index with no offset; a position outside 0 to size minus one makes ArrayList.get
     * throw.
     */
    public NewsInformationItem getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public int getItemCount() {
        int realLength = dataList.size();
        return  realLength;
    }


    /**
     * Row holder; ButterKnife.bind in the constructor fills the fields from the id given on each.
     */
    public class ThematicNewsHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.thematic_name)
        TextView nameView;
        @Bind(R.id.thematic_news_num)
        TextView followNumView;
        @Bind(R.id.update_date)
        TextView updateDateView;
        @Bind(R.id.thematic_img)
        ImageView imageView;
        @Bind(R.id.item_thematic_news_linear)
        LinearLayout itemLayout;
        @Bind(R.id.create_date)
        TextView createDateView;
        @Bind(R.id.thematic_content)
        TextView contentView;
        @Bind(R.id.comment_num)
        TextView commentNumView;

        public ThematicNewsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
