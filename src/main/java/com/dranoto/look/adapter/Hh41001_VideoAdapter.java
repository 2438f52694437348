/*
 * Shows a list of VideoItem records as two-column video cards in a RecyclerView.
 * onCreateViewHolder inflates the item layout and VideoViewHolder binds its views through
 * ButterKnife; onBindViewHolder sizes and loads the cover and avatar with Glide, fills the
 * uploader name, description and likes, and sets a pay badge from the item's pay flags. Card taps
 * reach the optional listener with the holder's current layout position.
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
import com.dranoto.utils.GlideCircleTransform;

import java.util.ArrayList;

public class Hh41001_VideoAdapter extends RecyclerView.Adapter<Hh41001_VideoAdapter.VideoViewHolder> {
    private Context mContext;
    private int itemWidth;
    private int itemHeight;
    private ArrayList<VideoItem> videos;

    public Hh41001_VideoAdapter(Context ctx, ArrayList<VideoItem> vals) {
        this.videos = vals;
        this.mContext = ctx;
        // Half the screen width less a 6-unit gap: a width of 1080 gives (1080 - 6) / 2 = 537.
        this.itemWidth = (DensityUtils.screenWidth(ctx) - 6) / 2;
        // These cards are 3/2 of the width tall, so 537 * 3 = 1611, / 2 = 805 after integer
        // division.
        this.itemHeight = this.itemWidth * 3 / 2;
    }

    private OnRecyclerViewItemClickListener itemClickListener;

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh41001_item_video_list, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final VideoViewHolder holder, int position) {
        VideoItem item = videos.get(position);
        // Set on every bind so a recycled holder always gets this fixed cover size.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(itemWidth, itemHeight);
        holder.imageHomeLatest.setLayoutParams(params);
        Glide.with(mContext)
                .load(item.getSmeta())
                .error(R.drawable.default_bg)
                .into(holder.imageHomeLatest);

        Glide.with(mContext).load(item.getAvatar())
                .transform(new GlideCircleTransform(mContext))
                .error(R.drawable.icon_avatar_default)
                .into(holder.videoAvator);

        holder.textHomeLatestName.setText(item.getUser_nicename());
        holder.videoTitle.setText(item.getDescription());
        // The likes count is written into the view bound to video_comment_num.
        holder.videoCommentNum.setText(item.getLikes());

        String user_pay = item.getUser_pay();
        String is_pay = item.getIs_pay();
        item.getPay_price();
        // Only the exact string "1" shows the badge; null, "0" or any other value hides it, which
        // also clears a badge left visible by the previous item in a recycled holder. When shown,
        // user_pay "0" picks "付费" and any other value, null included, picks "已付费".
        if ("1".equals(is_pay)) {
            holder.textVedioPay.setVisibility(View.VISIBLE);
            if ("0".equals(user_pay)) {
                holder.textVedioPay.setText("付费");
            } else {
                holder.textVedioPay.setText("已付费");
            }
        } else {
            holder.textVedioPay.setVisibility(View.GONE);
        }
        // The listener field is read at tap time, so a listener set after binding still receives
        // taps; with none set the tap does nothing.
        holder.linearItemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onRecyclerViewItemClick(view, holder.getLayoutPosition());
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * Package-private fields let the ViewBinder in this package assign them when the constructor
     * calls ButterKnife.bind.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.linear_item_home_latest_container)
        LinearLayout linearItemContainer;
        @Bind(R.id.image_home_latest)
        ImageView imageHomeLatest;
        @Bind(R.id.text_home_latest_name)
        TextView textHomeLatestName;
        @Bind(R.id.text_home_latest_location)
        TextView textHomeLatestLocation;
        @Bind(R.id.text_vedio_pay)
        TextView textVedioPay;
        @Bind(R.id.video_avator)
        ImageView videoAvator;
        @Bind(R.id.video_comment_num)
        TextView videoCommentNum;
        @Bind(R.id.video_title)
        TextView videoTitle;

        public VideoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
