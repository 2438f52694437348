/*
 * Lists education-experience records in a RecyclerView. Each row shows eight text fields of one
 * item and has an update control and a delete control. Both controls get the item id as their tag.
 * A tap on update goes to the click listener and a tap on delete goes to the delete listener. Each
 * receives the tapped view and the row's current layout position. The adapter keeps the caller's
 * list and reads it on every count and bind, so the caller removes or edits items and then
 * notifies the adapter.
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

import com.dranoto.R;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.school.intf.OnRecyclerViewItemDeleteListener;
import com.dranoto.school.model.EducationExperienceListItem;

import java.util.ArrayList;

public class Hh00017_EducationExperienceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * The caller's list is held by reference and indexed directly by getItem and getItemCount, so
     * it must not be null.
     */
    private ArrayList<EducationExperienceListItem> items;

    public Hh00017_EducationExperienceAdapter(Context mContext,
                                      ArrayList<EducationExperienceListItem> items) {
        this.mContext = mContext;
        this.items = items;
    }

    /**
     * Receives taps on the update control only. It is null until set, and taps are ignored while
     * it is null.
     */
    private OnRecyclerViewItemClickListener itemClickListener;

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Receives taps on the delete control only, in the same way. The adapter does not remove the
     * item itself, so the listener has to change the list and notify the adapter.
     */
    private OnRecyclerViewItemDeleteListener itemDeleteListener;

    public void setOnRecyclerViewItemDeleteListener(OnRecyclerViewItemDeleteListener listener) {
        itemDeleteListener = listener;
    }

    /**
     * The view type equals the position. For example, row 2 has type 2, so holders are pooled per
     * position. The layout inflated below is the same for every type.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.hh00017_activity_education_experience, parent, false);
        return new EducationExperienceHolder(view);
    }

    /**
     * The eight setText calls take the item's values as they are. The two controls get fresh
     * listeners on each bind, which replace the previous ones on a reused holder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof EducationExperienceHolder) {
            EducationExperienceListItem item = getItem(position);
            final EducationExperienceHolder educationExperienceHolder = (EducationExperienceHolder) holder;
            educationExperienceHolder.educationExperienceName.setText(item.getEducation_experience_name());
            educationExperienceHolder.graduationUniversitiesText.setText(item.getGraduation_universities_text());
            educationExperienceHolder.universitiesDepartmentText.setText(item.getUniversities_department_text());
            educationExperienceHolder.universitiesMajorText.setText(item.getUniversities_major_text());
            educationExperienceHolder.universitiesEducationText.setText(item.getUniversities_education_text());
            educationExperienceHolder.gotoschoolDateText.setText(item.getGotoschool_date_text());
            educationExperienceHolder.graduateDateText.setText(item.getGraduate_date_text());
            educationExperienceHolder.emailText.setText(item.getEmail_text());
            // The item id on the update view lets the click listener find the record from
            // v.getTag() alone.
            educationExperienceHolder.updateView.setTag(item.getId());
            educationExperienceHolder.updateView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // The layout position is read when tapped, so after an earlier row is
                        // removed and the adapter notified, the index matches the row's current
                        // place.
                        itemClickListener.onRecyclerViewItemClick(v, educationExperienceHolder.getLayoutPosition());
                    }
                }
            });
            // The delete view carries the same item id, so the delete listener can identify the
            // record without the list.
            educationExperienceHolder.deleteView.setTag(item.getId());
            educationExperienceHolder.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemDeleteListener != null) {
                        // This passes the current layout position, not the bound position, so
                        // removing the item at that index keeps the list and the rows in step.
                        itemDeleteListener.onRecyclerViewItemDelete(v, educationExperienceHolder.getLayoutPosition());
                    }
                }
            });
        }
    }

    public EducationExperienceListItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the views of one row. ButterKnife fills the fields in the constructor, so they are set
     * before the first onBindViewHolder call.
     */
    public class EducationExperienceHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.education_experience_name)
        TextView educationExperienceName;
        @Bind(R.id.graduation_universities_text)
        TextView graduationUniversitiesText;
        @Bind(R.id.universities_department_text)
        TextView universitiesDepartmentText;
        @Bind(R.id.universities_major_text)
        TextView universitiesMajorText;
        @Bind(R.id.universities_education_text)
        TextView universitiesEducationText;
        @Bind(R.id.gotoschool_date_text)
        TextView gotoschoolDateText;
        @Bind(R.id.graduate_date_text)
        TextView graduateDateText;
        @Bind(R.id.email_text)
        TextView emailText;
        @Bind(R.id.update)
        ImageView updateView;
        @Bind(R.id.delete)
        LinearLayout deleteView;

        /**
         * bind must run here, because onBindViewHolder reads these fields right after creation.
         */
        public EducationExperienceHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
