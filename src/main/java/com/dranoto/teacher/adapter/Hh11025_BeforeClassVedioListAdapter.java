/*
 * Shows a list of teacher video items in a RecyclerView. Each row gets a sized cover image, a
 * circular avatar, a name, a title, a like count and a distance. The constructor computes one
 * fixed image size from the screen width. onCreateViewHolder inflates a single layout whose views
 * are bound by ButterKnife. onBindViewHolder fills them from the item at that position in the
 * shared list. Taps on a row are passed to an optional click listener with the row's current
 * layout position.
 */
package com.dranoto.teacher.adapter;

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
import com.dranoto.teacher.model.TeacherHomeItem;
import com.dranoto.utils.DensityUtils;
import com.dranoto.utils.GlideCircleTransform;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

/**
 * The adapter keeps a reference to the list passed in, so later changes to that list show up only
 * after the caller notifies the adapter.
 */
public class Hh11025_BeforeClassVedioListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private ArrayList<TeacherHomeItem> items;
    private OnRecyclerViewItemClickListener itemClickListener;
    private int itemWidth;
    private int itemHeight;

    public Hh11025_BeforeClassVedioListAdapter(Context mContext, ArrayList<TeacherHomeItem> items) {
        this.mContext = mContext;
        this.items = items;
        // Half the screen width after subtracting 6 pixels. For example, a 1080-px-wide screen
        // gives (1080 - 6) / 2 = 537.
        itemWidth = (DensityUtils.screenWidth(mContext) - 6) / 2;
        // Height is 6/5 of the width, using integer arithmetic: 537 * 6 / 5 = 3222 / 5 = 644, with
        // the remainder dropped.
        itemHeight = itemWidth * 6 / 5;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives every row its own type, so RecyclerView only
        // reuses a holder for a row of that same type.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false lets the item's layout params resolve
        // against the RecyclerView without adding the view twice.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh11001_activity_before_class, parent, false);
        return new BeforeClassVedioListHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever creates BeforeClassVedioListHolder, so this check passes
        // for every holder this adapter makes.
        if (holder instanceof BeforeClassVedioListHolder) {
            final TeacherHomeItem item = getItem(position);
            final BeforeClassVedioListHolder vedioHolder = (BeforeClassVedioListHolder) holder;
            // New params are set on every bind, so the image keeps the size computed in the
            // constructor even when its holder is reused.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(itemWidth, itemHeight);
            vedioHolder.homeLatestImage.setLayoutParams(params);

            Glide.with(mContext)
                    .load(item.getSmeta())
                    .error(R.drawable.default_bg)
                    .into(vedioHolder.homeLatestImage);

            // The avatar is cropped to a circle. A failed load shows the default avatar drawable,
            // and a failed cover load shows default_bg.
            Glide.with(mContext).load(item.getAvatar()).transform(new GlideCircleTransform(mContext)).
                    error(R.drawable.icon_avatar_default).into(vedioHolder.videoAvatar);

            vedioHolder.homeLatestName.setText(item.getUser_nicename());
            vedioHolder.videoTitle.setText(item.getDescription());
            vedioHolder.videoCommentNum.setText(item.getLikes());

            // Distance is written only when the location is non-empty. Otherwise the text is
            // cleared.
            if (StringUtils.isNotEmpty(item.getLocation())) {
                vedioHolder.homeLatestLocation.setText(item.getDistance());
            } else {
                vedioHolder.homeLatestLocation.setText("");
            }
            // The click handler reads getLayoutPosition when the tap happens, not the bound
            // position. This keeps the reported index current if rows move after binding.
            vedioHolder.itemContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onRecyclerViewItemClick(view, vedioHolder.getLayoutPosition());
                    }
                }
            });
        }

    }

    /**
     * Delegates to ArrayList.get, so a position outside 0..size-1 throws
     * IndexOutOfBoundsException.
     */
    public TeacherHomeItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Field names must match the ones assigned by the generated binder, which ButterKnife.bind
     * locates by this holder's class name.
     */
    public class BeforeClassVedioListHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.linear_item_home_latest_container)
        LinearLayout itemContainer;
        @Bind(R.id.image_home_latest)
        ImageView homeLatestImage;
        @Bind(R.id.text_home_latest_name)
        TextView homeLatestName;
        @Bind(R.id.text_home_latest_location)
        TextView homeLatestLocation;

        //视频发布者头像
        @Bind(R.id.video_avator)
        ImageView videoAvatar;
        //视频标题
        @Bind(R.id.video_title)
        TextView videoTitle;
        //视频评论数
        @Bind(R.id.video_comment_num)
        TextView videoCommentNum;

        public BeforeClassVedioListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
