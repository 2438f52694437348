/*
 * Shows collected videos as cards in a RecyclerView, one card for each VideoItem in the list given
 * to the constructor. The constructor works out a single cover size from the screen width.
 * onCreateViewHolder inflates the card layout into a VideosCollectionHolder. onBindViewHolder
 * sizes the cover, loads it and a circular avatar through Glide, fills the name, description and
 * likes text, and wires the card to an optional click listener. The listener is stored in a field
 * that is checked only when a card is clicked, so it can be set or replaced after the cards are
 * bound.
 */
package com.dranoto.own.Hh0002_Own_MyCollection.adapter;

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

/**
 * Description:视频收藏
 */
public class Hh0002_VideosCollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private ArrayList<VideoItem> videos;

    public Hh0002_VideosCollectionAdapter(Context mContext, ArrayList<VideoItem> videos) {
        this.mContext = mContext;
        this.videos = videos;

        // Splits the screen width, less a 6 gap, over two columns with integer division: for a
        // width of 1080, (1080 - 6) / 2 = 537.
        itemWidth = (DensityUtils.screenWidth(mContext) - 6) / 2;
        // Multiplies before dividing, so the result keeps its precision: 537 * 6 = 3222, and 3222
        // / 5 = 644, which makes the cover a little taller than it is wide.
        itemHeight = itemWidth * 6/ 5;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position becomes its own view type, so holders are only reused for the same
        // position; onCreateViewHolder ignores the value.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh0002_videos_collection_class, parent, false);
        return new VideosCollectionHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VideosCollectionHolder){
            final VideoItem videoItem=getItem(position);
            final VideosCollectionHolder videoholder = (VideosCollectionHolder) holder;
            //设置照片的宽高
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(itemWidth, itemHeight);
            videoholder.imageHomeLatest.setLayoutParams(params);
            // default_bg is shown when the cover given by getSmeta fails to load.
            Glide.with(mContext).load(videoItem.getSmeta()).error(R.drawable.default_bg).into(videoholder.imageHomeLatest);

            Glide.with(mContext).load(videoItem.getAvatar())
                    .transform(new GlideCircleTransform(mContext))
                    .error(R.drawable.icon_avatar_default)
                    .into(videoholder.videoAvatar);

            videoholder.textHomeLatestName.setText(videoItem.getUser_nicename());
            videoholder.videoTitle.setText(videoItem.getDescription());
            videoholder.videoCommentNum.setText(videoItem.getLikes());

            // A new listener replaces the old one on every bind, and it reads getLayoutPosition at
            // click time, so it reports the row's current position rather than the position at
            // bind time.
            videoholder.linearContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks do nothing until setOnRecyclerViewItemClickListener has been given a
                    // listener.
                    if (itemClickListener != null) {
                        itemClickListener.onRecyclerViewItemClick(v,videoholder.getLayoutPosition());
                    }
                }
            });
        }

    }


    private OnRecyclerViewItemClickListener itemClickListener;

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    //对应的数据源
    public VideoItem getItem(int position) {
        // Positions outside the list throw IndexOutOfBoundsException.
        return videos.get(position);
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * Both are set once in the constructor and shared by every card, so they do not follow later
     * changes in screen width.
     */
    private int itemWidth;
    private int itemHeight;

    /**
     * Its views are filled by ButterKnife.bind in the constructor, and the adapter reads them
     * directly.
     */
    class VideosCollectionHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.linear_item_home_latest_container)
        LinearLayout linearContainer;
        @Bind(R.id.image_home_latest)
        ImageView imageHomeLatest;
        @Bind(R.id.text_home_latest_name)
        TextView textHomeLatestName;
        @Bind(R.id.text_home_latest_location)
        TextView textHomeLatestLocation;
        @Bind(R.id.video_avator)
        ImageView videoAvatar;
        @Bind(R.id.video_comment_num)
        TextView videoCommentNum;
        @Bind(R.id.video_title)
        TextView videoTitle;

        public VideosCollectionHolder(View itemView) {
            super(itemView);
            // Binds all seven fields from the card view, and stops with an error if the layout
            // lacks one of their ids.
            ButterKnife.bind(this, itemView);
        }
    }
}
