/*
 * Connects the search layout to the recruitment search activity. bind looks up five required views
 * by id in source and casts each into its field on target. It also sends clicks on the back and
 * search buttons to target.back and target.search. unbind clears the same five fields so the
 * activity stops holding the views, but the click listeners stay attached to their views.
 */
package com.dranoto.search.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh51013_SearchRecruitActivity$$ViewBinder<T extends Hh51013_SearchRecruitActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout has no view with this id,
    // so every id bound here must exist in the layout the activity inflates.
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.edit_input_keyword, "field 'mEditInputKeyword'");
    target.keywordInput = finder.castView(view, R.id.edit_input_keyword, "field 'mEditInputKeyword'");
    view = finder.findRequiredView(source, R.id.noDataLayout_search, "field 'mNodataView'");
    target.noDataLayout = finder.castView(view, R.id.noDataLayout_search, "field 'mNodataView'");
    view = finder.findRequiredView(source, R.id.search_key, "field 'mSearchKey'");
    target.searchKeyView = finder.castView(view, R.id.search_key, "field 'mSearchKey'");
    view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
    // The anonymous listener reads target when a click arrives, which is why bind takes it as
    // final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.back(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_search, "method 'search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.search(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.refreshLayout = null;
    target.recyclerView = null;
    target.keywordInput = null;
    target.noDataLayout = null;
    target.searchKeyView = null;
  }
}
