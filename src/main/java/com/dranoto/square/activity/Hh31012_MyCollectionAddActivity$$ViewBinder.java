/*
 * Wires the activity's layout to its fields and click handlers. bind looks up each required view
 * by resource id in source, casts it to the type of the matching field and stores it on target,
 * then attaches debounced click listeners that forward to the activity's handler methods. unbind
 * clears the view fields again. bind must run after the layout exists and before any bound field
 * is read.
 */
package com.dranoto.square.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

/**
 * T is bounded by the activity type, so the same binder serves that activity or a subclass, and
 * every field and handler is reached directly on target.
 */
public class Hh31012_MyCollectionAddActivity$$ViewBinder<T extends Hh31012_MyCollectionAddActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are searched in, and finder decides how that search is done.
   * The description string in each lookup names the field or method, so a missing view fails with
   * a message that says which binding it was for.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each value is consumed before the next lookup
    // overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.text_top_title, "field 'text_top_title'");
    // castView converts the found View to the declared field type, so a layout whose id points at
    // a different widget type fails here instead of at first use.
    target.titleView = finder.castView(view, R.id.text_top_title, "field 'text_top_title'");
    view = finder.findRequiredView(source, R.id.mail, "field 'mail'");
    target.mailEdit = finder.castView(view, R.id.mail, "field 'mail'");
    view = finder.findRequiredView(source, R.id.sex, "field 'sex'");
    target.sexText = finder.castView(view, R.id.sex, "field 'sex'");
    view = finder.findRequiredView(source, R.id.age, "field 'age'");
    target.ageEdit = finder.castView(view, R.id.age, "field 'age'");
    view = finder.findRequiredView(source, R.id.age_text, "field 'age_text'");
    target.ageText = finder.castView(view, R.id.age_text, "field 'age_text'");
    view = finder.findRequiredView(source, R.id.education, "field 'education'");
    target.educationText = finder.castView(view, R.id.education, "field 'education'");
    view = finder.findRequiredView(source, R.id.graduation_university, "field 'graduation_university'");
    target.graduationUniversityEdit = finder.castView(view, R.id.graduation_university, "field 'graduation_university'");
    view = finder.findRequiredView(source, R.id.salary, "field 'salary'");
    target.salaryEdit = finder.castView(view, R.id.salary, "field 'salary'");
    view = finder.findRequiredView(source, R.id.position, "field 'position'");
    target.positionEdit = finder.castView(view, R.id.position, "field 'position'");
    view = finder.findRequiredView(source, R.id.department, "field 'department'");
    target.departmentEdit = finder.castView(view, R.id.department, "field 'department'");
    view = finder.findRequiredView(source, R.id.major, "field 'major'");
    target.majorEdit = finder.castView(view, R.id.major, "field 'major'");
    view = finder.findRequiredView(source, R.id.graduation_date, "field 'graduation_date'");
    target.graduationDateText = finder.castView(view, R.id.graduation_date, "field 'graduation_date'");
    view = finder.findRequiredView(source, R.id.telphone, "field 'telphone'");
    target.telphoneEdit = finder.castView(view, R.id.telphone, "field 'telphone'");
    view = finder.findRequiredView(source, R.id.telphone_text, "field 'telphone_text'");
    target.telphoneText = finder.castView(view, R.id.telphone_text, "field 'telphone_text'");
    view = finder.findRequiredView(source, R.id.work_experience, "field 'work_experience'");
    target.workExperienceEdit = finder.castView(view, R.id.work_experience, "field 'work_experience'");
    view = finder.findRequiredView(source, R.id.work_experience_text, "field 'work_experience_text'");
    target.workExperienceText = finder.castView(view, R.id.work_experience_text, "field 'work_experience_text'");
    view = finder.findRequiredView(source, R.id.head_img, "field 'head_img'");
    target.headImage = finder.castView(view, R.id.head_img, "field 'head_img'");
    view = finder.findRequiredView(source, R.id.usernick_name, "field 'usernick_name'");
    target.usernickNameEdit = finder.castView(view, R.id.usernick_name, "field 'usernick_name'");
    view = finder.findRequiredView(source, R.id.usernick_name_text, "field 'usernick_name_text'");
    target.usernickNameText = finder.castView(view, R.id.usernick_name_text, "field 'usernick_name_text'");
    view = finder.findRequiredView(source, R.id.local_living_framelayout, "field 'local_living_framelayout'");
    // localLivingFrame is the anchor view the avatar chooser popup is shown against at the bottom
    // of the screen.
    target.localLivingFrame = finder.castView(view, R.id.local_living_framelayout, "field 'local_living_framelayout'");
    // The click target is the row container head_img_linear, not the head_img image, so a tap
    // anywhere on that row opens the chooser.
    view = finder.findRequiredView(source, R.id.head_img_linear, "method 'head_img'");
    // DebouncingOnClickListener drops a second click that arrives before the first one is handled,
    // so a double tap does not open two popups or start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        // head_img takes no view argument, unlike the other handlers, so v is not passed on.
        target.head_img();
      }
    });
    view = finder.findRequiredView(source, R.id.sex_linear, "method 'job_requirements_linear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.sex_linear(v);
      }
    });
    view = finder.findRequiredView(source, R.id.education_linear, "method 'education'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.education(v);
      }
    });
    view = finder.findRequiredView(source, R.id.graduation_date_linear, "method 'company_nature_linear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.graduation_date_linear(v);
      }
    });
    // This is the submit button; validation, confirmation and upload all happen in the activity's
    // conservation method.
    view = finder.findRequiredView(source, R.id.conservation, "method 'conservation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.conservation(v);
      }
    });
    view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.back(v);
      }
    });
  }

  /**
   * Nulls the twenty view fields so the activity no longer holds references to its layout. The
   * click listeners stay on the views and still reference target.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.mailEdit = null;
    target.sexText = null;
    target.ageEdit = null;
    target.ageText = null;
    target.educationText = null;
    target.graduationUniversityEdit = null;
    target.salaryEdit = null;
    target.positionEdit = null;
    target.departmentEdit = null;
    target.majorEdit = null;
    target.graduationDateText = null;
    target.telphoneEdit = null;
    target.telphoneText = null;
    target.workExperienceEdit = null;
    target.workExperienceText = null;
    target.headImage = null;
    target.usernickNameEdit = null;
    target.usernickNameText = null;
    target.localLivingFrame = null;
  }
}
