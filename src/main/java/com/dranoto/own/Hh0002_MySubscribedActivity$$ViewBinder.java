/*
 * Puts the subscription screen's no-data layout, refresh layout, list and title text into the
 * activity's fields, and sends taps on the back image to back(View). unbind clears those four view
 * fields again.
 */
package com.dranoto.own;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh0002_MySubscribedActivity$$ViewBinder<T extends Hh0002_MySubscribedActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each findRequiredView fails with an error naming the quoted label if its id is absent, so
    // the activity's layout must contain all five ids, including image_back.
    View view;
    view = finder.findRequiredView(source, R.id.noDataLayout_home_test, "field 'mNodataView'");
    target.noDataLayout = finder.castView(view, R.id.noDataLayout_home_test, "field 'mNodataView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_hotnews_information, "field 'mSwipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout_hotnews_information, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView_hotnews_information, "field 'mRecyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView_hotnews_information, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.text_top_title, "field 'mTextTopTitle'");
    target.titleText = finder.castView(view, R.id.text_top_title, "field 'mTextTopTitle'");
    view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
    // DebouncingOnClickListener drops a tap that comes right after another, so a quick double tap
    // calls back once; doClick passes the tapped view on to the target's back method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.back(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only view fields are nulled here; the listener set on the back image is left in place.
    target.noDataLayout = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.titleText = null;
  }
}
