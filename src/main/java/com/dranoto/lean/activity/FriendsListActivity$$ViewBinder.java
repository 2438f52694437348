/*
 * Connects FriendsListActivity to its layout: bind looks up four required views by id, casts them
 * into the activity's fields, and routes clicks on the back image to back(). unbind clears those
 * fields so the activity no longer holds those views.
 */
package com.dranoto.lean.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class FriendsListActivity$$ViewBinder<T extends FriendsListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only names the target in the error the finder raises when the view is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.noData_education, "field 'mNodataView'");
    target.noDataView = finder.castView(view, R.id.noData_education, "field 'mNodataView'");
    view = finder.findRequiredView(source, R.id.text_top_title, "field 'mTextTopTitle'");
    target.titleView = finder.castView(view, R.id.text_top_title, "field 'mTextTopTitle'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_friends_list, "field 'mSwipeRefreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.swipeRefreshLayout_friends_list, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView_friends_list, "field 'mRecyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView_friends_list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
    // ButterKnife's DebouncingOnClickListener ignores a click that comes right after another, so a
    // quick double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.noDataView = null;
    target.titleView = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
