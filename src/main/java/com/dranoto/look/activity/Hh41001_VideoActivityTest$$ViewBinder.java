/*
 * Binds a Hh41001_VideoActivityTest to its views. bind finds the title text, refresh layout and
 * swipe-menu recycler view by id, casts each one and assigns it to the activity's fields. It also
 * attaches a debounced click listener on the back image that calls back(view). unbind nulls the
 * three view fields but leaves the listener attached.
 */
package com.dranoto.look.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class Hh41001_VideoActivityTest$$ViewBinder<T extends com.dranoto.look.activity.Hh41001_VideoActivityTest> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.titleText = finder.castView((View) finder.findRequiredView(source, R.id.top_title, "field 'mTextTopTitle'"), R.id.top_title, "field 'mTextTopTitle'");
    target.refreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout_excellent_articles, "field 'mSwipeRefreshLayout'"), R.id.swipeRefreshLayout_excellent_articles, "field 'mSwipeRefreshLayout'");
    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView_excellent_articles, "field 'mRecyclerView'"), R.id.recyclerView_excellent_articles, "field 'mRecyclerView'");
    View view;
    view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
    // DebouncingOnClickListener sends the tap through doClick before the activity's back method
    // sees it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.titleText = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
