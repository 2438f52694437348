/*
 * Wires Hh0002_PreviousClassCollectionActivity to its views: bind finds the title text,
 * swipe-refresh layout and recycler view by id, casts each into the matching field of the target,
 * and sends clicks on the back image to target.back; unbind clears those three fields.
 */
package com.dranoto.own.Hh0002_Own_MyCollection.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh0002_PreviousClassCollectionActivity$$ViewBinder<T extends Hh0002_PreviousClassCollectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing rather than returning null, and the quoted
    // description only names the member in that error.
    view = finder.findRequiredView(source, R.id.text_top_title, "field 'mTextTopTitle'");
    target.titleView = finder.castView(view, R.id.text_top_title, "field 'mTextTopTitle'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_before_class_vedio_list, "field 'mSwipeRefreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.swipeRefreshLayout_before_class_vedio_list, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView_before_class_vedio_list, "field 'mRecyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView_before_class_vedio_list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a fast double tap on back calls
    // target.back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The back image keeps its click listener; only the field references are set to null.
    target.titleView = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
