/*
 * Lists live video entries, each row showing a square avatar image, the user nickname, the
 * location and a status label derived from the item's price, password and per-minute charge. Row
 * taps go to an optional OnRecyclerViewItemClickListener along with the row's current position.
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
import com.dranoto.home.model.VideoItem;
import com.dranoto.utils.DensityUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

public class LatestRecyclerListAdapter extends RecyclerView.Adapter<LatestRecyclerListAdapter.VideoViewHolder>{

    private Context mContext;
    private ArrayList<VideoItem> videos;
    private OnRecyclerViewItemClickListener itemClickListener;
    private int itemWidth;
    private int itemHeight;

    public LatestRecyclerListAdapter(Context context, ArrayList<VideoItem> videos) {
        this.mContext = context;
        this.videos = videos;
        // The width is a third of the screen minus 6 pixels, computed once, and is used for both
        // sides so the image is square; on a screen 1080 pixels wide, (1080-6)/3 = 358.
        itemWidth = (DensityUtils.screenWidth(mContext) - 6) / 3;
        itemHeight = itemWidth;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }


    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_latest_list, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final VideoViewHolder holder, int position) {
        final VideoItem item = videos.get(position);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                itemWidth,
                itemHeight);
        holder.image.setLayoutParams(params);
        // Glide loads the avatar URL and falls back to icon_avatar_default on error.
        Glide.
                with(mContext).
                load(item.getAvatar()).
                error(R.drawable.icon_avatar_default).
                into(holder.image);
        holder.nameText.setText(item.getUser_nicename());

        // An empty location clears the text view.
        if (StringUtils.isNotEmpty(item.getChannel_location())) {
            holder.locationText.setText(item.getChannel_location());
        } else {
            holder.locationText.setText("");
        }

        // Later checks overwrite earlier text, so the label's priority is per-minute charge, then
        // password, then price, then the default "直播". For example, price "10", need_password "1"
        // and minute_charge "0" show "密码". Each non-empty field goes through Integer.parseInt, so
        // non-numeric text throws NumberFormatException.
        holder.statusText.setText("直播");
        if (StringUtils.isNotEmpty(item.getPrice()) && Integer.parseInt(item.getPrice()) > 0) {
            holder.statusText.setText("付费" + item.getPrice());
        }
        if (StringUtils.isNotEmpty(item.getNeed_password()) && Integer.parseInt(item.getNeed_password()) == 1) {
            holder.statusText.setText("密码");
        }
        if (StringUtils.isNotEmpty(item.getMinute_charge()) && Integer.parseInt(item.getMinute_charge()) > 0) {
            holder.statusText.setText(item.getMinute_charge() + "/分钟");
        }

        // The listener reads getLayoutPosition at click time rather than the bound position, so a
        // moved row reports where it sits now; with no listener set, taps do nothing.
        holder.container.setOnClickListener(new View.OnClickListener() {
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
        // Relies on the list passed to the constructor being non-null.
        return videos.size();
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.linear_item_home_latest_container)
        LinearLayout container;
        @Bind(R.id.image_home_latest)
        ImageView image;
        @Bind(R.id.text_home_latest_name)
        TextView nameText;
        @Bind(R.id.text_home_latest_location)
        TextView locationText;
        @Bind(R.id.latest_video_status)
        TextView statusText;

        public VideoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
