/*
 * Shows a list of avatar images, one per string in the list given to the constructor, each loaded
 * with Glide and cropped to a square. The list is held by reference, so addItem and outside
 * changes edit the very list being shown. The adapter needs a notify call after any change to
 * redraw.
 */
package com.dranoto.home.adapter;

import android.content.Context;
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

import java.util.List;

import jp.wasabeef.glide.transformations.CropSquareTransformation;

/**
 * 朋友圈点赞列表适配器
 */
public class Hh00010_FriendsCycleLikeAvatarAdapter extends RecyclerView.Adapter<Hh00010_FriendsCycleLikeAvatarAdapter.FriendsPicViewHolder> {

    private Context mContext;
    private List<String> pics;
    //声明接口变量
    private OnRecyclerViewItemClickListener itemClickListener;

    //构造函数接收外界传入的参数
    public Hh00010_FriendsCycleLikeAvatarAdapter(Context context, List<String> pics) {
        this.mContext = context;
        this.pics = pics;
    }

    //对接口变量赋值
    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public FriendsPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.hh00010_item_home_friends_cycle__avatar_pic, parent, false);
        return new FriendsPicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FriendsPicViewHolder holder, int position) {

        //加载图片
        String avatar = pics.get(position);
        if (!"".equals(avatar) || avatar != null) {
            // CropSquareTransformation crops each picture to a square before Glide puts it in the
            // view.
            Glide.with(mContext).load(avatar).bitmapTransform(new CropSquareTransformation(mContext)).into(holder.pic);
        }
    }

    @Override
    public int getItemCount() {
        // Counts whatever the shared list holds now, including items added through addItem.
        return this.pics.size();
    }

    /**
     * 添加图片
     */
    public void addItem(String s) {
        // Appending alone does not redraw; the caller must notify the adapter, e.g. with
        // notifyItemInserted(getItemCount() - 1), for the new avatar to appear.
        this.pics.add(s);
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
