/*
 * Shows a list of teachers in a RecyclerView, one inflated row per TeacherListDetailItem, with its
 * name, help type and circular avatar. The caller passes in the list and may register two
 * listeners. Taps on the row and on its master button go to those listeners with the row's current
 * layout position, which the caller maps back to an item through getItem. A tap does nothing when
 * its listener is unset.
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
import com.dranoto.school.model.TeacherListDetailItem;
import com.dranoto.utils.GlideCircleTransform;

import java.util.ArrayList;

public class Hh12001_TeacherListDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Kept by reference, not copied: getItem and getItemCount read it live, so the caller must
     * notify the adapter after changing it.
     */
    private ArrayList<TeacherListDetailItem> items;

    private OnRecyclerViewItemClickListener itemClickListener;
    private OnRecyclerViewItemGetPersonListener masterClickListener;

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView reuses a
        // holder only for that same position. For example, a list of 10 items can need up to 10
        // separate holders.
        return position;
    }

    public Hh12001_TeacherListDetailAdapter(Context context, ArrayList<TeacherListDetailItem> items) {
        this.mContext = context;
        this.items = items;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnRecyclerViewItemMasterClickListener(OnRecyclerViewItemGetPersonListener listener) {
        masterClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params,
        // while RecyclerView attaches the row itself.
        View mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.hh12001_activity_teacher_list_detail2, viewGroup, false);
        return new TeacherListDetailHolder(mView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof TeacherListDetailHolder) {
            TeacherListDetailItem item = getItem(i);
            final TeacherListDetailHolder holder = (TeacherListDetailHolder) viewHolder;
            holder.teacherName.setText(item.getTeacher_name());
            holder.helpType.setText(item.getHelp_type());
            // Glide loads asynchronously and shows the default avatar drawable when the load
            // fails.
            Glide.with(mContext).load(item.getTeacher_img()).error(R.drawable.icon_avatar_default).transform(new GlideCircleTransform(mContext)).into(holder.teacherImg);
            // The item id is stored as the row's tag, so code that receives only the clicked view
            // can still tell which item it was.
            holder.teacherListDetailLayout.setTag(item.getId());
            holder.teacherListDetailLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != itemClickListener) {
                        // The position is read at click time instead of capturing i, so the index
                        // matches the row's layout position when the tap happens.
                        itemClickListener.onRecyclerViewItemClick(view, holder.getLayoutPosition());
                    }
                }
            });
            holder.masterButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != masterClickListener) {
                        masterClickListener.onRecyclerViewItemGetPerson(view, holder.getLayoutPosition());
                    }
                }
            });
        }
    }

    public TeacherListDetailItem getItem(int i) {
        // Throws IndexOutOfBoundsException for any index outside 0 to size minus 1.
        return items.get(i);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter. The fields are
     * package-visible so the ViewBinder in this package can assign them.
     */
    public class TeacherListDetailHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.teacher_list_detail_linear)
        LinearLayout teacherListDetailLayout;
        @Bind(R.id.teacher_img)
        ImageView teacherImg;
        @Bind(R.id.master)
        Button masterButton;
        @Bind(R.id.teacher_name)
        TextView teacherName;
        @Bind(R.id.help_type)
        TextView helpType;

        public TeacherListDetailHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
