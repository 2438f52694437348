/*
 * Binds the job-opportunity edit screen to its layout. bind looks up each required view by id and
 * casts it into the matching TextView field of the target activity. It then attaches debounced
 * click listeners that forward to the activity's sex_need_linear, back and conservation methods.
 * unbind clears only the eleven view fields, and the click listeners stay on their views. bind
 * must run after the layout is set, because every lookup is required and fails if the id is
 * absent.
 */
package com.dranoto.teacher.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh11022_JobChanceUpdateActivity$$ViewBinder<T extends Hh11022_JobChanceUpdateActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup pairs findRequiredView with castView on the same id; the quoted string only labels
   * the field or method in the error raised when a view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_top_title, "field 'text_top_title'");
    target.titleView = finder.castView(view, R.id.text_top_title, "field 'text_top_title'");
    view = finder.findRequiredView(source, R.id.company_name, "field 'company_name'");
    target.companyNameView = finder.castView(view, R.id.company_name, "field 'company_name'");
    view = finder.findRequiredView(source, R.id.company_nature, "field 'company_nature'");
    target.companyNatureView = finder.castView(view, R.id.company_nature, "field 'company_nature'");
    view = finder.findRequiredView(source, R.id.work_address, "field 'work_address'");
    target.workAddressView = finder.castView(view, R.id.work_address, "field 'work_address'");
    view = finder.findRequiredView(source, R.id.sex_need, "field 'sex_need'");
    target.sexNeedView = finder.castView(view, R.id.sex_need, "field 'sex_need'");
    view = finder.findRequiredView(source, R.id.position, "field 'position'");
    target.positionView = finder.castView(view, R.id.position, "field 'position'");
    view = finder.findRequiredView(source, R.id.salary, "field 'salary'");
    target.salaryView = finder.castView(view, R.id.salary, "field 'salary'");
    view = finder.findRequiredView(source, R.id.contact, "field 'contact'");
    target.contactView = finder.castView(view, R.id.contact, "field 'contact'");
    view = finder.findRequiredView(source, R.id.contact_tel, "field 'contact_tel'");
    target.contactTelView = finder.castView(view, R.id.contact_tel, "field 'contact_tel'");
    view = finder.findRequiredView(source, R.id.email, "field 'email'");
    target.emailView = finder.castView(view, R.id.email, "field 'email'");
    view = finder.findRequiredView(source, R.id.own_introduce, "field 'own_introduce'");
    target.ownIntroduceView = finder.castView(view, R.id.own_introduce, "field 'own_introduce'");
    // Click targets are looked up but not stored; the activity reaches them only through the
    // methods these listeners call.
    view = finder.findRequiredView(source, R.id.sex_need_linear, "method 'sex_need_linear'");
    // DebouncingOnClickListener ignores further clicks until the main thread has run its posted
    // re-enable, so a rapid double tap runs doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.sex_need_linear(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.back(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.conservation, "method 'conservation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.conservation(p0);
      }
    });
  }

  /**
   * Mirrors the field assignments in bind one for one, so any new bound field needs a matching
   * null here.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.companyNameView = null;
    target.companyNatureView = null;
    target.workAddressView = null;
    target.sexNeedView = null;
    target.positionView = null;
    target.salaryView = null;
    target.contactView = null;
    target.contactTelView = null;
    target.emailView = null;
    target.ownIntroduceView = null;
  }
}
