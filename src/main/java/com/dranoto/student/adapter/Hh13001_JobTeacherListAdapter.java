/*
 * Shows MyTeacherListItem entries as RecyclerView rows, each with a name, an avatar loaded by
 * Glide and a master button. onCreateViewHolder inflates the row, and the holder binds its views
 * through ButterKnife. onBindViewHolder fills those views from the item at that position and sets
 * click handlers. Taps on the row, the master button and the avatar go, with the row's position,
 * to three optional listeners; each field is read at click time, so a listener set after binding
 * still takes effect.
 */
package com.dranoto.student.adapter;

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
import com.dranoto.own.intf.OnRecyclerViewItemGetPersonListener;
import com.dranoto.student.intf.OnRecyclerViewItemMasterListener;
import com.dranoto.student.model.MyTeacherListItem;
import com.dranoto.utils.GlideCircleTransform;

import java.util.ArrayList;

public class Hh13001_JobTeacherListAdapter extends RecyclerView.Adapter<Hh13001_JobTeacherListAdapter.TeacherListViewHolder> {
    private Context mContext;
    /**
     * This is the caller's list itself, not a copy, so rows follow its contents and changes need a
     * RecyclerView notify call to show; a null list makes getItemCount throw.
     */
    private ArrayList<MyTeacherListItem> teacherList;
    private OnRecyclerViewItemClickListener itemClickListener;
    private OnRecyclerViewItemMasterListener masterClickListener;
    private OnRecyclerViewItemGetPersonListener getPersonListener;

    /**
     * 获得教师信息
     * @param mOnRecyclerViewItemGetPersonListener
     */
    public void setmOnRecyclerViewItemGetPersonListener(OnRecyclerViewItemGetPersonListener mOnRecyclerViewItemGetPersonListener) {
        this.getPersonListener = mOnRecyclerViewItemGetPersonListener;
    }

    public Hh13001_JobTeacherListAdapter(Context context, ArrayList<MyTeacherListItem> teacherList){
        this.mContext = context;
        this.teacherList = teacherList;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnRecyclerViewItemMasterClickListener(OnRecyclerViewItemMasterListener listener) {
        this.masterClickListener = listener;
    }

    @Override
    public TeacherListViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // attachToRoot is false because RecyclerView adds the row itself, while passing the parent
        // lets the row's layout params apply; the view type i is ignored, so all rows share this
        // layout.
        View teacherListView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.hh13001_fragment_teacher_list_pic, viewGroup, false);
        return new TeacherListViewHolder(teacherListView);
    }

    @Override
    public void onBindViewHolder(final TeacherListViewHolder holder, int position) {
        MyTeacherListItem teacherList_item = teacherList.get(position);
        holder.teacherName.setText(teacherList_item.getTeacher_name());
        // Glide ties the request to mContext's lifecycle, and into() replaces any earlier request
        // on this reused ImageView, so a previous row's avatar cannot land here late; a failed
        // load shows the default avatar.
        Glide.with(mContext)
                .load(teacherList_item.getTeacher_img())
                .error(R.drawable.icon_avatar_default)
                .transform(new GlideCircleTransform(mContext))
                .into(holder.teacherImg);

        // Handlers are set again on each bind because holders are reused across rows. The position
        // is read when the row is tapped: with 3 rows, after row 0 is removed and notified, the
        // holder that was at 1 reports 0, where the bound value would still say 1.
        holder.linearTeacherList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ( itemClickListener != null){
                    itemClickListener.onRecyclerViewItemClick(v, holder.getLayoutPosition());
                }
            }
        });
        holder.masterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if( masterClickListener != null){
                    masterClickListener.onRecyclerViewItemMaster(v, holder.getLayoutPosition());
                }
            }
        });

        // 获得教师信息
        holder.teacherImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getPersonListener != null){
                    getPersonListener.onRecyclerViewItemGetPerson(v, holder.getPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return teacherList.size();
    }

    public class TeacherListViewHolder extends RecyclerView.ViewHolder{
        /**
         * These fields are not private because the matching $$ViewBinder class assigns them
         * directly; each id must exist in the row layout or binding throws.
         */
        @Bind(R.id.linear_teacher_list)LinearLayout linearTeacherList;
        @Bind(R.id.teacher_name) TextView teacherName;
        @Bind(R.id.teacher_img)ImageView teacherImg;
        @Bind(R.id.master)Button masterButton;

        public TeacherListViewHolder( View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
