/*
 * Binds the search screen's views to the activity for the ButterKnife library. The bind method
 * looks up five required views by id and stores each in a field of the target, then attaches
 * debounced click handlers that forward the back and search buttons to the target's back and
 * search methods. unbind undoes only the field assignments.
 */
package com.dranoto.search.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh51011_SearchNewsActivity$$ViewBinder<T extends Hh51011_SearchNewsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.edit_input_keyword, "field 'mEditInputKeyword'");
    target.editInputKeyword = finder.castView(view, R.id.edit_input_keyword, "field 'mEditInputKeyword'");
    view = finder.findRequiredView(source, R.id.noDataLayout_search, "field 'mNodataView'");
    target.noDataLayout = finder.castView(view, R.id.noDataLayout_search, "field 'mNodataView'");
    view = finder.findRequiredView(source, R.id.search_key, "field 'mSearchKey'");
    target.searchKey = finder.castView(view, R.id.search_key, "field 'mSearchKey'");
    // Each handler holds the final target passed in, so the click calls reach the same activity
    // instance that was bound.
    view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.back(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_search, "method 'search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.search(v);
      }
    });
  }

  /**
   * Only the five view fields are cleared; the two click listeners attached in bind stay on their
   * views.
   */
  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.editInputKeyword = null;
    target.noDataLayout = null;
    target.searchKey = null;
  }
}
