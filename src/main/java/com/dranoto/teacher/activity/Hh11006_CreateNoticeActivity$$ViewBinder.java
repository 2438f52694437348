/*
 * Butter Knife binder for the notice screen: bind stores the title and notice-content views in the
 * activity's fields. It forwards clicks on the back and save views to back and conservation, with
 * debouncing so a rapid double tap fires once. unbind clears the two fields but leaves the click
 * listeners in place.
 */
package com.dranoto.teacher.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh11006_CreateNoticeActivity$$ViewBinder<T extends Hh11006_CreateNoticeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_top_title, "field 'text_top_title'");
    target.topTitle = finder.castView(view, R.id.text_top_title, "field 'text_top_title'");
    // A layout without notice_content fails here, before any click wiring below runs.
    view = finder.findRequiredView(source, R.id.notice_content, "field 'notice_content'");
    target.noticeContent = finder.castView(view, R.id.notice_content, "field 'notice_content'");
    view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.back(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.conservation, "method 'conservation'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.conservation(clicked);
        }
      });
  }

  @Override public void unbind(T target) {
    target.topTitle = null;
    target.noticeContent = null;
  }
}
