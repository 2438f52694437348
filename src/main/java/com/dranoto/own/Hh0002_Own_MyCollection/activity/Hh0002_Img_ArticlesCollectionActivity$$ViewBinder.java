/*
 * Attaches the image-and-text collection activity's four view fields to the views with matching
 * ids in the given source, and wires the back image to the activity's back method. bind must run
 * before those fields are used, and unbind resets them to null.
 */
package com.dranoto.own.Hh0002_Own_MyCollection.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh0002_Img_ArticlesCollectionActivity$$ViewBinder<T extends Hh0002_Img_ArticlesCollectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if an id is missing, so all five ids used here must exist in the
    // layout; the quoted string only describes the target of the lookup.
    view = finder.findRequiredView(source, R.id.noDataLayout_home_test, "field 'mNodataView'");
    target.noDataLayout = finder.<RelativeLayout>castView(view, R.id.noDataLayout_home_test, "field 'mNodataView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_hotnews_information, "field 'mSwipeRefreshLayout'");
    target.swipeRefreshLayout = finder.<SwipeRefreshLayout>castView(view, R.id.swipeRefreshLayout_hotnews_information, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView_hotnews_information, "field 'mRecyclerView'");
    target.recyclerView = finder.<RecyclerView>castView(view, R.id.recyclerView_hotnews_information, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.text_top_title, "field 'mTextTopTitle'");
    target.titleView = finder.<TextView>castView(view, R.id.text_top_title, "field 'mTextTopTitle'");
    view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
    // DebouncingOnClickListener ignores repeat clicks that arrive too quickly, so one quick double
    // tap does not call back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.noDataLayout = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.titleView = null;
  }
}
