/*
 * Binds the life teacher list fragment to its layout. It fills the recycler view and the two tab
 * fields, wires tab clicks to benefitMonth and benefitAll, and nulls the three fields again on
 * unbind.
 */
package com.dranoto.student.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh13001_LifeTeacherListFragment$$ViewBinder<T extends com.dranoto.student.fragment.Hh13001_LifeTeacherListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when an id is not found, so a layout missing any of these views
    // fails during bind instead of leaving a field null.
    view = finder.findRequiredView(source, R.id.recyclerView_all, "field 'mRecyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView_all, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.benefit_month, "field 'benefitMonth' and method 'benefitMonth'");
    target.benefitMonthText = finder.castView(view, R.id.benefit_month, "field 'benefitMonth'");
    // The debouncing listener ignores a tap that comes before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.benefitMonth(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.benefit_all, "field 'benefitAll' and method 'benefitAll'");
    target.benefitAllText = finder.castView(view, R.id.benefit_all, "field 'benefitAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.benefitAll(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields releases the fragment's hold on views that are being destroyed.
    target.recyclerView = null;
    target.benefitMonthText = null;
    target.benefitAllText = null;
  }
}
