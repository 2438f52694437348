/*
 * Shows a list of VideoItem entries as RecyclerView rows built from
 * hh00010_item_home_videos_zone1. Each bind sizes the thumbnail to a square fixed in the
 * constructor from the screen width and loads the thumbnail from getSmeta through Glide. It then
 * fills the title, description, nickname and detail texts and puts a click listener on the row
 * container. A click forwards the row's current layout position to the listener set through
 * setOnRecyclerViewItemClickListener, if one has been set.
 */
package com.dranoto.look.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dranoto.R;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.home.model.VideoItem;
import com.dranoto.school.view.RoundImageView;
import com.dranoto.utils.DensityUtils;

import java.util.ArrayList;

/**
 * 视频专区，使用 RecyclerView 展示
 */
public class Hh41001_VideoZoneAdapter extends
        RecyclerView.Adapter<Hh41001_VideoZoneAdapter.VideoViewHolder> {

    private Context mContext;
    private OnRecyclerViewItemClickListener itemClickListener;
    private ArrayList<VideoItem> videos;
    private int itemWidth;
    private int itemHeight;

    /**
     * Both sides are one sixth of the screen width plus 5, so a 1080-pixel screen gives 1080 / 6 +
     * 5 = 185 for both width and height.
     */
    public Hh41001_VideoZoneAdapter(Context mContext, ArrayList<VideoItem> videos) {
        this.mContext = mContext;
        this.videos = videos;
        this.itemWidth = DensityUtils.screenWidth(mContext) / 6 + 5;
        this.itemHeight = DensityUtils.screenWidth(mContext) / 6 + 5;
    }

    //设置每个 item 的点击事件
    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener){
        // Can be called before or after rows are bound, since the click handlers read this field
        // only when a click happens.
        this.itemClickListener = listener;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.hh00010_item_home_videos_zone1, parent, false);
        return new VideoViewHolder(view);
    }

    /*
    * 加载 item 布局，填充数据，和设置事件
    * */
    @Override
    public void onBindViewHolder(final VideoViewHolder holder, int position) {
        VideoItem video = videos.get(position);
        // A new LayoutParams object is made on each bind, so rows never share one instance.
        FrameLayout.LayoutParams param =
                new FrameLayout.LayoutParams(itemWidth, itemHeight);
        video.getUser_pay();
        video.getIs_pay();
        video.getPay_price();

        holder.detailTitle.setText(video.getSum_work());
        //获取视频的缩略图，使用Glide
        holder.zoneThumb.setLayoutParams(param);
        // Glide is given the adapter's context, and the default avatar drawable is shown if
        // loading the getSmeta source fails.
        Glide.with(mContext)
                .load(video.getSmeta())
                .error(R.drawable.icon_avatar_default)
                .into(holder.zoneThumb);
        //获取视频的描述
        holder.subTitle.setText(video.getDes());
        // The bold typeface is set on the TextView's Paint, so it applies to the text drawn from
        // then on.
        holder.zoneTitle.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
        //加载视频的标题
        holder.zoneTitle.setText(video.getVideo_title());
        //加载视频的发布者的昵称
        holder.zoneUserNicename.setText(video.getUser_nicename());

        //为 item添加点击事件
        holder.newsContainer.setOnClickListener(new View.OnClickListener() {
            // The listener is replaced on every bind. It reads getLayoutPosition when clicked
            // instead of using the position it was bound with, so the index reported stays right
            // after items move.
            @Override
            public void onClick(View v) {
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

    /*
    * 列表显示视图的Holder类
    * */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_zone) RoundImageView zoneThumb;
        @Bind(R.id.title1) TextView zoneTitle;
        @Bind(R.id.title2) TextView subTitle;
        @Bind(R.id.title3) TextView zoneUserNicename;
        @Bind(R.id.title5) TextView detailTitle;
        //整个 item_news
        @Bind(R.id.item_linear_news_container) LinearLayout newsContainer;


        public VideoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
