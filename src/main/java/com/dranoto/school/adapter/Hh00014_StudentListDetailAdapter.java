/*
 * Shows student entries in a RecyclerView, one row per element of the caller's list: the name, the
 * help type and an avatar that Glide loads and crops round. Every row inflates one layout, whose
 * views ButterKnife binds when the holder is built. A tap on a row's linear layout passes that
 * view and the row's current layout position to the listener set through
 * setOnRecyclerViewItemClickListener. The listener has to map that position back to an item with
 * getItem.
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
import com.dranoto.school.model.StudentsListDetailItem;
import com.dranoto.utils.GlideCircleTransform;

import java.util.ArrayList;

public class Hh00014_StudentListDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * The caller's list is kept by reference. getItemCount and getItem index it directly, so it
     * must not be null.
     */
    private ArrayList<StudentsListDetailItem> items;

    public Hh00014_StudentListDetailAdapter(Context mContext,
                                      ArrayList<StudentsListDetailItem> items) {
        this.mContext = mContext;
        this.items = items;
    }

    /**
     * Optional. While it is null, taps do nothing, and it may be set after rows are bound, since
     * the handler reads it at tap time.
     */
    private OnRecyclerViewItemClickListener itemClickListener;

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Each position is its own view type. For example, position 3 gets type 3, so its holder sits
     * in a pool that only position 3 draws from.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.hh00014_activity_student_list_detail2, parent, false);
        return new StudentListDetailHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof StudentListDetailHolder) {
            StudentsListDetailItem item = getItem(position);
            final StudentListDetailHolder studentListDetailHolder = (StudentListDetailHolder) holder;
            studentListDetailHolder.studentsName.setText(item.getStudents_name());
            studentListDetailHolder.helpType.setText(item.getHelp_type());
            // If loading fails, Glide puts the default avatar drawable in the view.
            Glide.with(mContext)
                    .load(item.getStudents_img())
                    .error(R.drawable.icon_avatar_default)
                    .transform(new GlideCircleTransform(mContext))
                    .into(studentListDetailHolder.studentsImg);
            // The tapped view has no item id set as its tag here, so the position is the only key
            // passed to the listener.
            studentListDetailHolder.studentListDetailLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // The layout position at tap time is reported, not the position captured
                        // at bind, so the index follows the row if it has moved.
                        itemClickListener.onRecyclerViewItemClick(v, studentListDetailHolder.getLayoutPosition());
                    }
                }
            });
        }
    }

    public StudentsListDetailItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class StudentListDetailHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.students_name)
        TextView studentsName;
        @Bind(R.id.help_type)
        TextView helpType;
        @Bind(R.id.students_img)
        ImageView studentsImg;
        @Bind(R.id.student_list_detail_linear)
        LinearLayout studentListDetailLinear;

        public StudentListDetailHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
