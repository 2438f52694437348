/*
 * Connects the teacher-application screen's views to Hh00015_BecomeTeacherActivity. bind looks up
 * each required view in source by resource id and stores seven of them in the activity's
 * package-visible fields. It also attaches click listeners to five more views that forward to the
 * activity's handler methods, and unbind reverses only the field half. bind must run before the
 * activity touches any of these fields, and the layout must hold every id, since each lookup is
 * required.
 */
package com.dranoto.school.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh00015_BecomeTeacherActivity$$ViewBinder<T extends Hh00015_BecomeTeacherActivity> implements ButterKnife.ViewBinder<T>{

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, using the quoted text to name the
    // member in the message. castView then converts the view to the field's declared type, so a
    // widget of another class fails here rather than later.
    view = finder.findRequiredView(source, R.id.top_title, "field 'mTextTopTitle'");
    target.titleText = finder.castView(view, R.id.top_title, "field 'mTextTopTitle'");
    view = finder.findRequiredView(source, R.id.help_type_study, "field 'help_type_study'");
    target.studyCheckBox = finder.castView(view, R.id.help_type_study, "field 'help_type_study'");
    view = finder.findRequiredView(source, R.id.help_type_life, "field 'help_type_life'");
    target.lifeCheckBox = finder.castView(view, R.id.help_type_life, "field 'help_type_life'");
    view = finder.findRequiredView(source, R.id.help_type_occupation, "field 'help_type_occupation'");
    target.occupationCheckBox = finder.castView(view, R.id.help_type_occupation, "field 'help_type_occupation'");
    view = finder.findRequiredView(source, R.id.help_type_study_text, "field 'help_type_study_text'");
    target.studyText = finder.castView(view, R.id.help_type_study_text, "field 'help_type_study_text'");
    view = finder.findRequiredView(source, R.id.help_type_life_text, "field 'help_type_life_text'");
    target.lifeText = finder.castView(view, R.id.help_type_life_text, "field 'help_type_life_text'");
    view = finder.findRequiredView(source, R.id.help_type_occupation_text, "field 'help_type_occupation_text'");
    target.occupationText = finder.castView(view, R.id.help_type_occupation_text, "field 'help_type_occupation_text'");
    view = finder.findRequiredView(source, R.id.news_image_back, "method 'back'");
    // The debouncing listener drops rapid repeat taps, so one tap runs the handler once; doClick
    // passes the tapped view through unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_info, "method 'linear_info'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linear_info(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_tducation, "method 'linear_tducation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linear_tducation(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_occupation, "method 'linear_occupation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linear_occupation(p0);
      }
    });
    // The handler only opens the activity's confirmation dialog; the request itself is sent from
    // that dialog's callback.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'btn_submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_submit(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the seven view fields are cleared; the click listeners set in bind stay attached to
    // their views.
    target.titleText = null;
    target.studyCheckBox = null;
    target.lifeCheckBox = null;
    target.occupationCheckBox = null;
    target.studyText = null;
    target.lifeText = null;
    target.occupationText = null;
  }
}
