/*
 * Connects the header holder to its row: bind requires the view with the webview id and casts it
 * into webView, and unbind clears that field again.
 */
package com.dranoto.own;

import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class NewsDetailAdapter$HeaderHolder$$ViewBinder<T extends NewsDetailAdapter.HeaderHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.news_detail_webview, "field 'mExchangeWebView'");
    target.webView = finder.castView(view, R.id.news_detail_webview, "field 'mExchangeWebView'");
  }

  @Override
  public void unbind(T target) {
    target.webView = null;
  }
}
