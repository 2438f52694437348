/*
 * Connects Hh00018_EducationExperienceAddActivity to its layout for ButterKnife. bind looks up
 * each view by id in the source, casts it into the activity's matching field, and hooks five click
 * targets to the activity's handler methods; unbind clears the nine view fields. Every lookup uses
 * findRequiredView, so a layout missing any of these ids fails at bind time rather than leaving a
 * null field. The description strings only appear in ButterKnife's error messages.
 */
package com.dranoto.school.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh00018_EducationExperienceAddActivity$$ViewBinder<T extends Hh00018_EducationExperienceAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each field is assigned from the view found just
    // before it, so each lookup must stay next to its cast.
    View view;
    view = finder.findRequiredView(source, R.id.text_top_title, "field 'mTextTopTitle'");
    target.topTitleText = finder.castView(view, R.id.text_top_title, "field 'mTextTopTitle'");
    view = finder.findRequiredView(source, R.id.graduation_universities_text, "field 'graduation_universities_text'");
    target.graduationUniversitiesText = finder.castView(view, R.id.graduation_universities_text, "field 'graduation_universities_text'");
    view = finder.findRequiredView(source, R.id.universities_department_text, "field 'universities_department_text'");
    target.universitiesDepartmentText = finder.castView(view, R.id.universities_department_text, "field 'universities_department_text'");
    view = finder.findRequiredView(source, R.id.universities_major_text, "field 'universities_major_text'");
    target.universitiesMajorText = finder.castView(view, R.id.universities_major_text, "field 'universities_major_text'");
    view = finder.findRequiredView(source, R.id.universities_education_text, "field 'universities_education_text'");
    target.universitiesEducationText = finder.castView(view, R.id.universities_education_text, "field 'universities_education_text'");
    view = finder.findRequiredView(source, R.id.gotoschool_date_text, "field 'gotoschool_date_text'");
    target.gotoschoolDateText = finder.castView(view, R.id.gotoschool_date_text, "field 'gotoschool_date_text'");
    view = finder.findRequiredView(source, R.id.graduate_date_text, "field 'graduate_date_text'");
    target.graduateDateText = finder.castView(view, R.id.graduate_date_text, "field 'graduate_date_text'");
    view = finder.findRequiredView(source, R.id.email_text, "field 'email_text'");
    target.emailText = finder.castView(view, R.id.email_text, "field 'email_text'");
    view = finder.findRequiredView(source, R.id.education_experience_name, "field 'education_experience_name'");
    target.educationExperienceName = finder.castView(view, R.id.education_experience_name, "field 'education_experience_name'");
    // The save button's listener calls conservation, which validates and submits the form.
    // DebouncingOnClickListener ignores further clicks until a re-enable it posts to the main
    // thread has run, so a fast double tap does not call the handler twice.
    view = finder.findRequiredView(source, R.id.conservation, "method 'conservation'");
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
    // The three picker rows open child screens, and each handler passes that row's current text
    // along and waits for a result.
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
    // Only the fields are cleared, and the click listeners stay attached to their views. After
    // unbinding, the activity no longer refers to these views.
    target.topTitleText = null;
    target.graduationUniversitiesText = null;
    target.universitiesDepartmentText = null;
    target.universitiesMajorText = null;
    target.universitiesEducationText = null;
    target.gotoschoolDateText = null;
    target.graduateDateText = null;
    target.emailText = null;
    target.educationExperienceName = null;
  }
}
