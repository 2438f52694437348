/*
 * Connects the activity's annotated fields and click handlers to the views of a layout, and drops
 * the field references again on unbind. bind looks up each id through the finder and casts it into
 * the matching typed field on the target. Four ids also get debounced click listeners that call
 * back into the target, and two of them, release and released, are both a field and a handler.
 * unbind is meant to follow bind and clears only the fields, not the listeners.
 */
package com.dranoto.square.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh31011_MyReleaseDetailActivity$$ViewBinder<T extends Hh31011_MyReleaseDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws an error built from the quoted description when the id is
   * not found under source, so every id here must exist in the layout. castView then converts the
   * found view to the field's declared type. Because lookups stop at the first failure, the order
   * only decides which missing id gets reported.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.linear_education_experience, "field 'linear_education_experience'");
    target.educationExperienceLayout = finder.castView(view, R.id.linear_education_experience, "field 'linear_education_experience'");
    view = finder.findRequiredView(source, R.id.text_top_title, "field 'text_top_title'");
    target.titleText = finder.castView(view, R.id.text_top_title, "field 'text_top_title'");
    // One lookup serves both the field and the click handler, so its description names both for
    // the error message.
    view = finder.findRequiredView(source, R.id.release, "field 'release' and method 'release'");
    target.releaseImage = finder.castView(view, R.id.release, "field 'release'");
    // The debounced listener ignores further debounced clicks until a re-enable posted to the view
    // runs, so a fast double tap sends the collect request once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.release(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.released, "field 'released' and method 'released'");
    target.releasedImage = finder.castView(view, R.id.released, "field 'released'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.released(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.usernick_name, "field 'usernick_name'");
    target.usernameText = finder.castView(view, R.id.usernick_name, "field 'usernick_name'");
    view = finder.findRequiredView(source, R.id.head_img, "field 'head_img'");
    target.headImg = finder.castView(view, R.id.head_img, "field 'head_img'");
    view = finder.findRequiredView(source, R.id.sex, "field 'sex'");
    target.sexText = finder.castView(view, R.id.sex, "field 'sex'");
    view = finder.findRequiredView(source, R.id.age, "field 'age'");
    target.ageText = finder.castView(view, R.id.age, "field 'age'");
    view = finder.findRequiredView(source, R.id.education, "field 'education'");
    target.educationText = finder.castView(view, R.id.education, "field 'education'");
    view = finder.findRequiredView(source, R.id.graduation_university, "field 'graduation_university'");
    target.graduationUniversityText = finder.castView(view, R.id.graduation_university, "field 'graduation_university'");
    view = finder.findRequiredView(source, R.id.department, "field 'department'");
    target.departmentText = finder.castView(view, R.id.department, "field 'department'");
    view = finder.findRequiredView(source, R.id.major, "field 'major'");
    target.majorText = finder.castView(view, R.id.major, "field 'major'");
    view = finder.findRequiredView(source, R.id.graduation_date, "field 'graduation_date'");
    target.graduationDateText = finder.castView(view, R.id.graduation_date, "field 'graduation_date'");
    view = finder.findRequiredView(source, R.id.telphone, "field 'telphone'");
    target.telphoneText = finder.castView(view, R.id.telphone, "field 'telphone'");
    view = finder.findRequiredView(source, R.id.work_experience, "field 'work_experience'");
    target.workExperienceText = finder.castView(view, R.id.work_experience, "field 'work_experience'");
    view = finder.findRequiredView(source, R.id.salary, "field 'salary'");
    target.salaryText = finder.castView(view, R.id.salary, "field 'salary'");
    view = finder.findRequiredView(source, R.id.position, "field 'position'");
    target.positionText = finder.castView(view, R.id.position, "field 'position'");
    view = finder.findRequiredView(source, R.id.mail, "field 'mail'");
    target.mailText = finder.castView(view, R.id.mail, "field 'mail'");
    // image_back and share are bound only as click targets, so no field is assigned and unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share, "method 'share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // share() takes no argument, so the clicked view p0 is not passed on, unlike the other
        // three handlers.
        target.share();
      }
    });
  }

  /**
   * Only the field references are cleared, so the target stops holding the views; the listeners
   * set in bind stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.educationExperienceLayout = null;
    target.titleText = null;
    target.releaseImage = null;
    target.releasedImage = null;
    target.usernameText = null;
    target.headImg = null;
    target.sexText = null;
    target.ageText = null;
    target.educationText = null;
    target.graduationUniversityText = null;
    target.departmentText = null;
    target.majorText = null;
    target.graduationDateText = null;
    target.telphoneText = null;
    target.workExperienceText = null;
    target.salaryText = null;
    target.positionText = null;
    target.mailText = null;
  }
}
