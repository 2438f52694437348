/*
 * Shows a full-width list of live videos, one row per VideoItem, using the hh00010_item_home_video
 * layout. The constructor computes one preview size from the screen width. onBindViewHolder loads
 * a circle-cropped avatar and a preview image with Glide, fills the text views, picks a status
 * label and passes the parsed level to FunctionUtile.setLevel. A click on a row's container goes
 * to the listener set most recently, with the row's current position. The item list is stored as
 * passed, so the caller must notify the adapter after changing it.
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
import com.dranoto.utils.FunctionUtile;
import com.dranoto.utils.GlideCircleTransform;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

public class FollowRecyclerListAdapter extends RecyclerView.Adapter<FollowRecyclerListAdapter.VideoViewHolder> {

    private Context mContext;
    private ArrayList<VideoItem> videoItems;
    private int itemWidth;
    private int itemHeight;
    //声明接口变量
    private OnRecyclerViewItemClickListener itemClickListener;

    public FollowRecyclerListAdapter(Context context, ArrayList<VideoItem> videoItems) {
        this.mContext = context;
        this.videoItems = videoItems;
        this.itemWidth = DensityUtils.screenWidth(context);
        // Multiplying before dividing keeps integer rounding small; e.g. a width of 1080 gives
        // 1080 * 650 / 750 = 936.
        this.itemHeight = itemWidth * 650 / 750;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh00010_item_home_video, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final VideoViewHolder holder, int position) {
        //布局
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(this.itemWidth, this.itemHeight);
        //加载图片
        final VideoItem video = videoItems.get(position);

        // Glide replaces any earlier request on the same ImageView, so a recycled row drops its
        // old avatar load; the default avatar shows if this load fails.
        Glide.with(mContext).load(video.getAvatar()).error(R.drawable.icon_avatar_default)
                .transform(new GlideCircleTransform(mContext)).into(holder.avatar);
        //预览图
        Glide.with(mContext).load(video.getSmeta()).error(R.drawable.default_bg).into(holder.preview);
        //创建视频标题配置
        holder.title.setText(video.getChannel_title());
        // The raw level text is set here, then the same view goes to FunctionUtile.setLevel below
        // with the parsed number.
        holder.level.setText(video.getUser_level());
        //在线人数
        holder.onlineNum.setText(video.getOnline_num());
        //直播标题
        holder.liveTitle.setText(video.getChannel_title());
        // Always written, as empty when missing, so a recycled row never keeps the previous item's
        // location.
        if (StringUtils.isNotEmpty(video.getChannel_location())) {
            holder.location.setText(video.getChannel_location());
        } else {
            holder.location.setText("");
        }
        //昵称
        holder.nicename.setText(video.getUser_nicename());
        //布局
        holder.preview.setLayoutParams(params);
        //设置标签
        //默认为直播
        holder.status.setText("直播");
        // Later checks overwrite earlier ones, so a per-minute charge beats a password, which
        // beats a price. For example, minute_charge "2" with price "10" shows 2/分钟. A non-empty
        // field must be integer text, or parseInt throws.
        if (StringUtils.isNotEmpty(video.getPrice()) && Integer.parseInt(video.getPrice()) > 0) {
            holder.status.setText("付费" + video.getPrice());
        }
        if (StringUtils.isNotEmpty(video.getNeed_password()) && Integer.parseInt(video.getNeed_password()) == 1) {
            holder.status.setText("密码");
        }
        if (StringUtils.isNotEmpty(video.getMinute_charge()) && Integer.parseInt(video.getMinute_charge()) > 0) {
            holder.status.setText(video.getMinute_charge()+ "/分钟");
        }
        // Unlike the status fields, the level is parsed with no empty check, so every item needs
        // integer text in user_level or binding throws.
        int user_level = Integer.parseInt(video.getUser_level());
        FunctionUtile.setLevel(mContext, holder.level, user_level);

        //给视图项设置监听
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks are ignored until a listener is set; the position is read at click time,
                // so it stays current if rows move without a rebind.
                if (itemClickListener != null) {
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
        @Bind(R.id.item_image_video_preview)
        ImageView preview;
        @Bind(R.id.image_live_user_avatar)
        ImageView avatar;
        @Bind(R.id.text_live_user_nicename)
        TextView nicename;
        @Bind(R.id.text_live_user_location)
        TextView location;
        @Bind(R.id.text_live_online_num)
        TextView onlineNum;
        @Bind(R.id.text_live_status)
        TextView status;
        @Bind(R.id.text_live_title)
        TextView liveTitle;
        @Bind(R.id.item_linear_video_container)
        LinearLayout container;
        @Bind(R.id.tv_user_level)
        TextView level;
        @Bind(R.id.text_title)
        TextView title;

        public VideoViewHolder(View itemView) {
            super(itemView);
            // Runs once per inflated row, so the bound view fields are reused on every later
            // onBindViewHolder.
            ButterKnife.bind(this, itemView);
        }

    }
}
