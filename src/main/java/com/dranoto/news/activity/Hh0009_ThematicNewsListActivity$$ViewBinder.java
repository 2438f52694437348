/*
 * Binds the activity's swipe-refresh layout, list and title views to its fields by resource id,
 * and routes clicks on the back image to the activity's back method through a debouncing listener.
 * bind has to run before the activity touches those fields. unbind sets the same three fields back
 * to null.
 */
package com.dranoto.news.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh0009_ThematicNewsListActivity$$ViewBinder<T extends Hh0009_ThematicNewsListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_thematicnews_information, "field 'mSwipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout_thematicnews_information, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView_thematicnews_information, "field 'mRecyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView_thematicnews_information, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.top_title, "field 'mTextTopTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'mTextTopTitle'");
    // The back image is looked up only so a listener can be attached to it. It is never stored in
    // a field, which is why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.news_image_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.back(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.topTitle = null;
  }
}
