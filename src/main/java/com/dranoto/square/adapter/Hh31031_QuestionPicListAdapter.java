/*
 * Shows a list of picture thumbnails, one per entry in picUrls, each cropped to a square. Tapping
 * a thumbnail opens TaskBigImgActivity with the whole list of pictures and the tapped index. The
 * large-picture URLs are sent as that list when any are given; otherwise the thumbnail URLs
 * themselves are sent.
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

public class Hh31031_QuestionPicListAdapter extends RecyclerView.Adapter<Hh31031_QuestionPicListAdapter.FriendsPicViewHolder> {

    private Context mContext;
    private String[] picUrls;
    private String[] largePicUrls;
    private OnRecyclerViewItemClickListener itemClickListener;


    /**
     * Rows and thumbnails come from picUrls alone, while largePicUrls is read only to build the
     * tap handler; neither array may be null, since onBindViewHolder reads the length of
     * largePicUrls and getItemCount reads the length of picUrls.
     */
    public Hh31031_QuestionPicListAdapter(Context mContext, String[] picUrls, String[] largePicUrls) {
        this.mContext = mContext;
        this.picUrls = picUrls;
        this.largePicUrls = largePicUrls;
    }


    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener mOnRecyclerViewItemClickListener) {
        this.itemClickListener = mOnRecyclerViewItemClickListener;
    }

    @Override
    public FriendsPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh00010_item_home_friends_cycle_pic, parent, false);
        return new FriendsPicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FriendsPicViewHolder holder, final int position) {

        // position stays below picUrls.length because getItemCount returns that length.
        String url = picUrls[position];

        Glide.with(mContext)
                .load(url)
                .bitmapTransform(new CropSquareTransformation(mContext))
                .into(holder.picView);
        // An empty large-URL array falls back to the thumbnail URLs; e.g. with three thumbnails
        // and no large URLs, tapping the second sends the three thumbnail URLs and position "1".
        if (largePicUrls.length == 0) {
            holder.containerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ArrayList<String> picUrlList = new ArrayList<>();
                    // The array is copied into an ArrayList because the intent extra takes an
                    // ArrayList of strings.
                    Collections.addAll(picUrlList, picUrls);
                    Intent intent = new Intent(mContext, TaskBigImgActivity.class);
                    // NEW_TASK lets the activity start when mContext is not an Activity, such as
                    // an application context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putStringArrayListExtra("paths", picUrlList);
                    // The index is sent as a String, so the receiving screen must read it as a
                    // string extra.
                    intent.putExtra("position", position + "");
                    mContext.startActivity(intent);
                }
            });
        } else {
            holder.containerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ArrayList<String> picUrlList = new ArrayList<>();
                    Collections.addAll(picUrlList, largePicUrls);
                    Intent intent = new Intent(mContext, TaskBigImgActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putStringArrayListExtra("paths", picUrlList);
                    intent.putExtra("position", position + "");
                    mContext.startActivity(intent);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // One row per thumbnail URL; an empty array shows nothing.
        return picUrls.length;
    }

    public class FriendsPicViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.friends_pic)
        ImageView picView;
        @Bind(R.id.item_linear_friends_container)
        LinearLayout containerLayout;

        public FriendsPicViewHolder(View view) {
            super(view);
            // Fills picView and containerLayout through the matching ViewBinder before any bind
            // reads them.
            ButterKnife.bind(this, view);
        }


    }
}
