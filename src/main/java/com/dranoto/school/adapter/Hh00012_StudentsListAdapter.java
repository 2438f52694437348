/*
 * Shows a RecyclerView list of students: each row holder gets its views through ButterKnife,
 * onBindViewHolder writes the name, loads the avatar as a circle with a default fallback, tags the
 * row with the student id and reports taps to an optional listener with the row's current
 * position. The adapter holds the list it was given, so getItemCount and binding read that list's
 * present contents.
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
import com.dranoto.school.intf.OnRecyclerViewItemStudentInfoListener;
import com.dranoto.school.model.StudentsListItem;
import com.dranoto.utils.GlideCircleTransform;

import java.util.ArrayList;

/**
 * 描述： 学生列表
 *
 */

public class Hh00012_StudentsListAdapter extends RecyclerView.Adapter<Hh00012_StudentsListAdapter.StudentsListViewHolder> {

    /**
     * The same list object the caller passed in; it is not copied, so after changing it the caller
     * must call the adapter's notify methods for RecyclerView to redraw.
     */
    private ArrayList<StudentsListItem> students;

    private Context mContext;
    private OnRecyclerViewItemStudentInfoListener itemStudentInfoListener;


    public Hh00012_StudentsListAdapter(Context context, ArrayList<StudentsListItem> list) {

        mContext = context;
        students = list;
    }

    public void setOnRecyclerViewItemStudentInfoClickListener(OnRecyclerViewItemStudentInfoListener itemClickListener) {
        this.itemStudentInfoListener = itemClickListener;
    }


    @Override
    public StudentsListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.hh00012_activity_students_list_pic, parent, false);

        StudentsListViewHolder viewHolder = new StudentsListViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final StudentsListViewHolder holder, int position) {

        StudentsListItem data = students.get(position);

        holder.studentsNameView.setText(data.getStudents_name());
        String image = data.getStudents_img();
        // 显示图像
        Glide.with(mContext).load(image).error(R.drawable.icon_avatar_default).transform(new GlideCircleTransform(mContext)).into(holder.studentsImageView);

        // The tag holds the student id, readable from the clicked view v that the listener
        // receives.
        holder.linearStudentList.setTag(data.getId());

        holder.linearStudentList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemStudentInfoListener != null) {
                    // getLayoutPosition is read at tap time rather than the position bound here,
                    // so a row that has moved reports where it now sits; with no listener set the
                    // tap is ignored.
                    itemStudentInfoListener.onRecyclerViewItemStudentInfo(v, holder.getLayoutPosition());
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return students.size();
    }


    // 继承RecyclerView的ViewHolder
    public class StudentsListViewHolder extends RecyclerView.ViewHolder {
        // 用ButterKnife.Bind
        @Bind(R.id.students_img)
        ImageView studentsImageView;
        // 用ButterKnife.Bind
        @Bind(R.id.students_name)
        TextView studentsNameView;

        // 用ButterKnife.Bind
        @Bind(R.id.linear_student_list)
        LinearLayout linearStudentList;


        public StudentsListViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }


}
