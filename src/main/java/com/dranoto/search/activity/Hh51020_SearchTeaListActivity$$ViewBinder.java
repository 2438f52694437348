/*
 * Binds the search-teacher screen's views and click handlers for ButterKnife. bind looks up each
 * view in source by id, casts it and stores it in the target activity's field. It also attaches
 * debounced click listeners that call the activity's edit_input_keyword, back and search methods.
 * unbind clears only the six view fields, so the activity must not touch them after it runs.
 */
package com.dranoto.search.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh51020_SearchTeaListActivity$$ViewBinder<T extends Hh51020_SearchTeaListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView is the required form of lookup; the quoted description names the field or
    // method in its error if the id is absent from source.
    target.teaListFrameLayout = (FrameLayout)finder.castView((View)finder.findRequiredView(source, R.id.tea_list_framelayout, "field 'tea_list_framelayout'"), R.id.tea_list_framelayout, "field 'tea_list_framelayout'");


    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView
        (source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'"), R.id
        .swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source,
        R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'");
    View view;
    // This view is looked up once and used twice: it is cast into editInputKeyword and given a
    // listener that opens the category picker.
    view = (View) finder.findRequiredView(source, R.id.edit_input_keyword, "field 'mEditInputKeyword' and method 'edit_input_keyword'");
    target.editInputKeyword = (TextView) finder.castView(view, R.id.edit_input_keyword, "field 'mEditInputKeyword'");
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous one
    // has been handled, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.edit_input_keyword(v);
      }
    });
    target.noDataLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.noDataLayout_search, "field 'mNodataView'"), R.id.noDataLayout_search, "field 'mNodataView'");
    target.searchKey = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.search_key, "field 'mSearchKey'"), R.id.search_key, "field 'mSearchKey'");
    // The back and search buttons get listeners only; no field holds them, so unbind has nothing
    // to clear for them.
    view = (View) finder.findRequiredView(source, R.id.image_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_search, "method 'search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.search(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.teaListFrameLayout = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.editInputKeyword = null;
    target.noDataLayout = null;
    target.searchKey = null;
  }
}
