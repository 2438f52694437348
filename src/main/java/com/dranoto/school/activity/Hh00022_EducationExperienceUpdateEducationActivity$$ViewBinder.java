/*
 * Binds Hh00022_EducationExperienceUpdateEducationActivity to its layout for ButterKnife. Each of
 * the four degree buttons is stored in a field and given a click handler, alongside its checkmark
 * image, while back and save are wired to handlers only. All lookups are required, so a missing id
 * stops binding with an error that quotes the description string. unbind clears the nine fields
 * but keeps the listeners.
 */
package com.dranoto.school.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh00022_EducationExperienceUpdateEducationActivity$$ViewBinder<T extends Hh00022_EducationExperienceUpdateEducationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_top_title, "field 'mTextTopTitle'");
    target.topTitleText = finder.castView(view, R.id.text_top_title, "field 'mTextTopTitle'");
    view = finder.findRequiredView(source, R.id.doctor_img, "field 'doctor_img'");
    target.doctorImg = finder.castView(view, R.id.doctor_img, "field 'doctor_img'");
    view = finder.findRequiredView(source, R.id.master_img, "field 'master_img'");
    target.masterImg = finder.castView(view, R.id.master_img, "field 'master_img'");
    view = finder.findRequiredView(source, R.id.undergraduate_img, "field 'undergraduate_img'");
    target.undergraduateImg = finder.castView(view, R.id.undergraduate_img, "field 'undergraduate_img'");
    view = finder.findRequiredView(source, R.id.specialty_img, "field 'specialty_img'");
    target.specialtyImg = finder.castView(view, R.id.specialty_img, "field 'specialty_img'");
    // The same view object feeds both the field and the listener, so the handler can later read
    // this button's text as the chosen degree.
    view = finder.findRequiredView(source, R.id.doctor, "field 'doctor' and method 'doctor'");
    target.doctorButton = finder.castView(view, R.id.doctor, "field 'doctor'");
    // The debounced listener ignores repeat taps until its posted re-enable runs on the main
    // thread, so one tap selects once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doctor(v);
      }
    });
    view = finder.findRequiredView(source, R.id.master, "field 'master' and method 'master'");
    target.masterButton = finder.castView(view, R.id.master, "field 'master'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.master(v);
      }
    });
    view = finder.findRequiredView(source, R.id.undergraduate, "field 'undergraduate' and method 'undergraduate'");
    target.undergraduateButton = finder.castView(view, R.id.undergraduate, "field 'undergraduate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.undergraduate(v);
      }
    });
    view = finder.findRequiredView(source, R.id.specialty, "field 'specialty' and method 'specialty'");
    target.specialtyButton = finder.castView(view, R.id.specialty, "field 'specialty'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.specialty(v);
      }
    });
    // Back and save have no fields; they only route clicks to back and conservation, which finish
    // with a cancelled result and an OK result respectively.
    view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    view = finder.findRequiredView(source, R.id.conservation, "method 'conservation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.conservation(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After unbinding, the activity no longer refers to its views.
    target.topTitleText = null;
    target.doctorImg = null;
    target.masterImg = null;
    target.undergraduateImg = null;
    target.specialtyImg = null;
    target.doctorButton = null;
    target.masterButton = null;
    target.undergraduateButton = null;
    target.specialtyButton = null;
  }
}
