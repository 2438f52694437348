/*
 * Binds the fragment's two views. bind looks up the swipe layout and the recycler view by id in
 * source, and ButterKnife throws if either is missing. It then casts each view into the target's
 * fields.
 */
package com.dranoto.news.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh0003_NewsHomeFragment$$ViewBinder<T extends Hh0003_NewsHomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.swipeRefreshLayout_news_information, "field 'mSwipeRefreshLayout'");
    target.refreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipeRefreshLayout_news_information, "field 'mSwipeRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.recyclerView_news_information, "field 'mRecyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView_news_information, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Unbinding sets both fields to null, so the fragment stops holding the destroyed views. Code
    // that touches refreshLayout after this must allow for null.
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
