/*
 * Looks up the single required WebView by its id for the article-content holder and releases it on
 * unbind; the quoted description only labels the field if the lookup fails.
 */
package com.dranoto.news.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh00011_ThematicNewsDetailAdapter$NewsDetailContentWebViewHolder$$ViewBinder<T extends Hh00011_ThematicNewsDetailAdapter.NewsDetailContentWebViewHolder>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.news_detail_webview, "field 'mExchangeWebView'");
    target.webView = finder.castView(view, R.id.news_detail_webview, "field 'mExchangeWebView'");
  }

  @Override public void unbind(T target) {
    target.webView = null;
  }
}
