/*
 * Connects the web screen's title text and web view to its fields and the top back image to back,
 * and nulls the two fields on unbind. Each id is required, so a layout that lacks one fails during
 * bind.
 */
package com.dranoto.own;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class WebviewActivity$$ViewBinder<T extends WebviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_top_title, "field 'mTextTopTitle'");
    target.titleText = finder.castView(view, R.id.text_top_title, "field 'mTextTopTitle'");
    view = finder.findRequiredView(source, R.id.exchange_webview, "field 'mExchangeWebView'");
    target.webView = finder.castView(view, R.id.exchange_webview, "field 'mExchangeWebView'");
    view = finder.findRequiredView(source, R.id.image_top_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View clickedView
      ) {
        target.back(clickedView);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listener is left on its view.
   */
  @Override public void unbind(T target) {
    target.titleText = null;
    target.webView = null;
  }
}
