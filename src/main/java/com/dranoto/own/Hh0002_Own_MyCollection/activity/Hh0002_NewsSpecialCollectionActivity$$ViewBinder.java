/*
 * Binds the no-data view, refresh layout, list and title of the special-news collection screen to
 * the activity's fields, and sends back-image clicks to its back method. unbind clears the four
 * fields.
 */
package com.dranoto.own.Hh0002_Own_MyCollection.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh0002_NewsSpecialCollectionActivity$$ViewBinder<T extends Hh0002_NewsSpecialCollectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with an error quoting its description if the layout lacks the id. Binding
    // stops there rather than leaving a field null.
    view = finder.findRequiredView(source, R.id.noDataLayout_home_test, "field 'mNodataView'");
    target.noDataLayout = finder.castView(view, R.id.noDataLayout_home_test, "field 'mNodataView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_hotnews_information, "field 'mSwipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout_hotnews_information, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView_hotnews_information, "field 'mRecyclerView'");
    target.specialRecyclerView = finder.castView(view, R.id.recyclerView_hotnews_information, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.text_top_title, "field 'mTextTopTitle'");
    target.titleText = finder.castView(view, R.id.text_top_title, "field 'mTextTopTitle'");
    view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
    // Repeated clicks arriving before the first is handled are dropped, so finish() runs once per
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The click listener set in bind stays on the back view; only the fields are nulled.
    target.noDataLayout = null;
    target.swipeRefreshLayout = null;
    target.specialRecyclerView = null;
    target.titleText = null;
  }
}
