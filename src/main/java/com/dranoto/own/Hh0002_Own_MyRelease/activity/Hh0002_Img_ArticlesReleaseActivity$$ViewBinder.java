/*
 * Connects the activity's four view fields to their layout views by id and sends clicks on the
 * back image to its back method; unbind later clears those fields. The quoted strings are only
 * labels passed to the finder for its messages.
 */
package com.dranoto.own.Hh0002_Own_MyRelease.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh0002_Img_ArticlesReleaseActivity$$ViewBinder<T extends Hh0002_Img_ArticlesReleaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id goes through findRequiredView, so each of these views must exist in source; castView
    // then gives it the field's type.
    view = finder.findRequiredView(source, R.id.noDataLayout_home_test, "field 'mNodataView'");
    target.noDataLayout = finder.castView(view, R.id.noDataLayout_home_test, "field 'mNodataView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_hotnews_information, "field 'mSwipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout_hotnews_information, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView_hotnews_information, "field 'mRecyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView_hotnews_information, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.text_top_title, "field 'mTextTopTitle'");
    target.titleText = finder.castView(view, R.id.text_top_title, "field 'mTextTopTitle'");
    view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
    // DebouncingOnClickListener lets only the first of closely spaced clicks through to doClick,
    // so rapid taps call back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.back(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the bound fields are nulled here; the back listener set in bind stays on the view.
    target.noDataLayout = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.titleText = null;
  }
}
