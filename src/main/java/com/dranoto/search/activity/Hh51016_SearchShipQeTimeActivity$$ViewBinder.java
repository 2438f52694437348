/*
 * Connects the question search screen's layout views to its fields and click handlers. bind finds
 * each view by id, casts it and stores it on the activity, then sets click listeners on the back
 * and search buttons that call the activity's back and search methods. unbind clears the stored
 * views. bind has to run before the activity touches any of these fields.
 */
package com.dranoto.search.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh51016_SearchShipQeTimeActivity$$ViewBinder<T extends Hh51016_SearchShipQeTimeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not found in the source; the quoted text only labels
    // the target in that error.
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.edit_input_keyword, "field 'mEditInputKeyword'");
    target.keywordInput = finder.castView(view, R.id.edit_input_keyword, "field 'mEditInputKeyword'");
    view = finder.findRequiredView(source, R.id.noDataLayout_search, "field 'mNodataView'");
    target.noDataLayout = finder.castView(view, R.id.noDataLayout_search, "field 'mNodataView'");
    view = finder.findRequiredView(source, R.id.search_key, "field 'mSearchKey'");
    target.searchKeyText = finder.castView(view, R.id.search_key, "field 'mSearchKey'");
    view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
    // The debouncing listener filters out rapid repeat taps on the button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.back(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_search, "method 'search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.search(clicked);
      }
    });
  }

  /**
   * The click listeners are not removed; only the five field references are dropped.
   */
  @Override public void unbind(T target) {
    target.refreshLayout = null;
    target.recyclerView = null;
    target.keywordInput = null;
    target.noDataLayout = null;
    target.searchKeyText = null;
  }
}
