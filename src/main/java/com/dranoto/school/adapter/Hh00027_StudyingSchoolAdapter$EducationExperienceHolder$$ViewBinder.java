/*
 * Looks up the ten views of a studying-school row holder by resource id, casts each one to the
 * type of its holder field and stores it. Unbind sets the same ten fields back to null. The ids
 * are the education-experience ones, because that adapter's holder uses that layout. Every lookup
 * is required, so if any id is missing from the row, bind fails with the quoted field description.
 */
package com.dranoto.school.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh00027_StudyingSchoolAdapter$EducationExperienceHolder$$ViewBinder<T extends Hh00027_StudyingSchoolAdapter.EducationExperienceHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Casts follow the field types: LinearLayout for the delete id, ImageView for the update id and
   * TextView for the eight text fields. A mismatch fails at bind time.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The delete control is bound first, then update, then the text fields.
    view = finder.findRequiredView(source, R.id.delete, "field 'delete'");
    target.deleteView = finder.castView(view, R.id.delete, "field 'delete'");
    view = finder.findRequiredView(source, R.id.update, "field 'update'");
    target.updateView = finder.castView(view, R.id.update, "field 'update'");
    view = finder.findRequiredView(source, R.id.education_experience_name, "field 'education_experience_name'");
    target.educationExperienceName = finder.castView(view, R.id.education_experience_name, "field 'education_experience_name'");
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
  }

  /**
   * Nulls exactly the ten fields that bind set.
   */
  @Override public void unbind(T target) {
    target.deleteView = null;
    target.updateView = null;
    target.educationExperienceName = null;
    target.graduationUniversitiesText = null;
    target.universitiesDepartmentText = null;
    target.universitiesMajorText = null;
    target.universitiesEducationText = null;
    target.gotoschoolDateText = null;
    target.graduateDateText = null;
    target.emailText = null;
  }
}
