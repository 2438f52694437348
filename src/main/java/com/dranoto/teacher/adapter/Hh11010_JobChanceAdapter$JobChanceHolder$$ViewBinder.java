/*
 * Wires the five views of one job listing row into a JobChanceHolder: the clickable container,
 * company, position, release date and salary. bind finds and casts each view by resource id.
 * unbind sets all five fields back to null, so the holder drops its view references.
 */
package com.dranoto.teacher.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh11010_JobChanceAdapter$JobChanceHolder$$ViewBinder<T extends Hh11010_JobChanceAdapter.JobChanceHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a missing id or a view of the wrong type stops binding with an
    // error carrying the quoted description.
    view = finder.findRequiredView(source, R.id.job_chance_linear, "field 'job_chance_linear'");
    target.jobChanceLinear = finder.castView(view, R.id.job_chance_linear, "field 'job_chance_linear'");
    view = finder.findRequiredView(source, R.id.company_name, "field 'company_name'");
    target.companyName = finder.castView(view, R.id.company_name, "field 'company_name'");
    view = finder.findRequiredView(source, R.id.position, "field 'position'");
    target.position = finder.castView(view, R.id.position, "field 'position'");
    view = finder.findRequiredView(source, R.id.release_date, "field 'release_date'");
    target.releaseDate = finder.castView(view, R.id.release_date, "field 'release_date'");
    view = finder.findRequiredView(source, R.id.salary, "field 'salary'");
    target.salary = finder.castView(view, R.id.salary, "field 'salary'");
  }

  @Override public void unbind(T target) {
    target.jobChanceLinear = null;
    target.companyName = null;
    target.position = null;
    target.releaseDate = null;
    target.salary = null;
  }
}
