/*
 * Attaches an activity's view fields and click handler to its layout, as a ButterKnife view
 * binder. bind looks up four required views by id and casts each into the matching field on the
 * target. It then hooks the back image to the target's back method. unbind sets the same four
 * fields to null so the views are not held past the binding.
 */
package com.dranoto.search.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class Hh51007_ExcellentArticlesActivity$$ViewBinder<T extends Hh51007_ExcellentArticlesActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is fetched with findRequiredView and then castView, so a layout that lacks an id, or
   * has a view of the wrong type, fails here rather than leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.topTitle = finder.castView((View) finder.findRequiredView(source, R.id.top_title, "field 'mTextTopTitle'"), R.id.top_title, "field 'mTextTopTitle'");
    target.swipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout_excellent_articles, "field 'mSwipeRefreshLayout'"), R.id.swipeRefreshLayout_excellent_articles, "field 'mSwipeRefreshLayout'");
    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView_excellent_articles, "field 'mRecyclerView'"), R.id.recyclerView_excellent_articles, "field 'mRecyclerView'");
    target.linearHomeAdd = finder.castView((View) finder.findRequiredView(source, R.id.linear_home_add, "field 'linear_home_add'"), R.id.linear_home_add, "field 'linear_home_add'");
    View view;
    view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
    // DebouncingOnClickListener drops a tap that comes straight after another, so a double tap on
    // the back image reaches back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.back(v);
      }
    });
  }

  /**
   * Only the four fields are cleared; the click listener stays on the back view itself.
   */
  @Override public void unbind(T target) {
    target.topTitle = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.linearHomeAdd = null;
  }
}
