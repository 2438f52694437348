/*
 * Shows the user's own column videos as rows with a cover, title, upload date and an edit button,
 * and lets rows be reordered by dragging. Taps on a row or on its edit button go to listeners set
 * through the two setters, along with the row's current position. When a drag step moves a row,
 * the adapter reorders its two parallel lists, videoItems and videoIds, in the same way. It then
 * posts the full new order through Api.videoListOrder and shows the reply text or the failure
 * message as a toast.
 */
package com.dranoto.own;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.dranoto.R;
import com.dranoto.helper.OnItemMoveListener;
import com.dranoto.home.intf.OnRecyclerViewEditClickListener;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.home.model.VideoItem;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.utils.Api;
import com.dranoto.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的专栏 adapter
 */
public class Hh00013_MyZhuanlanListAdapter extends RecyclerView.Adapter<Hh00013_MyZhuanlanListAdapter.VideoViewHolder>
        implements OnItemMoveListener {

    /**
     * Both listeners are optional; a tap while one is unset does nothing.
     */
    private OnRecyclerViewItemClickListener itemClickListener;
    private OnRecyclerViewEditClickListener editClickListener;

    private Context mContext;                                           //上下文
    /**
     * videoItems and videoIds are parallel, so index i of each refers to the same video. The
     * adapter keeps the caller's list objects, so a reorder here also changes the caller's lists.
     */
    private ArrayList<VideoItem> videoItems;
    private int itemWidth, itemHeight;
    private List<String> videoIds;

    public Hh00013_MyZhuanlanListAdapter(Context context, ArrayList<VideoItem> videoItems, List<String> videoIds) {
        this.mContext = context;
        this.videoItems = videoItems;
        this.videoIds = videoIds;
        // Each cover is half the screen width less a 6-unit gap, at a 4:3 ratio, with integer
        // truncation. For example, a width of 1080 gives (1080-6)/2 = 537 and 537*3/4 = 402.
        itemWidth = (DensityUtils.screenWidth(context) - 6) / 2;
        itemHeight = itemWidth * 3 / 4;
    }


    public class VideoViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.linear_item_home_latest_container_zhuanlan)
        LinearLayout containerLayout;                                   //整体布局
        @Bind(R.id.image_videos_zhuanlan)
        ImageView imageVideos;                                          //封面图
        @Bind(R.id.video_create_time_zhuanlan)
        TextView createTimeView;                                        //创建时间
        @Bind(R.id.video_title_zhuanlan)
        TextView titleView;                                             //标题
        @Bind(R.id.video_edit)
        TextView editView;                                              //编辑视频

        public VideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnRecyclerViewEditClickListener(OnRecyclerViewEditClickListener editClickListener) {
        this.editClickListener = editClickListener;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.hh00013_item_my_zhuanlan_list, parent, false);
        return new VideoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final VideoViewHolder holder, int position) {
        VideoItem videoItem = videoItems.get(position);
        // The size is reapplied on every bind. FrameLayout params require the cover's parent in
        // the row layout to be a FrameLayout.
        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(itemWidth, itemHeight);
        holder.imageVideos.setLayoutParams(frameParams);
        // Glide loads the cover from getSmeta and shows default_bg if the load fails.
        Glide.with(mContext).load(videoItem.getSmeta())
                .error(R.drawable.default_bg).into(holder.imageVideos);
        holder.titleView.setText(videoItem.getDescription());
        holder.createTimeView.setText(videoItem.getUpload_date());

        // Listeners are replaced on each bind and read getLayoutPosition at tap time, not the
        // bound position, so after a drag move the callback gets the row's current index.
        holder.containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onRecyclerViewItemClick(v, holder.getLayoutPosition());
                }
            }
        });
        //编辑视频
        holder.editView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editClickListener != null) {
                    editClickListener.onRecyclerViewEditClick(v, holder.getLayoutPosition());
                }
            }
        });
    }

    /**
     * This runs on each drag step. It moves the row in videoItems and its id in videoIds, then sends
     * the whole order to the server, so every step makes one request. Remove-then-add on [a, b, c]
     * moving 0 to 1 gives [b, a, c]. Both positions must be valid indexes.
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        //排序
        String id = videoIds.get(fromPosition);
        videoIds.remove(fromPosition);
        videoIds.add(toPosition, id);
        // The same remove-then-insert is applied to videoItems, keeping both lists aligned index
        // for index.
        videoItems.add(toPosition, videoItems.remove(fromPosition));
        // notifyItemMoved animates only this move instead of rebinding every row.
        notifyItemMoved(fromPosition, toPosition);
        Log.e("mItems", videoIds.toString());

        //json格式存储videos
        JsonArray array = new JsonArray();
        // One object holds every id as a key, with its 1-based position as a string value. For
        // example, ids [x, y] give [{"x":"1","y":"2"}]; a repeated id keeps only its last
        // position.
        JsonObject object = new JsonObject();
        //value为视频的排序序号
        for (int i = 0; i < videoIds.size(); i++) {
            object.addProperty(videoIds.get(i), String.valueOf(i+1));
        }
        array.add(object);
        Log.e("array", array.toString());
        JSONObject params = new JSONObject();
        // The array is stored as serialized text, so "videos" carries a JSON string rather than a
        // nested array.
        params.put("videos",array.toString());
        //接口顺序编号
        Api.videoListOrder(mContext,params,new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject object) {
                // Either callback only shows a toast; the local order has already changed whatever
                // the server replies.
                Toast.makeText(mContext,object.getString("descrp"),Toast.LENGTH_SHORT).show();
            }

            @Override
            public void requestFailure(int code, String msg) {
                Toast.makeText(mContext,msg,Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes from videoItems alone, but onItemMove indexes both lists by the same
        // positions, so they must stay the same length.
        return videoItems.size();
    }

}
