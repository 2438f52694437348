/*
 * Binds the activity's views once its layout exists. bind finds each required view by id, casts it
 * to the field's type and stores it on the target, then wires the back image to target.back
 * through a debouncing click listener. unbind nulls the three view fields so the activity stops
 * referencing them; the click listener stays on the view.
 */
package com.dranoto.excellent_articles.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class Hh21001_ExcellentArticlesActivity$$ViewBinder<T extends Hh21001_ExcellentArticlesActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing and castView throws on a type mismatch; the
    // quoted names are used only in those error messages.
    view = finder.findRequiredView(source, R.id.top_title, "field 'mTextTopTitle'");
    target.titleView = (TextView) finder.castView(view, R.id.top_title, "field 'mTextTopTitle'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_excellent_articles, "field 'mSwipeRefreshLayout'");
    target.refreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipeRefreshLayout_excellent_articles, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView_excellent_articles, "field 'mRecyclerView'");
    target.recyclerView = (SwipeMenuRecyclerView) finder.castView(view, R.id.recyclerView_excellent_articles, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
    // The debouncing listener drops a click that comes in while an earlier one is still being
    // handled, so a double tap calls back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.titleView = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
