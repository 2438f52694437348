/*
 * Binds the empty-state layout, the swipe-refresh container and the list of the news collection
 * fragment: bind finds each id in the fragment's view, stops with an error when one is absent, and
 * casts it to the field's type. unbind sets the three fields back to null, so any code that reads
 * them afterwards gets null.
 */
package com.dranoto.own.Hh0002_Own_MyCollection.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh0002_NewsCollectionFragment$$ViewBinder<T extends Hh0002_NewsCollectionFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.noDataLayout_home_test, "field 'mNodataView'");
    target.noDataLayout = finder.castView(view, R.id.noDataLayout_home_test, "field 'mNodataView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_hotnews_information, "field 'mSwipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout_hotnews_information, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView_hotnews_information, "field 'mRecyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView_hotnews_information, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.noDataLayout = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
