/*
 * Shows one row per TeacherDirectoryItem, with a name, an avatar loaded through Glide, and a
 * button. The adapter stores the caller's list reference and never copies it, so the caller
 * changes that list and then notifies the adapter, and getItemCount reads its size directly. Row
 * taps and button taps go to two separate listeners, each given the row's current layout position.
 * Either listener may be unset, and then its tap does nothing.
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

public class Hh12003_TeacherDirectoryAdapter extends RecyclerView.Adapter<Hh12003_TeacherDirectoryAdapter.TeacherListViewHolder> {

    private Context mContext;

    /**
     * This is the caller's list, read at bind time, so every row reflects whatever the list holds
     * at that moment.
     */
    private ArrayList<TeacherDirectoryItem> teachers;

    private OnRecyclerViewItemClickListener itemClickListener;
    private OnRecyclerViewItemMasterListener masterClickListener;

    public Hh12003_TeacherDirectoryAdapter(Context context, ArrayList<TeacherDirectoryItem> teachers) {
        this.mContext = context;
        this.teachers = teachers;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    public void setOnRecyclerViewItemMasterClickListener(OnRecyclerViewItemMasterListener masterClickListener){this.masterClickListener=masterClickListener;}

    @Override
    public TeacherListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row root's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh13001_fragment_teacher_list_pic, parent, false);
        TeacherListViewHolder holder = new TeacherListViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(TeacherListViewHolder holder, int position) {
        // position indexes the list directly and must be below getItemCount, which comes from the
        // same list.
        final TeacherDirectoryItem item = teachers.get(position);
        //设置头像
        holder.teacherNameView.setText(item.getTeacher_name());
        // The image loads asynchronously into the recycled ImageView, shows the default avatar if
        // loading fails, and is passed through GlideCircleTransform.
        Glide.with(mContext)
                .load(item.getTeacher_img())
                .error(R.drawable.icon_avatar_default)
                .transform(new GlideCircleTransform(mContext))
                .into(holder.teacherImageView);

        // A fresh listener replaces the old one on every bind. getLayoutPosition is read when the
        // tap happens, not when the row is bound, so the index stays current after rows shift.
        holder.teacherListLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onRecyclerViewItemClick(v, holder.getLayoutPosition());
                }
            }
        });
        holder.masterButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                //点击师父按钮
                if(masterClickListener != null){
                    // The button gets its own listener, so a tap on it goes only to
                    // masterClickListener and not to the row listener.
                    masterClickListener.onRecyclerViewItemMaster(v, holder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return teachers.size();
    }

    /**
     * The class is inner, not static, so each holder keeps a reference to its adapter.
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


        public TeacherListViewHolder(View itemView) {
            super(itemView);
            // The four @Bind fields stay null until this call fills them from itemView, so
            // onBindViewHolder depends on it.
            ButterKnife.bind(this, itemView);
        }
    }
}
