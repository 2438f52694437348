/*
 * Adapter that shows PersonalInfoItem rows in a RecyclerView, each row inflated from a
 * teacher-list layout whose views ButterKnife binds into TeacherListViewHolder. On bind, only the
 * row's image is loaded, square-cropped, from the item's image value. Tapping the image reports
 * the row's position to the person listener if one is set.
 */
package com.dranoto.own.Hh0002_Own_userinfo;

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
import com.dranoto.student.intf.OnRecyclerViewItemGotoClassListener;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.CropSquareTransformation;

/**
 * 获取用户老师数据Adapter
 */
public class Hh0002_GetPersonalInfoAdapter extends RecyclerView.Adapter<Hh0002_GetPersonalInfoAdapter.TeacherListViewHolder> {
    private Context mContext;
    /**
     * Held by reference, not copied, so the caller's later changes show up only after it notifies
     * the adapter.
     */
    private ArrayList<PersonalInfoItem> items;
    private OnRecyclerViewItemGotoClassListener gotoClassListener;
    private OnRecyclerViewItemGetPersonListener getPersonListener;
    private OnRecyclerViewItemClickListener itemClickListener;

    public void setmOnRecyclerViewItemGetPersonListener(OnRecyclerViewItemGetPersonListener getPersonalListener) {
        this.getPersonListener = getPersonalListener;
    }

    public Hh0002_GetPersonalInfoAdapter(Context context, ArrayList<PersonalInfoItem> items) {
        this.mContext = context;
        this.items = items;
    }

    //对外的点击事件
    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public TeacherListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh13001_activity_student_home_my_teacher_list_pic, parent, false);
        return new TeacherListViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final TeacherListViewHolder holder, final int position) {

        PersonalInfoItem itemInfo = items.get(position);
        Glide.with(mContext).load(itemInfo.getImg()).bitmapTransform(new CropSquareTransformation(mContext)).into(holder.teacherImg);

        //头像
        holder.teacherImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getPersonListener != null) {
                    // getLayoutPosition is read at click time rather than using the captured
                    // position, so the reported index follows the row if items shifted since
                    // binding.
                    getPersonListener.onRecyclerViewItemGetPerson(v, holder.getLayoutPosition());

                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // Counts the shared list directly, so a null list passed to the constructor fails here.
        return items.size();
    }

    public class TeacherListViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.linear_teacher_list)
        LinearLayout linearTeacherList;
        @Bind(R.id.teacher_name)
        TextView teacherName;
        @Bind(R.id.teacher_img)
        ImageView teacherImg;
        @Bind(R.id.goto_myclass)
        Button gotoMyclass;

        public TeacherListViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields through the matching ViewBinder; the fields are null until
            // this runs.
            ButterKnife.bind(this, itemView);
        }
    }


}
