/*
 * Shows a RecyclerView list of teachers: each row holder gets its views through ButterKnife,
 * onBindViewHolder writes the name, loads the avatar as a circle with a default fallback, tags the
 * row with the teacher id and reports taps to an optional OnRecyclerViewItemClickListener with the
 * row's current position. The adapter holds the list it was given, so getItemCount and binding
 * read that list's present contents.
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
import com.dranoto.school.model.TeacherListItem;
import com.dranoto.utils.GlideCircleTransform;

import java.util.ArrayList;

/**
 * 描述： 老师列表
 *
 */

public class Hh00012_TeacherListAdapter extends RecyclerView.Adapter<Hh00012_TeacherListAdapter.TeacherListViewHolder> {

    /**
     * The same list object the caller passed in; it is not copied, so after changing it the caller
     * must call the adapter's notify methods for RecyclerView to redraw.
     */
    private ArrayList<TeacherListItem> teachers;

    private Context mContext;
    private OnRecyclerViewItemClickListener itemClickListener;


    public Hh00012_TeacherListAdapter(Context context, ArrayList<TeacherListItem> list) {

        mContext = context;
        teachers = list;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public TeacherListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.hh00012_activity_teacher_list_pic, parent, false);

        TeacherListViewHolder viewHolder = new TeacherListViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final TeacherListViewHolder holder, int position) {

        TeacherListItem data = teachers.get(position);

        holder.teacherNameView.setText(data.getTeacher_name());
        String image = data.getTeacher_img();
        // 显示图像
        Glide.with(mContext).load(image).error(R.drawable.icon_avatar_default).transform(new GlideCircleTransform(mContext)).into(holder.teacherImageView);

        // The tag holds the teacher id, readable from the clicked view v that the listener
        // receives.
        holder.linearTeacherList.setTag(data.getId());

        holder.linearTeacherList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // getLayoutPosition is read at tap time rather than the position bound here,
                    // so a row that has moved reports where it now sits; with no listener set the
                    // tap is ignored.
                    itemClickListener.onRecyclerViewItemClick(v, holder.getLayoutPosition());
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return teachers.size();
    }


    // 继承RecyclerView的ViewHolder
    public class TeacherListViewHolder extends RecyclerView.ViewHolder {
        // 用ButterKnife.Bind
        @Bind(R.id.teacher_img)
        ImageView teacherImageView;
        // 用ButterKnife.Bind
        @Bind(R.id.teacher_name)
        TextView teacherNameView;

        // 用ButterKnife.Bind
        @Bind(R.id.linear_teacher_list)
        LinearLayout linearTeacherList;


        public TeacherListViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }


}
