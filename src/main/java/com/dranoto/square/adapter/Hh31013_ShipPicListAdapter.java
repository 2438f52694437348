/*
 * Shows image thumbnails from an array of paths in a RecyclerView and opens TaskBigImgActivity
 * when an item is tapped. onCreateViewHolder inflates a row and ButterKnife fills the holder's
 * picView and containerLayout. onBindViewHolder then loads the thumbnail with Glide and attaches a
 * click handler. That handler sends the whole path list and the tapped index to the big-image
 * screen. When fullPaths is given and non-empty, it replaces picPaths in that list, so the
 * thumbnails and the full-size images can come from different paths.
 */
package com.dranoto.square.adapter;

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

public class Hh31013_ShipPicListAdapter extends RecyclerView.Adapter<Hh31013_ShipPicListAdapter.FriendsPicViewHolder> {
    private Context mContext;
    /**
     * picPaths supplies the thumbnails and the item count. fullPaths is optional; when it is
     * non-empty, it is the list sent to the big-image screen on a click.
     */
    private String[] picPaths, fullPaths;
    private OnRecyclerViewItemClickListener itemClickListener;

    //构造函数传入必要参数
    public Hh31013_ShipPicListAdapter(Context mContext, String[] picPaths, String[] fullPaths) {
        this.mContext = mContext;
        this.picPaths = picPaths;
        this.fullPaths = fullPaths;
    }

    //构造函数传入必要参数
    public Hh31013_ShipPicListAdapter(Context mContext, String[] picPaths) {
        // fullPaths stays null here, so every click sends picPaths to the big-image screen.
        this.mContext = mContext;
        this.picPaths = picPaths;
    }

    //设置回调接口
    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public FriendsPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the new view takes its layout params from parent while
        // RecyclerView attaches it itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh00010_item_home_friends_cycle_pic, parent, false);
        return new FriendsPicViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FriendsPicViewHolder viewHolder, final int position) {
        // position is always below picPaths.length, because getItemCount reports that length.
        String picPath = picPaths[position];
        // CropSquareTransformation crops the loaded bitmap to a square before Glide puts it into
        // picView.
        Glide.with(mContext)
                .load(picPath)
                .bitmapTransform(new CropSquareTransformation(mContext))
                .into(viewHolder.picView);

        // A null or empty fullPaths falls back to picPaths for the big-image list. The two
        // branches otherwise build the same intent.
        if (fullPaths == null || fullPaths.length == 0) {
            viewHolder.containerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //跳转到大图页面 TaskBigImgActivity
                    ArrayList list = new ArrayList();
                    // Copies every thumbnail path in order, so index position in the list is the
                    // tapped item.
                    Collections.addAll(list, picPaths);

                    Intent intent = new Intent(mContext, TaskBigImgActivity.class);
                    // mContext need not be an Activity, and starting an activity from a
                    // non-Activity context without this flag throws.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putStringArrayListExtra("paths", list);
                    // The index goes out as a String: position 3 becomes "3", so the receiving
                    // screen reads it as a string extra.
                    intent.putExtra("position", "" + position);
                    mContext.startActivity(intent);
                }
            });
        } else {
            viewHolder.containerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //跳转到大图页面 TaskBigImgActivity
                    ArrayList list_big_img = new ArrayList();
                    // Full-size paths replace the thumbnails here. The same position indexes this
                    // list, so it picks the matching full image only when fullPaths is in the same
                    // order as picPaths.
                    Collections.addAll(list_big_img, fullPaths);

                    Intent intent = new Intent(mContext, TaskBigImgActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putStringArrayListExtra("paths", list_big_img);
                    intent.putExtra("position", "" + position);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // picPaths must be non-null. Its length alone sets how many items appear, whatever
        // fullPaths holds.
        return picPaths.length;
    }

    public class FriendsPicViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.friends_pic)
        ImageView picView;
        @Bind(R.id.item_linear_friends_container)
        LinearLayout containerLayout;

        public FriendsPicViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
