/*
 * Shows TeacherDirectoryItem entries in a RecyclerView using the same row layout and holder shape
 * as the other teacher lists. Each row has a name, a circular Glide avatar, a clickable row area
 * and a button. Creating a holder inflates the row and binds its widgets by id. Binding copies the
 * item's name and image into them and sets click handlers that report the row's current layout
 * position to the click listener or the master listener, if one is set.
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

public class Hh12001_LifeHelpListAdapter  extends RecyclerView.Adapter<Hh12001_LifeHelpListAdapter.TeacherListViewHolder> {

    private Context mContext;
    /**
     * Stored by reference, so changes made by the caller appear only once the adapter is notified.
     * Both getItemCount and onBindViewHolder read this list.
     */
    private ArrayList<TeacherDirectoryItem> teacherItems;
    /**
     * Optional; a null listener simply means its clicks do nothing.
     */
    private OnRecyclerViewItemClickListener itemClickListener;
    private OnRecyclerViewItemMasterListener masterItemListener;

    public Hh12001_LifeHelpListAdapter(Context context, ArrayList<TeacherDirectoryItem> teacherItems) {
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
    public Hh12001_LifeHelpListAdapter.TeacherListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching applies the RecyclerView's layout params to
        // the row; the RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh12001_fragment_teacher_list_pic, parent, false);
        return new Hh12001_LifeHelpListAdapter.TeacherListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final Hh12001_LifeHelpListAdapter.TeacherListViewHolder holder, int position) {
        // position is in 0..size-1 as reported by getItemCount, so get does not go out of range
        // during a normal bind.
        TeacherDirectoryItem teacherItem = teacherItems.get(position);
        holder.teacherNameView.setText(teacherItem.getTeacher_name());

        // Glide crops the loaded image to a circle and falls back to the default avatar drawable
        // when loading fails.
        Glide.with(mContext).load(teacherItem.getTeacher_img()).error(R.drawable.icon_avatar_default).transform(new GlideCircleTransform(mContext)).into(holder.teacherImageView);

        // Reading itemClickListener inside onClick picks up a listener set after this bind.
        // getLayoutPosition gives the row's index at click time rather than the possibly outdated
        // bind position.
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
     * Its fields are package-visible so the ViewBinder in this package can assign them.
     * ButterKnife.bind in the constructor fills them before any bind.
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
