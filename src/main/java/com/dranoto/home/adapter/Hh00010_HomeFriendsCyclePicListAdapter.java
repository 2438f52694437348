/*
 * Shows a row of square-cropped pictures from a string array, one item per URL, and makes each
 * picture open the article detail screen for one shared id. The context passed in is kept both for
 * Glide loads and for starting that screen. The click listener is attached again on each bind, so
 * a recycled holder always carries a listener built for the current adapter state.
 */
package com.dranoto.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.dranoto.excellent_articles.activity.Hh21005_ExcellentArticlesDetailActivity;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;

import jp.wasabeef.glide.transformations.CropSquareTransformation;

public class Hh00010_HomeFriendsCyclePicListAdapter extends RecyclerView.Adapter<Hh00010_HomeFriendsCyclePicListAdapter.FriendsPicViewHolder> {
    private Context mContext;
    private OnRecyclerViewItemClickListener itemClickListener;// 条目点击监听

    private String picUrls[];
    private String picLinks[];
    /**
     * One id serves the whole adapter, so every picture opens the same detail entry whatever its
     * position.
     */
    private String id;


    public Hh00010_HomeFriendsCyclePicListAdapter(Context mContext,
                                                  String[] picUrls, String[] picLinks, String id) {
        this.mContext = mContext;
        this.picUrls = picUrls;
        this.picLinks = picLinks;
        this.id = id;
    }


    /**
     * This form leaves picLinks and id null, so a click puts a null "id" extra into the intent.
     */
    public Hh00010_HomeFriendsCyclePicListAdapter(Context mContext,
                                                  String[] picUrls) {
        this.mContext = mContext;
        this.picUrls = picUrls;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public Hh00010_HomeFriendsCyclePicListAdapter.FriendsPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh00010_item_home_friends_cycle_pic, parent, false);

        return new FriendsPicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Hh00010_HomeFriendsCyclePicListAdapter.FriendsPicViewHolder holder, int position) {

        // position runs from 0 to picUrls.length - 1 because getItemCount returns that length.
        String picUrl = picUrls[position];
        Glide.with(mContext)
                .load(picUrl)
                .bitmapTransform(new CropSquareTransformation(mContext))
                .into(holder.picView);
        holder.itemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, Hh21005_ExcellentArticlesDetailActivity.class);
                // NEW_TASK lets the start succeed even when mContext is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle1 = new Bundle();
                bundle1.putString("id", id);
                intent.putExtras(bundle1);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return picUrls.length;
    }

    public class FriendsPicViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.friends_pic)
        ImageView picView;
        @Bind(R.id.item_linear_friends_container)
        LinearLayout itemContainer;

        public FriendsPicViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills picView and itemContainer through the generated ViewBinder,
            // and both must be set before onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
