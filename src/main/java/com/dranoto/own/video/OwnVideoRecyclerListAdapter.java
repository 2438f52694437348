/*
 * Supplies a RecyclerView with one row per ShortVideoItem from the list given to the constructor.
 * Each row is inflated from one layout, and its holder finds the row's views through ButterKnife.
 * onBindViewHolder then fills the cover, avatar, name, description, likes and distance for the
 * item at that position. Cover dimensions are computed once in the constructor from the screen
 * width. Clicks go to an optional listener with the row's current position.
 */
package com.dranoto.own.video;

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

public class OwnVideoRecyclerListAdapter extends RecyclerView.Adapter<OwnVideoRecyclerListAdapter.VideoViewHolder> {
    /**
     * Held by reference, not copied, so changes made through the caller's list appear here once
     * the adapter is notified.
     */
    private ArrayList<ShortVideoItem> videos;
    private Context mContext;
    private int itemWidth;
    private int itemHeight;
    private OnRecyclerViewItemClickListener itemClickListener;

    /**
     * 设置点击事件监听者
     */
    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        // May be null or set later. The click handler reads this field at click time, so rows
        // bound earlier still report to the new listener.
        this.itemClickListener = listener;
    }

    public OwnVideoRecyclerListAdapter(Context context, ArrayList<ShortVideoItem> videos) {
        mContext = context;
        this.videos = videos;
        // Two columns share the screen width less 6. For example, a width of 1080 gives (1080 - 6)
        // / 2 = 537, and the next line gives 537 * 3 / 2 = 805 after integer division, a 2:3
        // cover.
        this.itemWidth = (DensityUtils.screenWidth(context) - 6) / 2;
        this.itemHeight = (itemWidth * 3) / 2;
    }


    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing the parent with attachToRoot false resolves the root's layout params without
        // adding the view, since RecyclerView adds it itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_video_list_own, viewGroup, false);
        VideoViewHolder holder = new VideoViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final VideoViewHolder holder, int position) {
        ShortVideoItem item = videos.get(position);
        // These params replace whatever the layout set for the cover on every bind. They take
        // effect only if the cover's parent is a FrameLayout.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(itemWidth, itemHeight);
        holder.coverImage.setLayoutParams(params);

        // A new Glide load into the same ImageView supersedes the previous request, so a recycled
        // row does not end up showing the old item's image.
        Glide.with(mContext).load(item.getSmeta()).error(R.drawable.default_bg).into(holder.coverImage);
        Glide.with(mContext).load(item.getAvatar()).transform(new GlideCircleTransform(mContext)).error(R.drawable.icon_avatar_default).into(holder.avatarImage);

        holder.nameText.setText(item.getUser_nicename());
        holder.titleText.setText(item.getDescription());
        holder.commentNumText.setText(item.getLikes());
        // Distance is shown only when a location is present; otherwise the text view is cleared.
        if (StringUtils.isNotEmpty(item.getLocation())) {
            holder.locationText.setText(item.getDistance());

        } else {
            holder.locationText.setText("");
        }

        // A fresh listener is set on each bind. getLayoutPosition is read at click time instead of
        // capturing position, so the index stays correct after items move.
        holder.itemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onRecyclerViewItemClick(v, holder.getLayoutPosition());
                }
            }
        });


    }


    @Override
    public int getItemCount() {
        // Like every other read of videos, this throws if the constructor was given null.
        return videos.size();
    }


    /**
     * Non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.linear_item_home_latest_container)
        LinearLayout itemContainer;

        @Bind(R.id.image_home_latest)
        ImageView coverImage;

        @Bind(R.id.video_avator)
        ImageView avatarImage;

        @Bind(R.id.text_home_latest_name)
        TextView nameText;

        @Bind(R.id.text_home_latest_location)
        TextView locationText;

        @Bind(R.id.video_comment_num)
        TextView commentNumText;

        @Bind(R.id.video_title)
        TextView titleText;

        public VideoViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView. This must run before onBindViewHolder uses
            // them, or they stay null.
            ButterKnife.bind(this, itemView);
        }


    }
}
