/*
 * Fills a NewsHeaderHolder's moreLayout with the required home_news_header_more view as a
 * LinearLayout. A missing id or wrong class makes bind throw, and unbind clears the field.
 */
package com.dranoto.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh00010_HomeListAdapter$NewsHeaderHolder$$ViewBinder<T extends Hh00010_HomeListAdapter.NewsHeaderHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_news_header_more, "field 'home_news_header_more'");
    target.moreLayout = finder.castView(view, R.id.home_news_header_more, "field 'home_news_header_more'");
  }

  @Override public void unbind(T target) {
    target.moreLayout = null;
  }
}
