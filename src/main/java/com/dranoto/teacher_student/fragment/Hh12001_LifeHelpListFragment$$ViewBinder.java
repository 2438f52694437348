/*
 * Finds the recycler view and the month and all tab text views in the inflated view, and stores
 * them in the fragment's recyclerView, monthTab and allTab fields. Clicks on the two tabs are
 * routed to benefitMonth and benefitAll. unbind clears the three fields but leaves the click
 * listeners attached to the views.
 */
package com.dranoto.teacher_student.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh12001_LifeHelpListFragment$$ViewBinder<T extends com.dranoto.teacher_student.fragment.Hh12001_LifeHelpListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView_all, "field 'mRecyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView_all, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.benefit_month, "field 'benefitMonth' and method 'benefitMonth'");
    target.monthTab = finder.castView(view, R.id.benefit_month, "field 'benefitMonth'");
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap on a tab runs its handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.benefitMonth(v);
      }
    });
    view = finder.findRequiredView(source, R.id.benefit_all, "field 'benefitAll' and method 'benefitAll'");
    target.allTab = finder.castView(view, R.id.benefit_all, "field 'benefitAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.benefitAll(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.monthTab = null;
    target.allTab = null;
  }
}
