/*
 * Shows a flat list of teachers, one row per MyTeacherListItem, with the name as text and the
 * avatar loaded by Glide. The list passed in is held by reference, and the row count and positions
 * come straight from it. Two optional listeners receive clicks: the button calls the item-click
 * listener and the avatar calls the get-person listener, each with the row's layout position.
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
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.dranoto.R;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.own.intf.OnRecyclerViewItemGetPersonListener;
import com.dranoto.student.model.MyTeacherListItem;
import com.dranoto.utils.GlideCircleTransform;

import java.util.ArrayList;

public class Hh12002_MyTeacherListAdapter extends RecyclerView.Adapter<Hh12002_MyTeacherListAdapter.TeacherListViewHolder> {

    private Context mContext;
    private ArrayList<MyTeacherListItem> teacherList;

    private OnRecyclerViewItemClickListener itemClickListener;
    private OnRecyclerViewItemGetPersonListener getPersonListener;

    public Hh12002_MyTeacherListAdapter(Context ctx, ArrayList<MyTeacherListItem> teacherList) {
        mContext = ctx;
        this.teacherList = teacherList;
    }

    public void setOnRecyclerViewItemGetPersonClickListener(OnRecyclerViewItemGetPersonListener listener) {
        getPersonListener = listener;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public TeacherListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, whatever the viewType.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.hh12001_fragment_inclass_list_pic, parent, false);
        TeacherListViewHolder holder = new TeacherListViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final TeacherListViewHolder holder, int position) {
        // position indexes teacherList directly, since this adapter has no header or footer rows.
        MyTeacherListItem item = teacherList.get(position);
        holder.teacherNameText.setText(item.getTeacher_name());
        // If loading fails, the default avatar drawable is shown; otherwise the bitmap passes
        // through GlideCircleTransform.
        Glide.with(mContext).load(item.getTeacher_img())
                .error(R.drawable.icon_avatar_default)
                .transform(new BitmapTransformation[]{new GlideCircleTransform(mContext)})
                .into(holder.teacherImg);

        // Listeners are set on every bind and replace those from the row this holder showed
        // before. The position is read at click time, so it follows moves after binding, and a
        // null listener makes the click do nothing.
        holder.masterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onRecyclerViewItemClick(v, holder.getLayoutPosition());
                }
            }
        });

        holder.teacherImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getPersonListener != null) {
                    getPersonListener.onRecyclerViewItemGetPerson(v, holder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return teacherList.size();
    }

    public class TeacherListViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.linear_teacher_list)
        LinearLayout teacherListLayout;
        @Bind(R.id.teacher_name)
        TextView teacherNameText;
        @Bind(R.id.teacher_img)
        ImageView teacherImg;
        @Bind(R.id.master)
        Button masterButton;

        public TeacherListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
