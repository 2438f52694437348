/*
 * Shows TeacherDirectoryItem entries in a RecyclerView, one row each, with the teacher name, a
 * circular avatar loaded through Glide, a clickable row area and a separate button.
 * onCreateViewHolder inflates the row, and the holder constructor binds its widgets.
 * onBindViewHolder fills those widgets from the item at that position and attaches click handlers.
 * The handlers pass the row's current layout position to whichever of the two optional listeners
 * is set.
 */
package com.dranoto.teacher_student.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dranoto.R;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.student.intf.OnRecyclerViewItemMasterListener;
import com.dranoto.teacher_student.model.TeacherDirectoryItem;
import com.dranoto.utils.GlideCircleTransform;

import java.util.ArrayList;

public class Hh12001_JobHelpListAdapter extends RecyclerView.Adapter<Hh12001_JobHelpListAdapter.TeacherListViewHolder> {

    private Context mContext;
    /**
     * Holds the caller's own list, not a copy. getItemCount and onBindViewHolder read it directly,
     * so the caller must notify the adapter after changing it. A null list fails at getItemCount.
     */
    private ArrayList<TeacherDirectoryItem> teacherItems;
    /**
     * Either listener may stay unset; clicks meant for a null listener are ignored.
     */
    private OnRecyclerViewItemClickListener itemClickListener;
    private OnRecyclerViewItemMasterListener masterItemListener;

    public Hh12001_JobHelpListAdapter(Context context, ArrayList<TeacherDirectoryItem> teacherItems) {
        this.mContext = context;
        this.teacherItems = teacherItems;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }
    public void setOnRecyclerViewItemMasterClickListener(OnRecyclerViewItemMasterListener mItemListener) {
        this.masterItemListener = mItemListener;
    }

    @Override
    public Hh12001_JobHelpListAdapter.TeacherListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params from the
        // RecyclerView and leaves attaching to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh12001_fragment_teacher_list_pic, parent, false);
        return new TeacherListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TeacherListViewHolder holder, int position) {
        TeacherDirectoryItem teacherItem = teacherItems.get(position);
        holder.teacherNameView.setText(teacherItem.getTeacher_name());

        // The avatar is cropped by the circle transform; if the load fails, the default avatar
        // drawable is shown instead.
        Glide.with(mContext).load(teacherItem.getTeacher_img()).error(R.drawable.icon_avatar_default).transform(new GlideCircleTransform(mContext)).into(holder.teacherImageView);

        // The listener field is read when the click happens, so a listener set after binding still
        // gets clicks. getLayoutPosition is used instead of the position argument, which can be
        // stale once items are inserted or removed.
        holder.teacherListLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onRecyclerViewItemClick(view, holder.getLayoutPosition());
                }
            }
        });
        holder.masterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (masterItemListener != null) {
                    masterItemListener.onRecyclerViewItemMaster(v, holder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return teacherItems.size();
    }

    /**
     * The four package-visible fields are filled by the matching ViewBinder when the constructor
     * calls ButterKnife.bind, before onBindViewHolder uses any of them.
     */
    public class TeacherListViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.linear_teacher_list)
        LinearLayout teacherListLayout;
        @Bind(R.id.teacher_name)
        TextView teacherNameView;
        @Bind(R.id.teacher_img)
        ImageView teacherImageView;
        @Bind(R.id.master)
        Button masterButton;

        public TeacherListViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }


    }
}
