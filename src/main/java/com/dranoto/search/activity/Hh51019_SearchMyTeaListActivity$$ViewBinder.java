/*
 * Connects the search screen's layout to its activity. bind looks up five views by resource id,
 * casts each one to its field's type and stores it on the target. It then wires the back and
 * search buttons to the activity's back and search methods. unbind clears the five view fields so
 * the activity no longer holds them, but the click listeners stay on their views. Every lookup is
 * required, so bind must run after the layout is in place.
 */
package com.dranoto.search.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh51019_SearchMyTeaListActivity$$ViewBinder<T extends Hh51019_SearchMyTeaListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: a missing id makes findRequiredView fail. The quoted text is used
    // only in the message of that failure or of a failed cast.
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.edit_input_keyword, "field 'mEditInputKeyword'");
    target.editInputKeyword = (EditText) finder.castView(view, R.id.edit_input_keyword, "field 'mEditInputKeyword'");
    view = finder.findRequiredView(source, R.id.noDataLayout_search, "field 'mNodataView'");
    target.noDataLayout = (RelativeLayout) finder.castView(view, R.id.noDataLayout_search, "field 'mNodataView'");
    view = finder.findRequiredView(source, R.id.search_key, "field 'mSearchKey'");
    target.searchKey = (TextView) finder.castView(view, R.id.search_key, "field 'mSearchKey'");
    view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a double tap does not finish the screen or search twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_search, "method 'search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.search(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.editInputKeyword = null;
    target.noDataLayout = null;
    target.searchKey = null;
  }
}
