/*
 * Copies three views out of the inflated layout into the industry-media fragment's package-private
 * fields, matching each by resource id and casting it to the field's type; findRequiredView fails
 * with the quoted description when an id is absent. The fragment's onViewCreated dereferences all
 * three fields, so bind has to have run by then, and unbind nulls the same three fields.
 */
package com.dranoto.news.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh0005_IndustryMediaFragment$$ViewBinder<T extends Hh0005_IndustryMediaFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.noDataLayout_home_industry_media, "field 'mNodataView'");
    target.noDataLayout = finder.castView(view, R.id.noDataLayout_home_industry_media, "field 'mNodataView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_industry_media_information, "field 'mSwipeRefreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.swipeRefreshLayout_industry_media_information, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView_industry_media_information, "field 'mRecyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView_industry_media_information, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.noDataLayout = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
