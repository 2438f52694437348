/*
 * Shows a fixed array of picture paths as square-cropped thumbnails, and on a tap opens
 * TaskBigImgActivity with a full path list and the tapped index. An optional second array,
 * altPaths, can supply the list the viewer gets instead of the thumbnail paths; the two-argument
 * constructor leaves it null. The row count comes from paths alone, and each row's click target is
 * chosen at bind time.
 */
package com.dranoto.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dranoto.R;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.utils.TaskBigImgActivity;

import java.util.ArrayList;
import java.util.Collections;

import jp.wasabeef.glide.transformations.CropSquareTransformation;

/**
 * 朋友圈图片列表适配器
 */
public class Hh00010_FriendsCyclePicListAdapter extends RecyclerView.Adapter<Hh00010_FriendsCyclePicListAdapter.FriendsPicViewHolder> {

    private Context mContext;
    /**
     * Thumbnail sources; its length is the row count and each position indexes into it.
     */
    private String[] paths;
    private String[] altPaths;
    //声明接口变量
    private OnRecyclerViewItemClickListener itemClickListener;

    //构造函数接收外界传入的参数
    public Hh00010_FriendsCyclePicListAdapter(Context context, String[] paths, String[] altPaths) {
        this.mContext = context;
        this.paths = paths;
        this.altPaths = altPaths;
    }

    /**
     * Leaves altPaths null, so every tap hands the viewer the thumbnail paths themselves.
     */
    public Hh00010_FriendsCyclePicListAdapter(Context context, String[] paths) {
        this.mContext = context;
        this.paths = paths;
    }

    //对接口变量赋值
    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public FriendsPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.hh00010_item_home_friends_cycle_pic, parent, false);
        return new FriendsPicViewHolder(view);
    }
    @Override
    public void onBindViewHolder(final FriendsPicViewHolder holder, final int position) {

        //加载图片
        String path = paths[position];
        Glide.with(mContext).load(path).bitmapTransform(new CropSquareTransformation(mContext)).into(holder.pic);
        //点击进入大图模式
        // A null or empty altPaths falls back to paths. Otherwise the viewer gets altPaths at the
        // same index, so altPaths must line up with paths.
        if (altPaths == null || altPaths.length == 0) {
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ArrayList<String> paths = new ArrayList<String>();
                    // A new ArrayList is built on each tap because putStringArrayListExtra takes
                    // an ArrayList, not an array. The qualified name is needed because the local
                    // list shadows the field.
                    Collections.addAll(paths, Hh00010_FriendsCyclePicListAdapter.this.paths);
                    Intent intent = new Intent(mContext, TaskBigImgActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext is not an
                    // Activity, such as an application context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putStringArrayListExtra("paths", paths);
                    // The bind-time position is sent as text, e.g. position 2 becomes "2", so the
                    // viewer must read it as a string extra.
                    intent.putExtra("position", position + "");
                    mContext.startActivity(intent);
                }
            });
        } else {
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ArrayList<String> paths = new ArrayList<String>();
                    Collections.addAll(paths, altPaths);
                    Intent intent = new Intent(mContext, TaskBigImgActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putStringArrayListExtra("paths", paths);
                    intent.putExtra("position", position + "");
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // An empty array gives no rows, and no click listener is ever attached.
        return this.paths.length;
    }

    //加载试图
    public class FriendsPicViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.friends_pic)
        ImageView pic;
        @Bind(R.id.item_linear_friends_container)
        LinearLayout container;

        public FriendsPicViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
