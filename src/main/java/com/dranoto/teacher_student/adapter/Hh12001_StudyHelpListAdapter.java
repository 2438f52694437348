/*
 * Shows TeacherDirectoryItem entries in a RecyclerView with the shared teacher row layout: name,
 * circular Glide avatar, clickable row area and a button. onCreateViewHolder inflates a row and
 * its holder binds the widgets by id. onBindViewHolder copies the item at the position into those
 * widgets. Its click handlers forward the row's current layout position to the item click listener
 * or the master listener, whichever is set.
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

public class Hh12001_StudyHelpListAdapter  extends RecyclerView.Adapter<Hh12001_StudyHelpListAdapter.TeacherListViewHolder> {

    private Context mContext;
    /**
     * The caller's list, held without copying; getItemCount and onBindViewHolder read it live, so
     * the caller must notify the adapter after changes.
     */
    private ArrayList<TeacherDirectoryItem> teacherItems;
    /**
     * Both listeners are optional; clicks for an unset one are dropped.
     */
    private OnRecyclerViewItemClickListener itemClickListener;
    private OnRecyclerViewItemMasterListener masterItemListener;

    public Hh12001_StudyHelpListAdapter(Context context, ArrayList<TeacherDirectoryItem> teacherItems) {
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
    public Hh12001_StudyHelpListAdapter.TeacherListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false lets the row use the RecyclerView's layout params while the
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh12001_fragment_teacher_list_pic, parent, false);
        return new Hh12001_StudyHelpListAdapter.TeacherListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final Hh12001_StudyHelpListAdapter.TeacherListViewHolder holder, int position) {
        // The RecyclerView only asks for positions below getItemCount, which keeps this get in
        // range.
        TeacherDirectoryItem teacherItem = teacherItems.get(position);
        holder.teacherNameView.setText(teacherItem.getTeacher_name());

        // The loaded image is cropped to a circle; a failed load shows the default avatar drawable
        // instead.
        Glide.with(mContext).load(teacherItem.getTeacher_img()).error(R.drawable.icon_avatar_default).transform(new GlideCircleTransform(mContext)).into(holder.teacherImageView);

        // The listener is read when the user clicks, so it may be set after binding.
        // getLayoutPosition reflects the row's index at that moment even if items have moved since
        // this bind.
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
     * Package-visible fields let the ViewBinder in this package assign them. The constructor's
     * ButterKnife.bind call fills them before any bind uses them.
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
