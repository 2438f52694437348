/*
 * Shows a list of video items, one row per VideoItem, using the item_home_latest_list layout with
 * images sized to about half the screen width. The constructor fixes one image size for every row.
 * onCreateViewHolder inflates a row whose holder fills its view fields through ButterKnife, and
 * onBindViewHolder copies the item's cover, name, distance, location and a status label into that
 * row. The list passed in is stored as is, so getItemCount and binding read the caller's current
 * list, and the caller must notify the adapter after changing it.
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

/**
 * 附近
 */
public class DistanceRecyclerListAdapter extends RecyclerView.Adapter<DistanceRecyclerListAdapter.VideoViewHolder> {

    private Context mContext;
    private ArrayList<VideoItem> videoItems;
    private int itemWidth;
    private int itemHeight;
    //声明接口变量
    private OnRecyclerViewItemClickListener itemClickListener;

    //构造函数接收外界传入的参数
    public DistanceRecyclerListAdapter(Context context, ArrayList<VideoItem> videoItems) {
        this.mContext = context;
        this.videoItems = videoItems;
        // Integer division of the screen width less 6; e.g. a width of 1080 gives (1080 - 6) / 2 =
        // 537. The height below is then 537 * 6 / 5 = 644, multiplying before dividing so less is
        // lost to rounding.
        this.itemWidth = (DensityUtils.screenWidth(context) - 6) / 2;
        //图片高宽比为6:5
        this.itemHeight = itemWidth * 6 / 5;
    }

    //对接口变量赋值
    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_latest_list, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final VideoViewHolder holder, int position) {
        //加载图片
        final VideoItem video = videoItems.get(position);
        // One fixed size goes on every image, so reused rows keep the same size whatever picture
        // loads; FrameLayout params assume the image sits inside a FrameLayout.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(this.itemWidth, this.itemHeight);
        holder.image.setLayoutParams(params);
        //添加图片
        Glide.with(mContext).load(video.getSmeta()).error(R.drawable.icon_avatar_default).into(holder.image);
        holder.name.setText(video.getUser_nicename());
        holder.distance.setText(video.getDistance());
        // Location is always written, as empty when missing, because a recycled holder would
        // otherwise still show the previous item's location.
        if (StringUtils.isNotEmpty(video.getChannel_location())) {
            holder.location.setText(video.getChannel_location());
        } else {
            holder.location.setText("");
        }
        //默认为直播
        holder.status.setText("直播");
        // The checks run in order and each later match overwrites the label, so a per-minute
        // charge beats a password, which beats a price, which beats the default. For example,
        // price "5" with need_password "1" shows 密码. Each non-empty field must be integer text, or
        // Integer.parseInt throws.
        if (StringUtils.isNotEmpty(video.getPrice()) && Integer.parseInt(video.getPrice()) > 0) {
            holder.status.setText("付费" + video.getPrice());
        }
        if (StringUtils.isNotEmpty(video.getNeed_password()) && Integer.parseInt(video.getNeed_password()) == 1) {
            holder.status.setText("密码");
        }
        if (StringUtils.isNotEmpty(video.getMinute_charge()) && Integer.parseInt(video.getMinute_charge()) > 0) {
            holder.status.setText(video.getMinute_charge()+ "/分钟");
        }

        //给视图项设置监听
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks do nothing until a listener is set; the field is read at click time, so a
                // listener set after binding still gets clicks.
                if (itemClickListener != null) {
                    // The position is read when the click happens, not captured at bind time, so
                    // it follows the row if items move without a rebind.
                    itemClickListener.onRecyclerViewItemClick(view, holder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.videoItems.size();
    }

    //加载试图
    public class VideoViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.image_home_latest)
        ImageView image;
        @Bind(R.id.text_home_latest_name)
        TextView name;
        @Bind(R.id.text_home_latest_location)
        TextView location;
        @Bind(R.id.latest_video_status)
        TextView status;
        @Bind(R.id.text_home_latest_distance)
        TextView distance;
        @Bind(R.id.linear_item_home_latest_container)
        LinearLayout container;

        public VideoViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor fills the view fields once per inflated row, and every
            // later bind reuses them.
            ButterKnife.bind(this, itemView);
        }

    }
}
