/*
 * Binds the student search screen to its layout. bind looks up five required views by id, casts
 * each one to its field's type and stores it in the activity. It then attaches debounced click
 * listeners to the back icon and the search button, which call the activity's back and search
 * methods. unbind clears the five view fields again.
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

public class Hh51017_SearchStuListSchoolActivity$$ViewBinder<T extends Hh51017_SearchStuListSchoolActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that names the quoted description when the id is
    // absent, so the layout must contain every id used here.
    target.swipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'");
    target.keywordEditText = finder.castView((View) finder.findRequiredView(source, R.id.edit_input_keyword, "field 'mEditInputKeyword'"), R.id.edit_input_keyword, "field 'mEditInputKeyword'");
    target.noDataLayout = finder.castView((View) finder.findRequiredView(source, R.id.noDataLayout_search, "field 'mNodataView'"), R.id.noDataLayout_search, "field 'mNodataView'");
    target.searchKeyView = finder.castView((View) finder.findRequiredView(source, R.id.search_key, "field 'mSearchKey'"), R.id.search_key, "field 'mSearchKey'");
    view = (View) finder.findRequiredView(source, R.id.image_back, "method 'back'");
    // DebouncingOnClickListener drops rapid repeated taps, so a quick double tap runs the target
    // method only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.back(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_search, "method 'search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.search(clickedView);
      }
    });
  }

  /**
   * Only the view fields are cleared here; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.keywordEditText = null;
    target.noDataLayout = null;
    target.searchKeyView = null;
  }
}
