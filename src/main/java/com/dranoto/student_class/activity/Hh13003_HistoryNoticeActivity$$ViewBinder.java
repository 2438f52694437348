/*
 * Connects the history-notice screen to its layout: bind looks up the title text, the
 * swipe-refresh container and the list by id inside source, casts each into the matching field of
 * target, and hooks the back image to target.back; unbind clears the three view fields afterwards.
 */
package com.dranoto.student_class.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh13003_HistoryNoticeActivity$$ViewBinder<T extends Hh13003_HistoryNoticeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Every lookup below goes through findRequiredView, which fails with the quoted description
    // when the id is absent, so all four ids must exist in the layout being bound.
    View view;
    view = finder.findRequiredView(source, R.id.text_top_title, "field 'mTextTopTitle'");
    target.textTopTitle = finder.castView(view, R.id.text_top_title, "field 'mTextTopTitle'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_history_notice, "field 'mSwipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout_history_notice, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView_history_notice, "field 'mRecyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView_history_notice, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
    // The debouncing listener filters taps arriving in quick succession, so rapid taps on back are
    // not all forwarded.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.back(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared; the click listener set on image_back stays on that view.
    target.textTopTitle = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
