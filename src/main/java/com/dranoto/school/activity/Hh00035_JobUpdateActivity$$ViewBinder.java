/*
 * Connects the job-update screen's views to its activity. bind finds each required view by id in
 * source, casts it to TextView and stores it in the target's field. It then attaches click
 * listeners that call the target's conservation and back methods. unbind clears only the seven
 * view fields, so the two click listeners stay on their views.
 */
package com.dranoto.school.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh00035_JobUpdateActivity$$ViewBinder<T extends com.dranoto.school.activity.Hh00035_JobUpdateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming this description when the id is missing from the
    // layout, and castView fails the same way if the view is not a TextView. The description
    // string only appears in that error message.
    view = finder.findRequiredView(source, R.id.text_top_title, "field 'mTextTopTitle'");
    target.topTitleText = finder.<TextView>castView(view, R.id.text_top_title, "field 'mTextTopTitle'");
    view = finder.findRequiredView(source, R.id.occupation_information_name, "field 'occupation_information_name'");
    target.occupationInformationName = finder.<TextView>castView(view, R.id.occupation_information_name, "field 'occupation_information_name'");
    view = finder.findRequiredView(source, R.id.company, "field 'company'");
    target.company = finder.<TextView>castView(view, R.id.company, "field 'company'");
    view = finder.findRequiredView(source, R.id.department, "field 'department'");
    target.department = finder.<TextView>castView(view, R.id.department, "field 'department'");
    view = finder.findRequiredView(source, R.id.job, "field 'job'");
    target.job = finder.<TextView>castView(view, R.id.job, "field 'job'");
    view = finder.findRequiredView(source, R.id.company_tel, "field 'company_tel'");
    target.companyTel = finder.<TextView>castView(view, R.id.company_tel, "field 'company_tel'");
    view = finder.findRequiredView(source, R.id.company_address, "field 'company_address'");
    target.companyAddress = finder.<TextView>castView(view, R.id.company_address, "field 'company_address'");
    view = finder.findRequiredView(source, R.id.conservation, "method 'conservation'");
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
    // double tap on save calls conservation once.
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
    // After these assignments, any use of the fields by the target throws NullPointerException
    // until bind runs again.
    target.topTitleText = null;
    target.occupationInformationName = null;
    target.company = null;
    target.department = null;
    target.job = null;
    target.companyTel = null;
    target.companyAddress = null;
  }
}
