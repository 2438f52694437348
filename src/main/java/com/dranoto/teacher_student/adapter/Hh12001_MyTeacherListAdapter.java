/*
 * Shows MyTeacherListItem entries in a RecyclerView with a row layout different from the other
 * teacher lists. Each row has a name, a circular Glide avatar, a clickable detail area and a
 * button. onCreateViewHolder ignores the view type and always builds a TeacherListDetailHolder.
 * onBindViewHolder checks the holder type, fills it from getItem and attaches handlers that report
 * the row's current layout position to the click listener or the get-person listener.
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
import com.dranoto.own.intf.OnRecyclerViewItemGetPersonListener;
import com.dranoto.student.model.MyTeacherListItem;
import com.dranoto.utils.GlideCircleTransform;

import java.util.ArrayList;

public class Hh12001_MyTeacherListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * The caller's list itself is kept; after any change the caller must notify the adapter,
     * because getItem and getItemCount read it directly.
     */
    private ArrayList<MyTeacherListItem> teacherItems;
    private OnRecyclerViewItemClickListener itemClickListener;
    private OnRecyclerViewItemGetPersonListener getPersonListener;

    public Hh12001_MyTeacherListAdapter(Context context, ArrayList<MyTeacherListItem> teacherItems) {
        this.mContext = context;
        this.teacherItems = teacherItems;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }
    /**
     * Stores the get-person listener that the row button's clicks are sent to.
     */
    public void setOnRecyclerViewItemMasterClickListener(OnRecyclerViewItemGetPersonListener mItemListener) {
        this.getPersonListener = mItemListener;
    }

    /**
     * Returning the position gives every row its own view type. RecyclerView therefore reuses a
     * holder only for the position it was first created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The same layout is inflated whatever viewType is passed, and it is not attached to
        // parent so that RecyclerView can attach it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh12001_activity_teacher_list_intoclass, parent, false);
        return new Hh12001_MyTeacherListAdapter.TeacherListDetailHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders from onCreateViewHolder are always TeacherListDetailHolder, so this holds. It
        // guards the cast needed because the adapter is typed to the base ViewHolder.
        if(holder instanceof TeacherListDetailHolder) {
            MyTeacherListItem mTeacherItem = getItem(position);
            final TeacherListDetailHolder teacherListDetailHolder;
            teacherListDetailHolder = (TeacherListDetailHolder)holder;
            teacherListDetailHolder.teacherNameView.setText(mTeacherItem.getTeacher_name());

            // The avatar is shown as a circle, and the default avatar drawable replaces it when
            // the load fails.
            Glide.with(mContext).load(mTeacherItem.getTeacher_img()).error(R.drawable.icon_avatar_default).transform(new GlideCircleTransform(mContext)).into(teacherListDetailHolder.teacherImageView);

            // itemClickListener is read at click time, so one set after binding still works. The
            // reported index is the holder's layout position at that moment.
            teacherListDetailHolder.detailLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onRecyclerViewItemClick(view, teacherListDetailHolder.getLayoutPosition());
                    }
                }

            });
            // The button reports to getPersonListener with the same current-position rule; with no
            // listener set, the click is ignored.
            teacherListDetailHolder.masterButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getPersonListener != null) {
                        getPersonListener.onRecyclerViewItemGetPerson(v, teacherListDetailHolder.getLayoutPosition());
                    }
                }
            });
        }
    }
    /**
     * Reads straight from the backing list, so a position outside 0..size-1 throws
     * IndexOutOfBoundsException.
     */
    public MyTeacherListItem getItem(int position) {
        return teacherItems.get(position);
    }
    @Override
    public int getItemCount() {
        return teacherItems.size();
    }

    /**
     * ButterKnife.bind in the constructor fills the four package-visible fields through the
     * matching ViewBinder before onBindViewHolder reads them.
     */
    public class TeacherListDetailHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.teacher_list_detail_linear)
        LinearLayout detailLayout;
        @Bind(R.id.teacher_name)
        TextView teacherNameView;
        @Bind(R.id.teacher_img)
        ImageView teacherImageView;
        @Bind(R.id.master)
        Button masterButton;

        public TeacherListDetailHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }


    }
}
