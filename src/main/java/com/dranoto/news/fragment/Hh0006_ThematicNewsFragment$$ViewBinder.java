/*
 * Connects the fragment's three view fields to the views with matching ids in its inflated layout,
 * and clears them again. bind looks each view up as required and casts it to the field's type;
 * unbind sets the same fields back to null so the fragment no longer holds the views.
 */
package com.dranoto.news.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh0006_ThematicNewsFragment$$ViewBinder<T extends Hh0006_ThematicNewsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted text names the
    // field in that failure's message.
    view = finder.findRequiredView(source, R.id.noDataLayout_thematic_news, "field 'noDataLayout'");
    target.noDataLayout = finder.castView(view, R.id.noDataLayout_thematic_news, "field 'noDataLayout'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_thematic_news, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.swipeRefreshLayout_thematic_news, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView_thematic_news, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView_thematic_news, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.noDataLayout = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
