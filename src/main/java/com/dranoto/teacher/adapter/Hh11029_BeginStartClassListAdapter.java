/*
 * Renders the class schedule as a RecyclerView list. Each row shows a begin and end time, a title,
 * a square-cropped image and a live or upcoming status label. The constructor fixes one image size
 * from the screen width. onCreateViewHolder inflates the schedule layout. onBindViewHolder fills
 * each row from the item at that position in the shared list. Taps on the image go to an optional
 * click listener with the row's current position.
 */
package com.dranoto.teacher.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dranoto.R;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.teacher.model.TeacherHomeItem;
import com.dranoto.utils.DensityUtils;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.CropSquareTransformation;

/**
 *  开课日程的适配器
 */
public class Hh11029_BeginStartClassListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private ArrayList<TeacherHomeItem> items;
    private OnRecyclerViewItemClickListener itemClickListener;
    private int itemWidth;
    private int itemHeight;

    public Hh11029_BeginStartClassListAdapter(Context mContext, ArrayList<TeacherHomeItem> items) {
        this.mContext = mContext;
        this.items = items;
        // Width is (screen width - 6) / 2 and height is 6/5 of that, so a 720-px screen gives 357
        // by 428 (357 * 6 = 2142, and 2142 / 5 = 428).
        itemWidth = (DensityUtils.screenWidth(mContext) - 6) / 2;
        itemHeight = itemWidth * 6 / 5;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are only reused for rows of the same
        // type.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh11001_activity_begin_start_class, parent, false);
        return new BeforeClassVedioListHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BeforeClassVedioListHolder) {
            final TeacherHomeItem item = getItem(position);
            final BeforeClassVedioListHolder vedioHolder = (BeforeClassVedioListHolder) holder;

            // Comparing with "1".equals(is_start) stays false for null. So any value other than
            // "1", including null, shows the upcoming text in black, while "1" shows the live text
            // in red.
            String is_start = item.getIs_start();
            if("1".equals(is_start)){
                vedioHolder.isLiving.setText("正在直播中...");
                vedioHolder.isLiving.setTextColor(Color.parseColor("#FF0000"));
            }else{
                vedioHolder.isLiving.setText("即将开课中...");
                vedioHolder.isLiving.setTextColor(Color.parseColor("#000000"));
            }
            // The image is resized on every bind to the constructor's width and height.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(itemWidth, itemHeight);
            vedioHolder.beginClassImg.setLayoutParams(params);
            vedioHolder.beginTime.setText(item.getBegin_time());
            vedioHolder.endTime.setText(item.getEnd_time());
            vedioHolder.classTitle.setText(item.getClass_title());
            // Glide crops the loaded image to a square before placing it into the 5:6 view. No
            // error drawable is set, so a failed load gives no fallback image.
            Glide.with(mContext).load(item.getImg()).bitmapTransform(new CropSquareTransformation(mContext)).into(vedioHolder.beginClassImg);
            // Only the image is clickable. The listener is null-checked when the tap happens, so
            // it may be set or replaced after binding.
            vedioHolder.beginClassImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onRecyclerViewItemClick(view, vedioHolder.getLayoutPosition());
                    }
                }
            });
        }
    }

    /**
     * Out-of-range positions throw from ArrayList.get.
     */
    public TeacherHomeItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class BeforeClassVedioListHolder extends RecyclerView.ViewHolder {
        //开始时间
        @Bind(R.id.begin_time)
        TextView beginTime;
        //结束时间
        @Bind(R.id.end_time)
        TextView endTime;
        //课程名称
        @Bind(R.id.class_title)
        TextView classTitle;

        //开课状态
        @Bind(R.id.is_living)
        TextView isLiving;

        //课程图片参数
        @Bind(R.id.begin_class_img)
        ImageView beginClassImg;
        public BeforeClassVedioListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
