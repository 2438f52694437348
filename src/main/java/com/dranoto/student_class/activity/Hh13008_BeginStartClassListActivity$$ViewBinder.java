/*
 * Wires Hh13008_BeginStartClassListActivity to its layout through ButterKnife. bind finds the
 * title text, refresh layout and grid list by id and stores them in the activity's package-visible
 * fields. It also routes clicks on the back image to back. unbind clears the three fields. Each
 * lookup is required, so bind fails with the given description string if an id is missing from the
 * layout or has the wrong view type.
 */
package com.dranoto.student_class.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh13008_BeginStartClassListActivity$$ViewBinder<T extends Hh13008_BeginStartClassListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_top_title, "field 'mTextTopTitle'");
    target.titleText = finder.castView(view, R.id.text_top_title, "field 'mTextTopTitle'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_before_class_vedio_list, "field 'mSwipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout_before_class_vedio_list, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView_before_class_vedio_list, "field 'mRecyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView_before_class_vedio_list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap does not call back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.titleText = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
