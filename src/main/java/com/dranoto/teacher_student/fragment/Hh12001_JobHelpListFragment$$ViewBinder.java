/*
 * Binds the fragment's list and its two tab views to fields, and routes taps on each tab to the
 * fragment method of the same name. Taps go through DebouncingOnClickListener, which drops repeat
 * clicks that arrive in quick succession. unbind nulls the three fields again.
 */
package com.dranoto.teacher_student.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh12001_JobHelpListFragment$$ViewBinder<T extends Hh12001_JobHelpListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView_all, "field 'mRecyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView_all, "field 'mRecyclerView'");
    // This id serves two purposes, the field and the click method, which is why the label names
    // both.
    view = finder.findRequiredView(source, R.id.benefit_month, "field 'benefitMonth' and method 'benefitMonth'");
    target.benefitMonthView = finder.castView(view, R.id.benefit_month, "field 'benefitMonth'");
    // Clicks are forwarded with the tapped view to benefitMonth on the same target bound here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.benefitMonth(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.benefit_all, "field 'benefitAll' and method 'benefitAll'");
    target.benefitAllView = finder.castView(view, R.id.benefit_all, "field 'benefitAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.benefitAll(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners stay attached to the views.
    target.recyclerView = null;
    target.benefitMonthView = null;
    target.benefitAllView = null;
  }
}
