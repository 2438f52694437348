/*
 * Copies the eight views of one job row into a JobHolder's fields and clears them again; the
 * holder's constructor starts binding through ButterKnife.bind. Each lookup goes through
 * findRequiredView, so a row layout lacking any of these ids fails at bind time instead of leaving
 * a null field, and the quoted text names the field in that error.
 */
package com.dranoto.school.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh00028_JobAdapter$JobHolder$$ViewBinder<T extends Hh00028_JobAdapter.JobHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps: find the view by id under the source, then cast it to the
    // field's declared type, TextView or ImageView.
    view = finder.findRequiredView(source, R.id.occupation_information_name, "field 'occupation_information_name'");
    target.occupationInformationName = finder.castView(view, R.id.occupation_information_name, "field 'occupation_information_name'");
    view = finder.findRequiredView(source, R.id.company, "field 'company'");
    target.company = finder.castView(view, R.id.company, "field 'company'");
    view = finder.findRequiredView(source, R.id.department, "field 'department'");
    target.department = finder.castView(view, R.id.department, "field 'department'");
    view = finder.findRequiredView(source, R.id.job, "field 'job'");
    target.job = finder.castView(view, R.id.job, "field 'job'");
    view = finder.findRequiredView(source, R.id.company_tel, "field 'company_tel'");
    target.companyTel = finder.castView(view, R.id.company_tel, "field 'company_tel'");
    view = finder.findRequiredView(source, R.id.company_address, "field 'company_address'");
    target.companyAddress = finder.castView(view, R.id.company_address, "field 'company_address'");
    // The delete and update ids feed fields whose names differ from the ids, so a rename must
    // change both the id and the field here.
    view = finder.findRequiredView(source, R.id.delete, "field 'delete'");
    target.deleteButton = finder.castView(view, R.id.delete, "field 'delete'");
    view = finder.findRequiredView(source, R.id.update, "field 'update'");
    target.updateButton = finder.castView(view, R.id.update, "field 'update'");
  }

  @Override
  public void unbind(T target) {
    target.occupationInformationName = null;
    target.company = null;
    target.department = null;
    target.job = null;
    target.companyTel = null;
    target.companyAddress = null;
    target.deleteButton = null;
    target.updateButton = null;
  }
}
