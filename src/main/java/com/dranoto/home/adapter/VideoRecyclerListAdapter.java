/*
 * Shows short-video items in a RecyclerView and gives every cover image the same fixed size,
 * worked out from the screen width when the adapter is built. Each bind loads the cover, plus an
 * avatar passed through GlideCircleTransform, with Glide. It also fills the name, description,
 * likes and distance text, and connects row taps to the optional click listener. Views for each
 * holder are resolved once through ButterKnife when item_video_list is inflated.
 */
package com.dranoto.home.adapter;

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
import com.dranoto.home.model.ShortVideoItem;
import com.dranoto.utils.DensityUtils;
import com.dranoto.utils.GlideCircleTransform;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

/**
 * 最新视频Adapter
 */
public class VideoRecyclerListAdapter extends RecyclerView.Adapter<VideoRecyclerListAdapter.VideoViewHolder> {

    private Context mContext;
    /**
     * Set only in the constructor and reused by every bind.
     */
    private int itemWidth;
    private int itemHeight;

    private OnRecyclerViewItemClickListener itemClickListener;

    private ArrayList<ShortVideoItem> videos;

    public VideoRecyclerListAdapter(Context context, ArrayList<ShortVideoItem> videos) {
        this.mContext = context;
        this.videos = videos;

        // initial item width and height
        itemWidth = (DensityUtils.screenWidth(context) - 3 * 2) / 2;
        // With a screen width of 1080, itemWidth is (1080 - 6) / 2 = 537 and itemHeight is 537 * 3
        // / 2 = 805. Integer division drops the fraction, so the height is one and a half times
        // the width, rounded down.
        itemHeight = itemWidth * 3 / 2;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_video_list, parent, false);

        return new VideoViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final VideoViewHolder holder, final int position) {

        ShortVideoItem item = videos.get(position);

        // A new params object on each bind sizes the cover to the shared width and height,
        // whatever size the recycled view had before. These are FrameLayout params, so the image's
        // parent in item_video_list has to accept them.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(itemWidth, itemHeight);
        holder.imageView.setLayoutParams(params);

        // If the cover fails to load, default_bg is shown. The avatar below falls back to
        // icon_avatar_default in the same way.
        Glide.with(mContext)
                .load(item.getSmeta())
                .error(R.drawable.default_bg)
                .into(holder.imageView);

        Glide.with(mContext)
                .load(item.getAvatar())
                .transform(new GlideCircleTransform(mContext))
                .error(R.drawable.icon_avatar_default)
                .into(holder.avatarImage);

        holder.nameText.setText(item.getUser_nicename());
        holder.titleText.setText(item.getDescription());
        holder.commentNumText.setText(item.getLikes());
        // Distance is written only when the item has a location; otherwise this bind clears the
        // text.
        if (StringUtils.isNotEmpty(item.getLocation())) {
            holder.locationText.setText(item.getDistance());
        } else {
            // Without this reset, a recycled holder would keep the distance of the item it showed
            // before.
            holder.locationText.setText("");
        }

        holder.containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    // getLayoutPosition is read at tap time, so the listener gets the row's
                    // current position even if it moved after binding.
                    itemClickListener.onRecyclerViewItemClick(view, holder.getLayoutPosition());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count comes straight from the caller's list, which is not copied. After the list
        // changes, the adapter must be notified before the rows reflect it.
        return videos.size();
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.linear_item_home_latest_container)
        LinearLayout containerLayout;
        @Bind(R.id.image_home_latest)
        ImageView imageView;
        @Bind(R.id.text_home_latest_name)
        TextView nameText;
        @Bind(R.id.video_avator)
        ImageView avatarImage;
        @Bind(R.id.video_comment_num)
        TextView commentNumText;
        @Bind(R.id.text_home_latest_location)
        TextView locationText;
        @Bind(R.id.video_title)
        TextView titleText;

        public VideoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
