/*
 * Connects GoExchangeActivity's views once its layout is inflated. bind looks up the title
 * TextView and the WebView by id, casts them into the target's fields and wires the back image to
 * target.back. unbind clears both fields.
 */
package com.dranoto.own.goexchange;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class GoExchangeActivity$$ViewBinder<T extends com.dranoto.own.goexchange.GoExchangeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_top_title, "field 'mTextTopTitle'");
    target.titleText = finder.castView(view, R.id.text_top_title, "field 'mTextTopTitle'");
    view = finder.findRequiredView(source, R.id.exchange_webview, "field 'mExchangeWebView'");
    target.exchangeWebView = finder.castView(view, R.id.exchange_webview, "field 'mExchangeWebView'");
    view = finder.findRequiredView(source, R.id.image_top_back, "method 'back'");
    // DebouncingOnClickListener ignores repeat clicks until the main thread re-enables it, so a
    // fast double tap calls back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleText = null;
    target.exchangeWebView = null;
  }
}
