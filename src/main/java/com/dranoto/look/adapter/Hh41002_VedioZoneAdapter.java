/*
 * Adapter that shows a RecyclerView of TeacherDirectoryItem rows, each a single play button
 * inflated from one layout. onCreateViewHolder inflates the row, and the holder binds its button
 * through ButterKnife. onBindViewHolder then styles the button from the item's uid and tid and
 * wires its click to the listener registered with setOnRecyclerViewItemClickListener.
 */
package com.dranoto.look.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranoto.R;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.student.intf.OnRecyclerViewItemMasterListener;
import com.dranoto.teacher_student.model.TeacherDirectoryItem;

import java.util.ArrayList;

public class Hh41002_VedioZoneAdapter extends RecyclerView.Adapter<Hh41002_VedioZoneAdapter.TeacherListViewHolder> {
    private Context mContext;
    /**
     * Kept by reference, not copied, so later changes the caller makes to this list are what
     * getItemCount and onBindViewHolder read.
     */
    private ArrayList<TeacherDirectoryItem> teacherItems;
    private OnRecyclerViewItemClickListener itemClickListener;
    private int unsetPosition = -5;
    private OnRecyclerViewItemMasterListener itemMasterListener;

    public Hh41002_VedioZoneAdapter(Context context, ArrayList<TeacherDirectoryItem> teacherItems) {
        this.mContext = context;
        this.teacherItems = teacherItems;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnRecyclerViewItemMasterClickListener(OnRecyclerViewItemMasterListener itemMasterListener) {
        this.itemMasterListener = itemMasterListener;
    }

    @Override
    public TeacherListViewHolder onCreateViewHolder(ViewGroup parent,
                                                    int viewType) {
        // 创建RecyclerView的viewHolder
        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.hh41002_vedio_column_list_pic, parent, false);
        TeacherListViewHolder viewHolder = new TeacherListViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final TeacherListViewHolder holder, int position) {
        //填充数据
        TeacherDirectoryItem teacherDirectoryItem = teacherItems.get(position);

        String uid = teacherDirectoryItem.getUid();
        String tid = teacherDirectoryItem.getTid();

        // Both ids are trimmed before comparing, so surrounding spaces don't decide the style, and
        // a null uid or tid throws here. On a match the button gets but_ply with empty text, which
        // also wipes a number left from a reused holder. Otherwise it shows the 1-based position
        // on but_ply1, so position 2 shows "3".
        if (uid.trim().equals(tid.trim())) {
            holder.playButton.setBackgroundResource(R.drawable.but_ply);
            holder.playButton.setText("");
        } else {
            holder.playButton.setText((position + 1) + "");
            holder.playButton.setBackgroundResource(R.drawable.but_ply1);
        }
        // Each bind replaces the previous listener. It reads holder.getPosition() at click time
        // rather than the bound position, and clicks do nothing until a click listener has been
        // set.
        holder.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onRecyclerViewItemClick(v, holder.getPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return teacherItems.size();
    }

    public class TeacherListViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.upt_playurl_btn)
        Button playButton;

        public TeacherListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
