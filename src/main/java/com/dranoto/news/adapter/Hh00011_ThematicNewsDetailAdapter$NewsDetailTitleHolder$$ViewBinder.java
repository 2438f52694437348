/*
 * Binds the title holder's date and title text views by id, and clears both references on unbind.
 * Binding fails at once if either id is absent from the inflated title layout.
 */
package com.dranoto.news.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh00011_ThematicNewsDetailAdapter$NewsDetailTitleHolder$$ViewBinder<T extends Hh00011_ThematicNewsDetailAdapter.NewsDetailTitleHolder>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.news_date, "field 'news_date'");
    target.dateView = finder.castView(view, R.id.news_date, "field 'news_date'");
    view = finder.findRequiredView(source, R.id.news_title, "field 'news_title'");
    target.titleView = finder.castView(view, R.id.news_title, "field 'news_title'");
  }

  @Override public void unbind(T target) {
    target.dateView = null;
    target.titleView = null;
  }
}
