/*
 * Lists studying-school records in a RecyclerView, using the row layout and holder shape of the
 * education-experience list. Each row shows eight text fields of one item and has an update
 * control and a delete control, both tagged with the item id. A tap on update is reported to the
 * click listener and a tap on delete to the delete listener. Each receives the tapped view and the
 * row's current layout position. The caller's list is read on every count and bind, so the caller
 * edits it and then notifies the adapter.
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
import com.dranoto.school.model.StudyingSchoolListItem;

import java.util.ArrayList;

public class Hh00027_StudyingSchoolAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * The caller's list is kept by reference. getItem and getItemCount index it directly, so it
     * must not be null.
     */
    private ArrayList<StudyingSchoolListItem> items;

    public Hh00027_StudyingSchoolAdapter(Context mContext,
                                      ArrayList<StudyingSchoolListItem> items) {
        this.mContext = mContext;
        this.items = items;
    }

    /**
     * Handles taps on the update control. While it is null, those taps do nothing.
     */
    private OnRecyclerViewItemClickListener itemClickListener;

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Handles taps on the delete control. The adapter itself never removes the item, so the
     * listener must edit the list and notify the adapter.
     */
    private OnRecyclerViewItemDeleteListener itemDeleteListener;

    public void setOnRecyclerViewItemDeleteListener(OnRecyclerViewItemDeleteListener listener) {
        itemDeleteListener = listener;
    }

    /**
     * The position is returned as the view type. For example, row 4 has type 4, so holders are
     * pooled per position, while every type inflates the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // This uses the education-experience row layout, so these items must supply values for all
        // eight text fields shown there.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.hh00017_activity_education_experience, parent, false);
        return new EducationExperienceHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof EducationExperienceHolder) {
            StudyingSchoolListItem item = getItem(position);
            final EducationExperienceHolder educationExperienceHolder = (EducationExperienceHolder) holder;
            // The item's getters match the education-experience item's names, so the same eight
            // views are filled in the same order.
            educationExperienceHolder.educationExperienceName.setText(item.getEducation_experience_name());
            educationExperienceHolder.graduationUniversitiesText.setText(item.getGraduation_universities_text());
            educationExperienceHolder.universitiesDepartmentText.setText(item.getUniversities_department_text());
            educationExperienceHolder.universitiesMajorText.setText(item.getUniversities_major_text());
            educationExperienceHolder.universitiesEducationText.setText(item.getUniversities_education_text());
            educationExperienceHolder.gotoschoolDateText.setText(item.getGotoschool_date_text());
            educationExperienceHolder.graduateDateText.setText(item.getGraduate_date_text());
            educationExperienceHolder.emailText.setText(item.getEmail_text());
            // The item id goes on the update view as its tag, for the click listener to read from
            // v.getTag().
            educationExperienceHolder.updateView.setTag(item.getId());
            educationExperienceHolder.updateView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // The layout position is read at tap time, so it reflects removals that
                        // the adapter has been told about.
                        itemClickListener.onRecyclerViewItemClick(v, educationExperienceHolder.getLayoutPosition());
                    }
                }
            });
            // The delete view is tagged with the same item id as the update view.
            educationExperienceHolder.deleteView.setTag(item.getId());
            educationExperienceHolder.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemDeleteListener != null) {
                        // This reports the current layout position, so removing the item at that
                        // index keeps the list and the rows aligned.
                        itemDeleteListener.onRecyclerViewItemDelete(v, educationExperienceHolder.getLayoutPosition());
                    }
                }
            });
        }
    }

    public StudyingSchoolListItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the views of one row. ButterKnife fills them in the constructor before any bind, and
     * the fields match the row layout's ids.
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

        public EducationExperienceHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
