/*
 * Wires the history-notice activity's views from its layout. bind looks up three required views by
 * id, casts them into the activity's fields and routes clicks on the back image to back(). unbind
 * clears those fields.
 */
package com.dranoto.teacher.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh11009_HistoryNoticeActivity$$ViewBinder<T extends Hh11009_HistoryNoticeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Required lookups fail with an error that includes the given description if the layout lacks
    // the id.
    view = finder.findRequiredView(source, R.id.text_top_title, "field 'mTextTopTitle'");
    target.topTitleText = finder.castView(view, R.id.text_top_title, "field 'mTextTopTitle'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_history_notice, "field 'mSwipeRefreshLayout'");
    target.noticeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout_history_notice, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView_history_notice, "field 'mRecyclerView'");
    target.noticeRecyclerView = finder.castView(view, R.id.recyclerView_history_notice, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
    // The debouncing listener drops clicks that fire in rapid succession, so one burst of taps
    // runs back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.back(clickedView);
      }
    });
  }

  /**
   * Only the three view fields are nulled; the listener set on the back view in bind is left in
   * place.
   */
  @Override public void unbind(T target) {
    target.topTitleText = null;
    target.noticeRefreshLayout = null;
    target.noticeRecyclerView = null;
  }
}
