/*
 * Shows released videos, one row per item, with a cover image sized to the screen width at a 4:3
 * ratio, a round avatar, a name, a title, a count and a distance. The constructor measures the
 * screen once, and every bind reuses those sizes. A tap on a row's container passes the view and
 * its current position to an optional OnRecyclerViewItemClickListener.
 */
package com.dranoto.own.Hh0002_Own_MyRelease.adapter;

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
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

public class Hh0002_VideosReleaseAdapter extends RecyclerView.Adapter<Hh0002_VideosReleaseAdapter.VideoViewHolder> {
    private Context mContext;
    /**
     * The caller's list is held by reference, so it must be non-null, and the caller notifies the
     * adapter after changing it.
     */
    private ArrayList<VideoItem> videos;
    private int screenWidth;
    private int itemHeight;
    private OnRecyclerViewItemClickListener itemClickListener;

    public Hh0002_VideosReleaseAdapter(Context context, ArrayList<VideoItem> videos) {
        this.mContext = context;
        this.videos = videos;
        this.screenWidth = DensityUtils.screenWidth(context);
        // The height is three quarters of the width, with integer division truncating the result;
        // a 1080 width gives 810, and 1082 gives 3246 / 4 = 811.
        this.itemHeight = screenWidth * 3 / 4;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public Hh0002_VideosReleaseAdapter.VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.hh41001_item_video_list, parent, false);
        Hh0002_VideosReleaseAdapter.VideoViewHolder holder = new Hh0002_VideosReleaseAdapter.VideoViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final Hh0002_VideosReleaseAdapter.VideoViewHolder holder, int position) {
        // The holder type is fixed by the generic parameter, so no instanceof check is needed, but
        // a position outside the list throws IndexOutOfBoundsException.
        final VideoItem item = videos.get(position);

        // These FrameLayout params fix the cover to the measured width and height; the params type
        // must match the cover's parent layout.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(screenWidth, itemHeight);
        holder.coverImage.setLayoutParams(layoutParams);

        Glide.with(mContext)
                .load(item.getSmeta())
                .error(R.drawable.default_bg)
                .into(holder.coverImage);

        // The avatar is cropped to a circle, with icon_avatar_default shown if loading fails.
        Glide.with(mContext)
                .load(item.getAvatar())
                .transform(new GlideCircleTransform(mContext))
                .error(R.drawable.icon_avatar_default)
                .into(holder.avatarView);

        holder.nameView.setText(item.getUser_nicename());
        holder.titleView.setText(item.getDescription());
        // The count view shows the item's getLikes value.
        holder.commentCountView.setText(item.getLikes());
        // The distance text is shown only when the item has a location; the empty string in the
        // other branch clears text a reused holder may still hold.
        if (StringUtils.isNotEmpty(item.getLocation())) {
            holder.locationView.setText(item.getDistance());
        } else {
            holder.locationView.setText("");
        }
        holder.containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != itemClickListener) {
                    // The index is read when the tap happens, so it reflects the row's current
                    // place; a missing listener makes the tap do nothing.
                    itemClickListener.onRecyclerViewItemClick(v, holder.getLayoutPosition());
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * The fields are package-visible because the binder class in this package assigns them.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.linear_item_home_latest_container)
        LinearLayout containerLayout;
        @Bind(R.id.image_home_latest)
        ImageView coverImage;
        @Bind(R.id.video_avator)
        ImageView avatarView;
        @Bind(R.id.text_home_latest_name)
        TextView nameView;
        @Bind(R.id.text_home_latest_location)
        TextView locationView;
        @Bind(R.id.video_comment_num)
        TextView commentCountView;
        @Bind(R.id.video_title)
        TextView titleView;

        public VideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
