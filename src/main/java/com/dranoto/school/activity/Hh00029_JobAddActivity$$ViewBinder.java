/*
 * Connects the add-job form's title, record-name label and five EditText fields to the activity by
 * resource id, and routes clicks on the save and back views to conservation and back. Each lookup
 * pairs findRequiredView with castView. These throw an error naming the quoted field if the view
 * is absent or has a different type, so the layout must hold all seven ids plus the two click
 * targets. unbind clears the seven view fields but leaves the listeners on their views.
 */
package com.dranoto.school.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh00029_JobAddActivity$$ViewBinder<T extends com.dranoto.school.activity.Hh00029_JobAddActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_top_title, "field 'mTextTopTitle'");
    target.topTitle = (TextView) finder.castView(view, R.id.text_top_title, "field 'mTextTopTitle'");
    // This is a TextView label, not an input, so it is cast to TextView unlike the five form
    // fields below.
    view = finder.findRequiredView(source, R.id.occupation_information_name, "field 'occupation_information_name'");
    target.occupationInformationName = (TextView) finder.castView(view, R.id.occupation_information_name, "field 'occupation_information_name'");
    view = finder.findRequiredView(source, R.id.company, "field 'company'");
    target.companyEdit = (EditText) finder.castView(view, R.id.company, "field 'company'");
    view = finder.findRequiredView(source, R.id.department, "field 'department'");
    target.departmentEdit = (EditText) finder.castView(view, R.id.department, "field 'department'");
    view = finder.findRequiredView(source, R.id.job, "field 'job'");
    target.jobEdit = (EditText) finder.castView(view, R.id.job, "field 'job'");
    view = finder.findRequiredView(source, R.id.company_tel, "field 'company_tel'");
    target.companyTelEdit = (EditText) finder.castView(view, R.id.company_tel, "field 'company_tel'");
    view = finder.findRequiredView(source, R.id.company_address, "field 'company_address'");
    target.companyAddressEdit = (EditText) finder.castView(view, R.id.company_address, "field 'company_address'");
    // Save clicks are debounced, which keeps a quick double tap from opening two confirmation
    // dialogs.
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
  }

  @Override
  public void unbind(T target) {
    // Fields are cleared in the same order they were bound; the save and back listeners stay set
    // on their views.
    target.topTitle = null;
    target.occupationInformationName = null;
    target.companyEdit = null;
    target.departmentEdit = null;
    target.jobEdit = null;
    target.companyTelEdit = null;
    target.companyAddressEdit = null;
  }
}
