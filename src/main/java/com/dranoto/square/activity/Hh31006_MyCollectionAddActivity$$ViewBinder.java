/*
 * Binds the recruitment form's header title and its eleven input fields to the activity by view
 * id, and routes clicks on the sex-requirement row, the back icon and the save button to the
 * activity's methods. The activity's handlers and fields work only after bind has run against its
 * layout, and unbind later drops the field references.
 */
package com.dranoto.square.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

/**
 * T is bounded to the form activity so that the binder can write its package-private fields and
 * call its click handlers directly.
 */
public class Hh31006_MyCollectionAddActivity$$ViewBinder<T extends Hh31006_MyCollectionAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The single view local is reused for every lookup; each value is consumed by the cast or
    // listener right after it is found.
    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted description
    // names the member in that error, so a layout without this view fails here at bind time rather
    // than later as a null field.
    view = finder.findRequiredView(source, R.id.text_top_title, "field 'text_top_title'");
    // castView assigns the view to the field's declared type and fails with the same description
    // if the widget type does not match.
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
    view = finder.findRequiredView(source, R.id.job_requirements, "field 'job_requirements'");
    target.jobRequirements = finder.castView(view, R.id.job_requirements, "field 'job_requirements'");
    // The row view is needed only for its click, so it is looked up but not stored in a field.
    view = finder.findRequiredView(source, R.id.sex_need_linear, "method 'sex_need_linear'");
    // ButterKnife's debouncing listener drops a second click that arrives before the first one has
    // been dispatched, which stops a double tap from opening the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sex_need_linear(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    // Save is debounced the same way, so a quick double tap produces only one confirmation dialog.
    view = finder.findRequiredView(source, R.id.conservation, "method 'conservation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.conservation(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the eleven view fields are reset to null; the click listeners stay attached to the
    // views.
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
    target.jobRequirements = null;
  }
}
