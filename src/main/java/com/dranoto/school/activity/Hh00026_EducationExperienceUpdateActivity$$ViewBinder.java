/*
 * Binds the education-experience edit screen for ButterKnife. bind looks up nine TextViews by id
 * and stores each one in the matching activity field. It then attaches debounced click listeners
 * that forward the save, back, education, enrolment-date and graduation-date views to the
 * activity's handlers. unbind sets the nine fields back to null and leaves the listeners on their
 * views.
 */
package com.dranoto.school.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh00026_EducationExperienceUpdateActivity$$ViewBinder<T extends Hh00026_EducationExperienceUpdateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView stops binding with an error if the id is missing from the layout. The
    // quoted string only names the field or method in that error message. Several field names
    // differ from their ids, so renaming a field means changing its assignment here.
    view = finder.findRequiredView(source, R.id.text_top_title, "field 'mTextTopTitle'");
    target.topTitleText = finder.castView(view, R.id.text_top_title, "field 'mTextTopTitle'");
    view = finder.findRequiredView(source, R.id.graduation_universities_text, "field 'graduation_universities_text'");
    target.schoolText = finder.castView(view, R.id.graduation_universities_text, "field 'graduation_universities_text'");
    view = finder.findRequiredView(source, R.id.universities_department_text, "field 'universities_department_text'");
    target.collegeText = finder.castView(view, R.id.universities_department_text, "field 'universities_department_text'");
    view = finder.findRequiredView(source, R.id.universities_major_text, "field 'universities_major_text'");
    target.majorText = finder.castView(view, R.id.universities_major_text, "field 'universities_major_text'");
    view = finder.findRequiredView(source, R.id.universities_education_text, "field 'universities_education_text'");
    target.educationText = finder.castView(view, R.id.universities_education_text, "field 'universities_education_text'");
    view = finder.findRequiredView(source, R.id.gotoschool_date_text, "field 'gotoschool_date_text'");
    target.enrolmentDateText = finder.castView(view, R.id.gotoschool_date_text, "field 'gotoschool_date_text'");
    view = finder.findRequiredView(source, R.id.graduate_date_text, "field 'graduate_date_text'");
    target.graduateDateText = finder.castView(view, R.id.graduate_date_text, "field 'graduate_date_text'");
    view = finder.findRequiredView(source, R.id.email_text, "field 'email_text'");
    target.emailText = finder.castView(view, R.id.email_text, "field 'email_text'");
    view = finder.findRequiredView(source, R.id.education_experience_name, "field 'education_experience_name'");
    target.experienceNameText = finder.castView(view, R.id.education_experience_name, "field 'education_experience_name'");
    // The click targets use their own ids, distinct from the text views above.
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a double tap does not open two screens or two dialogs.
    view = finder.findRequiredView(source, R.id.conservation, "method 'conservation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.conservation(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.universities_education, "method 'universities_education'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.universities_education(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gotoschool_date, "method 'gotoschool_date'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.gotoschool_date(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.graduate_date, "method 'graduate_date'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.graduate_date(p0);
      }
    });
  }

  /**
   * Clears the nine view fields so the activity no longer holds them. The listeners set in bind
   * stay on their views.
   */
  @Override public void unbind(T target) {
    target.topTitleText = null;
    target.schoolText = null;
    target.collegeText = null;
    target.majorText = null;
    target.educationText = null;
    target.enrolmentDateText = null;
    target.graduateDateText = null;
    target.emailText = null;
    target.experienceNameText = null;
  }
}
