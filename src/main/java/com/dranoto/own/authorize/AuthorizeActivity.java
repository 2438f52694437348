/*
 * Shows a portal page in a WebView, passing the user's stored token in the query string, and lets
 * the page's file inputs pick an image from the device. The chrome client sends both the older
 * single-file callbacks and the newer onShowFileChooser to picker intents. Each pending callback
 * waits in a field until onActivityResult delivers the chosen Uri and clears it. A progress dialog
 * is shown while loading and dismissed when a page finishes.
 */
package com.dranoto.own.authorize;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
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

public class AuthorizeActivity extends BaseActivity{
    @Bind(R.id.text_top_title)
    TextView textTopTitle;
    @Bind(R.id.auth_webview)
    WebView authWebView;
    /**
     * Created in onCreate and dismissed by myWebClient.onPageFinished.
     */
    private SFProgrssDialog progressDialog;
    @OnClick(R.id.image_top_back)
    public void back(View view){
        finish();
    }

    /**
     * Pending callback for the single-file path; it is non-null only between startFileChooser and
     * the matching onActivityResult.
     */
    private ValueCallback<Uri> filePathCallback;
    private static final int REQUEST_CODE_FILE_CHOOSER = 1;

    /**
     * Pending callback for the onShowFileChooser path, which expects an array of Uris.
     */
    public ValueCallback<Uri[]> filePathCallbackMulti;
    public static final int REQUEST_CODE_FILE_CHOOSER_MULTI = 2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // textTopTitle and authWebView are used right after this call, so they must already be
        // bound when super.onCreate returns.
        super.onCreate(savedInstanceState);
        textTopTitle.setText("实名认证");
        // Uri.encode escapes reserved characters so the token cannot break the query, e.g. "a b&c"
        // becomes "a%20b%26c"; with no stored token the URL ends in "?token=".
        String token = (String) SharePrefsUtils.get(this,"user","token","");
        authWebView.loadUrl(Api.PORTAL_INDEX_URL + "?token="+Uri.encode(token));
        progressDialog = SFProgrssDialog.show(this,"请稍后...");

        authWebView.getSettings().setJavaScriptEnabled(true);
        authWebView.setWebViewClient(new myWebClient());

        // Routes the page's file inputs to an image picker
        authWebView.setWebChromeClient(new WebChromeClient() {
            // These overloads are not overrides; older WebView versions call them by their
            // signatures, and each ignores the accept type and capture.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                startFileChooser(uploadMsg);
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                startFileChooser(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                startFileChooser(uploadMsg);
            }

            // Returning true tells the WebView this activity now owns the callback;
            // fileChooserParams are ignored, so the picker always offers images.
            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> filePathCallback,
                    WebChromeClient.FileChooserParams fileChooserParams) {
                startFileChooserMulti(filePathCallback);
                return true;
            }

        });
    }


    /**
     * The stored callback is answered in onActivityResult under REQUEST_CODE_FILE_CHOOSER.
     */
    private void startFileChooser(ValueCallback<Uri> filePathCallback) {
        this.filePathCallback = filePathCallback;
        Intent chooseFileIntent = new Intent(Intent.ACTION_GET_CONTENT);
        chooseFileIntent.addCategory(Intent.CATEGORY_OPENABLE);
        chooseFileIntent.setType("image/*");
        startActivityForResult(Intent.createChooser(chooseFileIntent, "选择证件照"), REQUEST_CODE_FILE_CHOOSER);
    }

    private void startFileChooserMulti(ValueCallback<Uri[]> filePathCallbackMulti) {
        this.filePathCallbackMulti = filePathCallbackMulti;
        Intent chooseFileIntent = new Intent(Intent.ACTION_GET_CONTENT);
        chooseFileIntent.addCategory(Intent.CATEGORY_OPENABLE);
        chooseFileIntent.setType("image/*");
        // Builds the chooser by hand, wrapping the content intent as EXTRA_INTENT, and answers
        // under REQUEST_CODE_FILE_CHOOSER_MULTI.
        Intent intent = new Intent(Intent.ACTION_CHOOSER);
        intent.putExtra(Intent.EXTRA_INTENT, chooseFileIntent);
        intent.putExtra(Intent.EXTRA_TITLE, "选择证件照");
        startActivityForResult(intent, REQUEST_CODE_FILE_CHOOSER_MULTI);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == REQUEST_CODE_FILE_CHOOSER) {
            // Nothing is pending, so there is no one to answer.
            if (null == filePathCallback) {
                return;
            }
            // A cancel or a missing intent gives null, which is still delivered so the page gets
            // an answer.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            filePathCallback.onReceiveValue(result);
            // Clearing the field stops a later result from reaching a callback that was already
            // answered.
            filePathCallback = null;
        } else if (requestCode == REQUEST_CODE_FILE_CHOOSER_MULTI) {
            if (null == filePathCallbackMulti) {
                return;
            }
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            // A picked Uri becomes a one-element array, and a cancel sends an empty array instead
            // of null.
            if(result != null){
                filePathCallbackMulti.onReceiveValue(new Uri[]{result});
            }else{
                filePathCallbackMulti.onReceiveValue(new Uri[0]);
            }
            filePathCallbackMulti = null;
        }
    }


    public class myWebClient extends WebViewClient{
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs for every page that finishes, including later navigations.
            progressDialog.dismiss();
        }

    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_authorize;
    }
}
