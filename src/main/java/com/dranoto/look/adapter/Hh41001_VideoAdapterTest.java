/*
 * Supplies RecyclerView rows from a list of VideoItem objects. Each row is inflated from
 * hh41001_item_video_list_test and wrapped in a VideoViewHolder, whose constructor binds its 26
 * view fields through ButterKnife. The row count comes straight from the list's size, while
 * onBindViewHolder writes nothing into the holder, so every row keeps its views exactly as the
 * layout inflated them. The constructor also works out a two-column item size from the screen
 * width.
 */
package com.dranoto.look.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranoto.R;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.home.model.VideoItem;
import com.dranoto.utils.DensityUtils;

import java.util.ArrayList;

public class Hh41001_VideoAdapterTest extends RecyclerView.Adapter<Hh41001_VideoAdapterTest.VideoViewHolder> {
    private Context mContext;
    private OnRecyclerViewItemClickListener itemClickListener;
    /**
     * Holds the caller's list itself rather than a copy, so later changes to that list change the
     * item count; a null list makes getItemCount throw.
     */
    private ArrayList<VideoItem> videos;
    private int itemWidth;
    private int itemHeight;

    /**
     * With a 1080-pixel screen width, itemWidth is (1080 - 6) / 2 = 537 and itemHeight is 537 * 3
     * / 2 = 805. Multiplying before dividing keeps that result, where 537 / 2 * 3 would give 804.
     */
    public Hh41001_VideoAdapterTest(Context mContext, ArrayList<VideoItem> videos) {
        this.mContext = mContext;
        this.videos = videos;
        //计算屏幕一半的宽度
        this.itemWidth = (DensityUtils.screenWidth(mContext) - 6) / 2;
        //item 的高度为宽度的 1.5 倍
        this.itemHeight = this.itemWidth * 3 / 2;
    }

    //设置每个 item 的点击事件
    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row layout params from the
        // parent, while leaving RecyclerView to attach the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.hh41001_item_video_list_test, parent, false);
        return new VideoViewHolder(view);
    }

    /**
     * Writes nothing into the holder; each row shows only what the inflated layout itself
     * contains.
     */
    @Override
    public void onBindViewHolder(final VideoViewHolder holder, final int position) {
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /*
    * 列表视图的ViewHolder类
    * */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        //视频播放外围的FrameLayout
        @Bind(R.id.vedio_play_framelayout)
        FrameLayout playFrameLayout;
        //计时器
        @Bind(R.id.timer)
        Chronometer timer;
        //点赞按钮
        @Bind(R.id.live_love)
        ImageButton loveButton;
        @Bind(R.id.live_loved)
        ImageButton lovedButton;

        @Bind(R.id.linear_live_top_user)
        LinearLayout topUserLayout;
        @Bind(R.id.live_user_avatar)
        ImageView userAvatar;
        @Bind(R.id.live_user_nicename)
        TextView userNicename;
        @Bind(R.id.btn_follow1)
        Button follow1Button;
        @Bind(R.id.btn_follow2)
        Button follow2Button;
        @Bind(R.id.release)
        ImageButton releaseButton;
        @Bind(R.id.released)
        ImageButton releasedButton;
        //播放器布局
        @Bind(R.id.frame_living_root_container)
        FrameLayout livingRootContainer;
        //全屏按钮
        @Bind(R.id.full_screen)
        ImageView fullScreenButton;
        @Bind(R.id.full_screen1)
        ImageView fullScreen1Button;
        //视频列表容器
        @Bind(R.id.item_linear_news_container)
        LinearLayout newsContainer;
        @Bind(R.id.player_surface)
        SurfaceView  playerSurface;
        @Bind(R.id.player_progress_bar)
        ProgressBar playerProgressBar;
        @Bind(R.id.player_back)
        TextView playerBack;
        @Bind(R.id.player_time)
        TextView playerTime;
        @Bind(R.id.player_seek_bar)
        SeekBar playerSeekBar;
        @Bind(R.id.stop_vedio)
        ImageView stopVideo;
        @Bind(R.id.start_vedio)
        ImageView startVideo;
        @Bind(R.id.play_top_layer)
        FrameLayout playTopLayer;//播放器的顶层
        @Bind(R.id.linear_live_top_user_container)
        LinearLayout playTopContainer;//视频播放器的头部
        @Bind(R.id.like_num)
        TextView likeNum; //喜欢的视频的个数
        @Bind(R.id.player_skin)
        FrameLayout playerSkin;


        /**
         * ButterKnife.bind runs after super, so the item view is already held, and it fills all 26
         * fields before onCreateViewHolder returns the holder. A missing id in the layout makes
         * construction throw.
         */
        public VideoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
