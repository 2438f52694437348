/*
 * Connects the five view fields of the collection adapter's row holder to views found by id, and
 * clears them in unbind. Each lookup requires the id to be present under source, and each cast
 * requires the view to match the field's declared type, a LinearLayout or a TextView.
 */
package com.dranoto.square.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh31007_MyCollectionAdapter$RecruitInformationHolder$$ViewBinder<T extends Hh31007_MyCollectionAdapter.RecruitInformationHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with an error quoting the field description passed
    // here.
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
   * Nulling the fields drops the holder's references to the row views, so they are not held after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.jobLinear = null;
    target.companyName = null;
    target.position = null;
    target.releaseDate = null;
    target.salary = null;
  }
}
