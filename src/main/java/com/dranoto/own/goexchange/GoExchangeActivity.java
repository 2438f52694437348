/*
 * Shows an exchange page in a WebView, with the saved user token appended to the URL as a query
 * parameter. onCreate sets the title, starts the load and shows a progress dialog, then turns on
 * JavaScript and installs the client. The client's onPageFinished closes that dialog, so the
 * progressDialog field ties onCreate and the client together.
 */
package com.dranoto.own.goexchange;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dranoto.R;
import com.dranoto.base.BaseActivity;
import com.dranoto.customviews.SFProgrssDialog;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;

public class GoExchangeActivity extends BaseActivity {

    @Bind(R.id.text_top_title)
    TextView titleText;
    @Bind(R.id.exchange_webview)
    WebView exchangeWebView;
    private SFProgrssDialog progressDialog;

    @OnClick(R.id.image_top_back)
    public void back(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleText.setText("兑换");

        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        exchangeWebView.loadUrl(Api.PORTAL_EARN_URL + "?token=" + token);
        // The dialog is created after loadUrl is issued. myWebClient needs it to be non-null when
        // onPageFinished fires, and that holds because the client is installed only after this
        // line.
        progressDialog = SFProgrssDialog.show(this, "请稍后...");
        WebSettings webSettings = exchangeWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        exchangeWebView.setWebViewClient(new myWebClient());
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_go_exchange;
    }

    public class myWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // This runs for each page that finishes loading, not only the first, so dismiss can
            // run again after the dialog has already closed.
            progressDialog.dismiss();
        }
    }

}
