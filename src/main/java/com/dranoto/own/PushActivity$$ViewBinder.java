/*
 * Binds PushActivity's title text and web view from its layout into the activity's fields and
 * sends taps on the back image to the activity's back method. Unbind clears both fields again.
 */
package com.dranoto.own;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class PushActivity$$ViewBinder<T extends PushActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming this field when the id is absent from the
        // layout, so a layout without these views cannot bind silently.
        view = finder.findRequiredView(source, R.id.text_top_title, "field 'mTextTopTitle'");
        target.textTopTitle = finder.castView(view, R.id.text_top_title, "field 'mTextTopTitle'");
        view = finder.findRequiredView(source, R.id.exchange_webview, "field 'mExchangeWebView'");
        target.exchangeWebView = finder.castView(view, R.id.exchange_webview, "field 'mExchangeWebView'");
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
        // Only the fields are released; the click listener stays attached to the back image.
        target.textTopTitle = null;
        target.exchangeWebView = null;
    }

}
