/*
 * Lists pre-class short videos in a RecyclerView, one row per item in the shared list. Each row
 * has a start time, a title, a square-cropped image and a pay badge. The constructor computes one
 * image size from the screen width. onCreateViewHolder inflates the row layout. onBindViewHolder
 * fills each row and sets the badge from the item's charge and purchase flags. Taps on the image
 * go to the play listener, which receives the row's current layout position.
 */
package com.dranoto.teacher.adapter;

import android.content.Context;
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
import com.dranoto.teacher.intf.OnRecyclerViewItemBeforeClassPlayListener;
import com.dranoto.teacher.model.TeacherHomeItem;
import com.dranoto.utils.DensityUtils;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.CropSquareTransformation;

/**
 * 课前小视频的适配器
 */
public class Hh11030_BeforeClassListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private ArrayList<TeacherHomeItem> items;
    private OnRecyclerViewItemClickListener itemClickListener;
    /**
     * Receives image taps in onBindViewHolder. When it is null, taps are ignored.
     */
    private OnRecyclerViewItemBeforeClassPlayListener beforePlayClickListener;
    private int itemWidth;
    private int itemHeight;

    public Hh11030_BeforeClassListAdapter(Context mContext, ArrayList<TeacherHomeItem> items) {
        this.mContext = mContext;
        this.items = items;
        // For example, a 1080-px screen gives width (1080 - 6) / 2 = 537 and height 537 * 6 / 5 =
        // 644.
        itemWidth = (DensityUtils.screenWidth(mContext) - 6) / 2;
        itemHeight = itemWidth * 6 / 5;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnRecyclerViewItemBeforePlayClickListener(OnRecyclerViewItemBeforeClassPlayListener beforePlayClickListener) {
        this.beforePlayClickListener = beforePlayClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Position doubles as view type, so each row has its own holder pool.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh11001_activity_before_class_new, parent, false);
        return new BeforeClassVedioListHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BeforeClassVedioListHolder) {
            final TeacherHomeItem item = getItem(position);
            final BeforeClassVedioListHolder vedioHolder = (BeforeClassVedioListHolder) holder;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(itemWidth, itemHeight);

            vedioHolder.beforeClassImg.setLayoutParams(params);
            vedioHolder.startTime.setText(item.getBtime());
            vedioHolder.beforeClassTitle.setText(item.getVideo_title());

            // The image is square-cropped by Glide after the view is given the 5:6 size above.
            Glide.with(mContext).load(item.getBefore_img()).bitmapTransform(new CropSquareTransformation(mContext)).into(vedioHolder.beforeClassImg);
            /**0,不收费
             * 1，收费
             * */
            String user_pay = item.getUser_pay();

            // is_pay decides whether the badge shows at all. user_pay decides only its text, and
            // is read only when is_pay is "1".
            String is_pay = item.getIs_pay();

            String pay_price = item.getPay_price();
            // String comparisons put the constant first, so null flags count as neither "1" nor
            // "0". A null is_pay hides the badge, and a null user_pay shows the "已付费" text.
            if("1".equals(is_pay)){ //收费
                vedioHolder.textVedioPay.setVisibility(View.VISIBLE);
                if("0".equals(user_pay)){
                    vedioHolder.textVedioPay.setText("付费");
                }else{
                    vedioHolder.textVedioPay.setText("已付费");
                }
            }else{
                // Visibility is set in both branches so that a reused holder never keeps a badge
                // from an earlier bind.
                vedioHolder.textVedioPay.setVisibility(View.GONE);
            }
            // The position is read from the holder when the tap happens, so the play listener gets
            // the row's index at that moment rather than the index at bind time.
            vedioHolder.beforeClassImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (beforePlayClickListener != null) {
                        int currentPostion =  vedioHolder.getLayoutPosition();
                        beforePlayClickListener.onRecyclerViewItemClickBeforeClassPlayClass(view, currentPostion);
                    }
                }
            });
        }
    }

    /**
     * Delegates to ArrayList.get, so an invalid position throws.
     */
    public TeacherHomeItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The four field names match those assigned by the generated binder found through
     * ButterKnife.bind in the constructor.
     */
    public class BeforeClassVedioListHolder extends RecyclerView.ViewHolder {
        //开始时间
        @Bind(R.id.start_time)
        TextView startTime;
        //课程名称
        @Bind(R.id.before_class_title)
        TextView beforeClassTitle;
        //课程图片参数
        @Bind(R.id.before_class_img)
        ImageView beforeClassImg;
        //付费属性 0，不需要付费 1，需要付费
        @Bind(R.id.text_vedio_pay)
        TextView textVedioPay;

        public BeforeClassVedioListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
