/*
 * Shows discussion picture thumbnails in a RecyclerView from an array of paths and opens a
 * full-screen viewer when one is tapped. onBindViewHolder loads each thumbnail cropped to a square
 * and attaches a click handler that starts TaskBigImgActivity with a list of paths and the tapped
 * index. When the array of large paths is empty, the viewer receives the thumbnail paths instead;
 * otherwise it receives the large ones.
 */
package com.dranoto.teacher.adapter;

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

public class Hh11024_ClassDiscussPicListAdapter extends RecyclerView.Adapter<Hh11024_ClassDiscussPicListAdapter.FriendsPicViewHolder> {


    private String[] picPaths;
    private String[] bigPicPaths;
    private Context mContext;
    /**
     * paths decides the row count; bigPaths is read only to choose what the viewer shows, and when
     * it is non-empty the viewer opens it at the tapped thumbnail's index.
     */
    public Hh11024_ClassDiscussPicListAdapter(Context context, String[] paths, String[] bigPaths) {
        mContext=context;
        this.picPaths=paths;
        this.bigPicPaths=bigPaths;
    }

    private OnRecyclerViewItemClickListener itemClickListener;
    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public FriendsPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh11024_activity_class_discuss_content_pic, parent, false);
        return new FriendsPicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FriendsPicViewHolder holder, final int position) {
        final String path=picPaths[position];

        Glide.with(mContext)
                .load(path)
                .bitmapTransform(new CropSquareTransformation(mContext))
                .into(holder.picImage);
        // Example: with three thumbnails and no large paths, tapping the second one sends the
        // three thumbnail paths and position "1".
        if(bigPicPaths.length==0){
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> listPaths=new ArrayList<String>();
                    Collections.addAll(listPaths,picPaths);
                    Intent intent=new Intent(mContext,TaskBigImgActivity.class);
                    // NEW_TASK is required when startActivity is called on a non-Activity context,
                    // which mContext may be.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putStringArrayListExtra("paths",listPaths);
                    // The index is sent as a String, and it is the position captured at bind time
                    // rather than one read at click time.
                    intent.putExtra("position",""+position);
                    mContext.startActivity(intent);
                }
            });
        }else{
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> listPaths=new ArrayList<String>();
                    Collections.addAll(listPaths,bigPicPaths);
                    Intent intent=new Intent(mContext,TaskBigImgActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putStringArrayListExtra("paths",listPaths);
                    intent.putExtra("position",""+position);
                    mContext.startActivity(intent);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return picPaths.length;
    }


    public class FriendsPicViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.item_linear_friends_container)
        LinearLayout container;
        @Bind(R.id.friends_pic)
        ImageView picImage;


        public FriendsPicViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
