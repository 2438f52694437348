/*
 * Connects the job-chance form activity to its layout. bind looks up each required view by id and
 * casts it into the matching field of the target. It also gives three views debounced click
 * listeners that forward taps to the activity's handlers. unbind clears only the eleven view
 * fields and leaves the listeners on the views.
 */
package com.dranoto.teacher.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh11011_JobChanceAddActivity$$ViewBinder<T extends Hh11011_JobChanceAddActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted string in each lookup is only the description used in the error when the id is
   * absent. The type castView produces is inferred from the field it is assigned to, so a layout
   * widget of another class fails at the cast, not later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_top_title, "field 'text_top_title'");
    target.topTitle = finder.castView(view, R.id.text_top_title, "field 'text_top_title'");
    view = finder.findRequiredView(source, R.id.company_name, "field 'company_name'");
    target.companyName = finder.castView(view, R.id.company_name, "field 'company_name'");
    view = finder.findRequiredView(source, R.id.company_nature, "field 'company_nature'");
    target.companyNature = finder.castView(view, R.id.company_nature, "field 'company_nature'");
    view = finder.findRequiredView(source, R.id.work_address, "field 'work_address'");
    target.workAddress = finder.castView(view, R.id.work_address, "field 'work_address'");
    view = finder.findRequiredView(source, R.id.sex_need, "field 'sex_need'");
    target.sexNeed = finder.castView(view, R.id.sex_need, "field 'sex_need'");
    view = finder.findRequiredView(source, R.id.position, "field 'position'");
    target.position = finder.castView(view, R.id.position, "field 'position'");
    view = finder.findRequiredView(source, R.id.salary, "field 'salary'");
    target.salary = finder.castView(view, R.id.salary, "field 'salary'");
    view = finder.findRequiredView(source, R.id.contact, "field 'contact'");
    target.contact = finder.castView(view, R.id.contact, "field 'contact'");
    view = finder.findRequiredView(source, R.id.contact_tel, "field 'contact_tel'");
    target.contactTel = finder.castView(view, R.id.contact_tel, "field 'contact_tel'");
    view = finder.findRequiredView(source, R.id.email, "field 'email'");
    target.email = finder.castView(view, R.id.email, "field 'email'");
    view = finder.findRequiredView(source, R.id.own_introduce, "field 'own_introduce'");
    target.ownIntroduce = finder.castView(view, R.id.own_introduce, "field 'own_introduce'");
    // The sex-requirement row is bound only as a click source. The label inside it is the separate
    // sexNeed field bound above, and the handler reads that label to pass it to the chooser.
    view = finder.findRequiredView(source, R.id.sex_need_linear, "method 'sex_need_linear'");
    // DebouncingOnClickListener drops clicks that arrive before the previous click's handling has
    // been re-enabled on the main loop. A quick double tap therefore runs the handler once, not
    // twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.sex_need_linear(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.back(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.conservation, "method 'conservation'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.conservation(p0);
        }
      });
  }

  /**
   * Only the field references are dropped, so the activity stops holding the views. The listeners
   * set in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.topTitle = null;
    target.companyName = null;
    target.companyNature = null;
    target.workAddress = null;
    target.sexNeed = null;
    target.position = null;
    target.salary = null;
    target.contact = null;
    target.contactTel = null;
    target.email = null;
    target.ownIntroduce = null;
  }
}
