/*
 * Binds the five view fields of a job-listing row holder: bind looks up each required id in the
 * source view and casts it into its field, and unbind nulls those fields again so the holder
 * releases the views. An id absent from the layout fails with an error naming the quoted field.
 */
package com.dranoto.square.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh31002_RecruitInformationAdapter$RecruitInformationHolder$$ViewBinder<T extends Hh31002_RecruitInformationAdapter.RecruitInformationHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.job_linear, "field 'job_linear'");
    target.jobLinear = finder.castView(view, R.id.job_linear, "field 'job_linear'");
    view = finder.findRequiredView(source, R.id.company_name, "field 'company_name'");
    target.companyName = finder.castView(view, R.id.company_name, "field 'company_name'");
    view = finder.findRequiredView(source, R.id.position, "field 'position'");
    target.position = finder.castView(view, R.id.position, "field 'position'");
    view = finder.findRequiredView(source, R.id.release_date, "field 'release_date'");
    target.releaseDate = finder.castView(view, R.id.release_date, "field 'release_date'");
    view = finder.findRequiredView(source, R.id.salary, "field 'salary'");
    target.salary = finder.castView(view, R.id.salary, "field 'salary'");
  }

  /**
   * Resets the same five fields bind set, so the holder holds no view references until bound
   * again.
   */
  @Override public void unbind(T target) {
    target.jobLinear = null;
    target.companyName = null;
    target.position = null;
    target.releaseDate = null;
    target.salary = null;
  }
}
