/*
 * Shows a list of VideoItem records as cards in a RecyclerView, each preview sized for two
 * columns. onCreateViewHolder inflates the item layout and LivingViewHolder binds its views
 * through ButterKnife; onBindViewHolder loads the avatar and preview with Glide, fills the text
 * fields and derives a status badge from the channel status, pay flags and per-minute charge. Taps
 * go to the listener set through setOnRecyclerViewItemClickListener.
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
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

public class Hh41001_LivingAdapter extends RecyclerView.Adapter<Hh41001_LivingAdapter.LivingViewHolder> {
    private ArrayList<VideoItem> videos;
    private Context mContext;
    private int itemWidth;
    private int itemHeight;

    public Hh41001_LivingAdapter(Context mContext, ArrayList<VideoItem> vals) {
        // The list is stored as passed, not copied, so callers that change it must notify the
        // adapter before the next bind reads it.
        this.videos = vals;
        this.mContext = mContext;
        // Half the screen width less a 6-unit gap: a width of 1080 gives (1080 - 6) / 2 = 537.
        this.itemWidth = (DensityUtils.screenWidth(mContext) - 6) / 2;
        // Height is 6/5 of the width in integer math: 537 * 6 = 3222, / 5 = 644.
        this.itemHeight = this.itemWidth * 6 / 5;
    }

    /**
     * Stays null until set; taps are then ignored, and because it is read at tap time it may be
     * set after binding.
     */
    private OnRecyclerViewItemClickListener itemClickListener;

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public LivingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh00010_item_home_video, parent, false);
        return new LivingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final LivingViewHolder holder, int position) {
        final VideoItem item = videos.get(position);
        // A fresh params object on each bind fixes the preview at the precomputed size whatever
        // size a recycled holder had before.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(itemWidth, itemHeight);
        holder.imageVideoPreview.setLayoutParams(params);
        // On a failed load the default avatar drawable is shown; loaded images pass through
        // GlideCircleTransform.
        Glide.with(mContext)
                .load(item.getAvatar())
                .error(R.drawable.icon_avatar_default)
                .transform(new GlideCircleTransform(mContext))
                .into(holder.imageLiveUserAvatar);

        Glide.with(mContext)
                .load(item.getSmeta())
                .error(R.drawable.default_bg)
                .into(holder.imageVideoPreview);

        holder.textTitle.setText(item.getChannel_title());
        holder.videoPraiseNum.setText(item.getVideo_praise_num());
        holder.textLiveOnlineNum.setText(item.getOnline_num());
        holder.textLiveTitle.setText(item.getChannel_title());
        holder.textLiveUserNicename.setText(item.getUser_nicename());
        holder.imageVideoPreview.setLayoutParams(params);
        // Every branch below sets visibility explicitly, because a recycled holder keeps whatever
        // the previous item left in the badge. Any value other than "0", null included, counts as
        // non-zero since the literal is the receiver of equals. Status "0" hides the badge when
        // ispay is "0" and otherwise shows a pay label picked by user_pay; any other status shows
        // "直播", with the same pay label appended when ispay is not "0".
        String status = item.getChannel_status();
        item.getPrice();
        String ispay = item.getIs_pay();
        String user_pay = item.getUser_pay();
        if ("0".equals(status)) {
            if ("0".equals(ispay)) {
                holder.textLiveStatus.setVisibility(View.GONE);
            } else {
                holder.textLiveStatus.setVisibility(View.VISIBLE);
                if ("0".equals(user_pay)) {
                    holder.textLiveStatus.setText("付费");
                } else {
                    holder.textLiveStatus.setText("已付费");
                }
            }
        } else {
            holder.textLiveStatus.setVisibility(View.VISIBLE);
            if ("0".equals(ispay)) {
                holder.textLiveStatus.setText("直播");
            } else {
                if ("0".equals(user_pay)) {
                    holder.textLiveStatus.setText("直播  " + "付费");
                } else {
                    holder.textLiveStatus.setText("直播  " + "已付费");
                }
            }
        }
        // A positive per-minute charge replaces whatever badge text was chosen above, so "5"
        // becomes "5/分钟"; visibility is left alone, so a badge hidden above stays hidden. A
        // non-numeric charge makes Integer.parseInt throw NumberFormatException.
        if (StringUtils.isNotEmpty(item.getMinute_charge()) && Integer.parseInt(item.getMinute_charge()) > 0) {
            holder.textLiveStatus.setText(item.getMinute_charge() + "/分钟");
        }
        // The position is read from the holder when tapped, not captured at bind time, so the
        // listener gets the item's current layout position after inserts or moves.
        holder.linearVideoContainer.setOnClickListener(new View.OnClickListener() {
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
     * Fields are package-private so the ViewBinder in this package can assign them when the
     * constructor calls ButterKnife.bind.
     */
    public class LivingViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_linear_video_container)
        LinearLayout linearVideoContainer;
        @Bind(R.id.item_image_video_preview)
        ImageView imageVideoPreview;
        @Bind(R.id.image_live_user_avatar)
        ImageView imageLiveUserAvatar;
        @Bind(R.id.text_live_user_nicename)
        TextView textLiveUserNicename;
        @Bind(R.id.text_live_user_location)
        TextView textLiveUserLocation;
        @Bind(R.id.text_live_online_num)
        TextView textLiveOnlineNum;
        @Bind(R.id.text_live_status)
        TextView textLiveStatus;
        @Bind(R.id.text_live_title)
        TextView textLiveTitle;
        @Bind(R.id.tv_user_level)
        TextView tvUserLevel;
        @Bind(R.id.text_title)
        TextView textTitle;
        @Bind(R.id.video_praise_num)
        TextView videoPraiseNum;
        @Bind(R.id.item_game_icon)
        ImageView itemGameIcon;

        public LivingViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
