/*
 * Connects the education-entry screen's views to its activity. bind stores three EditTexts and
 * five TextViews in the target's fields. It then attaches click listeners for save, back and the
 * three picker rows, each calling the target method of the same purpose. unbind clears the eight
 * view fields but leaves the five listeners attached.
 */
package com.dranoto.school.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh00036_StudyingSchoolAddActivity$$ViewBinder<T extends com.dranoto.school.activity.Hh00036_StudyingSchoolAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with an error quoting its description if the id is absent or the view has
    // a different type. The quoted names are used only in that message.
    view = finder.findRequiredView(source, R.id.text_top_title, "field 'mTextTopTitle'");
    target.topTitleText = finder.<TextView>castView(view, R.id.text_top_title, "field 'mTextTopTitle'");
    view = finder.findRequiredView(source, R.id.graduation_universities_text, "field 'graduation_universities_text'");
    target.graduationUniversities = finder.<EditText>castView(view, R.id.graduation_universities_text, "field 'graduation_universities_text'");
    view = finder.findRequiredView(source, R.id.universities_department_text, "field 'universities_department_text'");
    target.universitiesDepartment = finder.<EditText>castView(view, R.id.universities_department_text, "field 'universities_department_text'");
    view = finder.findRequiredView(source, R.id.universities_major_text, "field 'universities_major_text'");
    target.universitiesMajor = finder.<EditText>castView(view, R.id.universities_major_text, "field 'universities_major_text'");
    view = finder.findRequiredView(source, R.id.universities_education_text, "field 'universities_education_text'");
    // Education and both dates are plain TextViews filled from picker results, while the other
    // inputs are typed directly into EditTexts.
    target.universitiesEducation = finder.<TextView>castView(view, R.id.universities_education_text, "field 'universities_education_text'");
    view = finder.findRequiredView(source, R.id.gotoschool_date_text, "field 'gotoschool_date_text'");
    target.gotoschoolDate = finder.<TextView>castView(view, R.id.gotoschool_date_text, "field 'gotoschool_date_text'");
    view = finder.findRequiredView(source, R.id.graduate_date_text, "field 'graduate_date_text'");
    target.graduateDate = finder.<TextView>castView(view, R.id.graduate_date_text, "field 'graduate_date_text'");
    view = finder.findRequiredView(source, R.id.email_text, "field 'email_text'");
    target.email = finder.<EditText>castView(view, R.id.email_text, "field 'email_text'");
    view = finder.findRequiredView(source, R.id.education_experience_name, "field 'education_experience_name'");
    target.educationExperienceName = finder.<TextView>castView(view, R.id.education_experience_name, "field 'education_experience_name'");
    view = finder.findRequiredView(source, R.id.conservation, "method 'conservation'");
    // Debouncing drops rapid repeat clicks, so one tap on save opens one confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.conservation(v);
      }
    });
    view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    // The row with id universities_education is clickable, while universities_education_text only
    // shows the chosen value. The two date rows below follow the same pattern.
    view = finder.findRequiredView(source, R.id.universities_education, "method 'universities_education'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.universities_education(v);
      }
    });
    view = finder.findRequiredView(source, R.id.gotoschool_date, "method 'gotoschool_date'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoschool_date(v);
      }
    });
    view = finder.findRequiredView(source, R.id.graduate_date, "method 'graduate_date'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.graduate_date(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Any use of these fields by the target after this point throws NullPointerException until
    // bind runs again.
    target.topTitleText = null;
    target.graduationUniversities = null;
    target.universitiesDepartment = null;
    target.universitiesMajor = null;
    target.universitiesEducation = null;
    target.gotoschoolDate = null;
    target.graduateDate = null;
    target.email = null;
    target.educationExperienceName = null;
  }
}
