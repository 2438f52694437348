/*
 * Lists a zone's VideoItem entries in RecyclerView rows inflated from
 * hh41001_item_zone_video_list. The constructor fixes a thumbnail size from the screen width. Each
 * bind applies that size to the image, loads the thumbnail from getSmeta with Glide, sets the
 * title and like texts, and shows or hides a pay label based on the item's is_pay and user_pay
 * strings. A click on the row container passes the current layout position to the listener, when
 * one is set.
 */
package com.dranoto.look.adapter;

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
import com.dranoto.home.model.VideoItem;
import com.dranoto.utils.DensityUtils;

import java.util.ArrayList;

/**
 * 专区视频列表，使用 Recyclerview 展示
 */
public class Hh41001_VideoZoneListAdapter extends RecyclerView.Adapter<Hh41001_VideoZoneListAdapter.VideoViewHolder> {
    private Context mContext;
    private OnRecyclerViewItemClickListener itemClickListener;
    private ArrayList<VideoItem> videos;
    private int itemWidth;
    private int itemHeight;

    /**
     * Same sizing as a two-column grid: a 720-pixel screen gives (720 - 6) / 2 = 357 wide and 357
     * * 3 / 2 = 535 high.
     */
    public Hh41001_VideoZoneListAdapter(Context mContext, ArrayList<VideoItem> videos) {
        this.mContext = mContext;
        this.videos = videos;
        //计算屏幕一半的宽度
        this.itemWidth = (DensityUtils.screenWidth(mContext) - 6) / 2;
        //item 的高度为宽度的 1.5 倍
        this.itemHeight = this.itemWidth * 3 / 2;
    }

    //设置每个 item 的点击事件
    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener){
        this.itemClickListener = listener;
    }


    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.hh41001_item_zone_video_list, parent, false);
        return new VideoViewHolder(view);
    }

    /*
    * 填充 item 视图，并为 item 添加点击事件
    * */
    @Override
    public void onBindViewHolder(final VideoViewHolder holder, int position) {
        VideoItem video = videos.get(position);
        FrameLayout.LayoutParams param =
                new FrameLayout.LayoutParams(itemWidth, itemHeight);
        holder.latestImage.setLayoutParams(param);

        Glide.with(mContext)
                .load(video.getSmeta())
                .error(R.drawable.default_bg)
                .into(holder.latestImage);
        holder.videoTitle.setText(video.getDescription());
        holder.commentNum.setText(video.getLikes());
        String defaultValue = video.getUser_pay();
        String isPay = video.getIs_pay();
        video.getPay_price();

        //需要付费的视频显示付费状态
        if("1".equals(isPay)){
            // Reached only when is_pay is exactly "1". Putting the constant first means a null
            // is_pay falls to the else branch instead of throwing.
            holder.payText.setVisibility(View.VISIBLE);
            // user_pay "0" shows 付费, and any other value shows 已付费; for example, user_pay "2" or
            // null shows 已付费.
            if("0".equals(defaultValue)){
                holder.payText.setText("付费");
            }else{
                holder.payText.setText("已付费");
            }
        }else{
            // Hiding the label in this branch matters because holders are reused: a row recycled
            // from a paid item would otherwise keep its visible label.
            holder.payText.setVisibility(View.GONE);
        }

        //为item 添加点击事件
        holder.latestContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at click time, so a listener set after the row was bound is still used.
                if(itemClickListener != null){
                    itemClickListener.onRecyclerViewItemClick(v,holder.getLayoutPosition());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        //专区视频的标题
        @Bind(R.id.video_title)
        TextView videoTitle;
        //外围的整个的容器
        @Bind(R.id.linear_item_home_latest_container) LinearLayout latestContainer;
        //视频的缩略图背景
        @Bind(R.id.image_home_latest) ImageView latestImage;
        //位置
        @Bind(R.id.text_home_latest_location) TextView latestLocation;
        @Bind(R.id.video_comment_num)TextView commentNum;
        @Bind(R.id.text_vedio_pay)TextView payText;


        public VideoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
