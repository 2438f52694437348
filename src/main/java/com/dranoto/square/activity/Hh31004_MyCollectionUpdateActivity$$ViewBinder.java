/*
 * Connects a Hh31004_MyCollectionUpdateActivity to its inflated layout. bind looks up each view by
 * id and casts it into one of eleven target fields, then attaches debounced click listeners that
 * forward three views' clicks to the target's handler methods. unbind clears only those eleven
 * field references; the click listeners stay on their views.
 */
package com.dranoto.square.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh31004_MyCollectionUpdateActivity$$ViewBinder<T extends Hh31004_MyCollectionUpdateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from source, and the quoted description is what
    // ButterKnife reports in that case. castView then converts the view to the field's declared
    // type, TextView or EditText.
    view = finder.findRequiredView(source, R.id.text_top_title, "field 'text_top_title'");
    target.titleView = finder.castView(view, R.id.text_top_title, "field 'text_top_title'");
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
    view = finder.findRequiredView(source, R.id.job_requirements, "field 'job_requirements'");
    target.jobRequirements = finder.castView(view, R.id.job_requirements, "field 'job_requirements'");
    // These three views are looked up only to receive click listeners; none of them is stored on
    // the target.
    view = finder.findRequiredView(source, R.id.sex_need_linear, "method 'sex_need_linear'");
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap calls the target handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sex_need_linear(v);
      }
    });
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

  /**
   * Clears the eleven bound view fields so the target stops holding views. Listeners set in bind
   * are not removed, and the activity's other fields, such as id, are left untouched.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.companyName = null;
    target.companyNature = null;
    target.workAddress = null;
    target.sexNeed = null;
    target.position = null;
    target.salary = null;
    target.contact = null;
    target.contactTel = null;
    target.email = null;
    target.jobRequirements = null;
  }
}
