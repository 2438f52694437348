/*
 * Shows teacher entries in a RecyclerView, one row per element of the list given to the
 * constructor: the name, the help type and an avatar that Glide loads and crops round. Every row
 * uses the same layout, and its views are bound by ButterKnife when the holder is built. Tapping a
 * row's linear layout passes that view and the row's current layout position to the listener set
 * through setOnRecyclerViewItemClickListener. The tapped view carries the item id as its tag.
 */
package com.dranoto.school.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dranoto.R;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.school.model.TeacherListDetailItem;
import com.dranoto.utils.GlideCircleTransform;

import java.util.ArrayList;

public class Hh00013_TeacherListDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * The caller's list is stored by reference. getItemCount and getItem read it on each call, so
     * it must not be null, and the caller's later edits show after it notifies the adapter.
     */
    private ArrayList<TeacherListDetailItem> items;

    public Hh00013_TeacherListDetailAdapter(Context mContext,
                                      ArrayList<TeacherListDetailItem> items) {
        this.mContext = mContext;
        this.items = items;
    }

    /**
     * Optional. Taps are ignored while it is null, and a listener set after binding still receives
     * them, because the handler reads this field at tap time.
     */
    private OnRecyclerViewItemClickListener itemClickListener;

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * The position is returned as the view type, so positions 0 and 5 go to different pools. A
     * holder is reused only for the position it was made for, while onCreateViewHolder inflates
     * the same layout whatever the type.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.hh00013_activity_teacher_list_detail2, parent, false);
        return new TeacherListDetailHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TeacherListDetailHolder) {
            TeacherListDetailItem item = getItem(position);
            final TeacherListDetailHolder teacherListDetailHolder = (TeacherListDetailHolder) holder;
            teacherListDetailHolder.teacherName.setText(item.getTeacher_name());
            teacherListDetailHolder.helpType.setText(item.getHelp_type());
            // If the image fails to load, Glide shows the default avatar drawable.
            Glide.with(mContext)
                    .load(item.getTeacher_img())
                    .error(R.drawable.icon_avatar_default)
                    .transform(new GlideCircleTransform(mContext))
                    .into(teacherListDetailHolder.teacherImg);
            // The item id goes on the tapped view, so the listener can read it with v.getTag() and
            // does not need the list.
            teacherListDetailHolder.teacherListDetailLinear.setTag(item.getId());
            teacherListDetailHolder.teacherListDetailLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // The layout position is read at tap time, not taken from the bound
                        // position, so the index matches where the row sits at that moment.
                        itemClickListener.onRecyclerViewItemClick(v, teacherListDetailHolder.getLayoutPosition());
                    }
                }
            });
        }
    }

    public TeacherListDetailItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class TeacherListDetailHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.teacher_name)
        TextView teacherName;
        @Bind(R.id.help_type)
        TextView helpType;
        @Bind(R.id.teacher_img)
        ImageView teacherImg;
        @Bind(R.id.teacher_list_detail_linear)
        LinearLayout teacherListDetailLinear;

        public TeacherListDetailHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
