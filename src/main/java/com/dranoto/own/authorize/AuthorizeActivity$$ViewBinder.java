/*
 * Fills in AuthorizeActivity's view fields and click handling. bind looks up the title text view
 * and the web view by id and stores them on the target, then attaches a debounced click listener
 * to the back image that calls target.back. unbind clears the two fields, while the click listener
 * stays on its view.
 */
package com.dranoto.own.authorize;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class AuthorizeActivity$$ViewBinder<T extends AuthorizeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_top_title, "field 'mTextTopTitle'");
    target.textTopTitle = finder.castView(view, R.id.text_top_title, "field 'mTextTopTitle'");
    view = finder.findRequiredView(source, R.id.auth_webview, "field 'mAuthWebView'");
    target.authWebView = finder.castView(view, R.id.auth_webview, "field 'mAuthWebView'");
    // The back image is looked up only to attach the listener, so no field holds it and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.image_top_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.textTopTitle = null;
    target.authWebView = null;
  }
}
