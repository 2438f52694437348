/*
 * Connects the study help fragment to its layout. It looks up the list and the two benefit tabs by
 * id, casts them into the fragment's fields, and routes a click on each tab to the matching
 * fragment method. Unbinding sets the three view fields back to null.
 */
package com.dranoto.teacher_student.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh12001_StudyHelpListFragment$$ViewBinder<T extends Hh12001_StudyHelpListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView_all, "field 'mRecyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView_all, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.benefit_month, "field 'benefitMonth' and method 'benefitMonth'");
    target.monthBenefitButton = (TextView) finder.castView(view, R.id.benefit_month, "field 'benefitMonth'");
    // DebouncingOnClickListener ignores a click that follows another too closely, so a double tap
    // calls benefitMonth once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.benefitMonth(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.benefit_all, "field 'benefitAll' and method 'benefitAll'");
    target.allBenefitButton = (TextView) finder.castView(view, R.id.benefit_all, "field 'benefitAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.benefitAll(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.monthBenefitButton = null;
    target.allBenefitButton = null;
  }
}
