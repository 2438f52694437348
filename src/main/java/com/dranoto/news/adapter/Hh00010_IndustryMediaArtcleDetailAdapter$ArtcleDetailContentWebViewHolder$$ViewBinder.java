/*
 * Binds the single WebView of the article content row to the holder's webView field by id,
 * requiring it to exist, and clears it on unbind.
 */
package com.dranoto.news.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dranoto.R;

public class Hh00010_IndustryMediaArtcleDetailAdapter$ArtcleDetailContentWebViewHolder$$ViewBinder<T extends Hh00010_IndustryMediaArtcleDetailAdapter.ArtcleDetailContentWebViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.news_detail_webview, "field 'mExchangeWebView'");
    target.webView = finder.castView(view, R.id.news_detail_webview, "field 'mExchangeWebView'");
  }

  @Override public void unbind(T target) {
    target.webView = null;
  }
}
