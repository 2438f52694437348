/*
 * Shows a web page whose title and address come from the title and jump extras, with a progress
 * dialog until the page finishes loading. The page runs with JavaScript on and 80% text zoom, and
 * after each load an injected script keeps images within the view's width. The back key first
 * walks back through page history. When there is none left, leaving opens the main screen if a
 * token and user id are stored, and the login screen otherwise.
 */
package com.dranoto.own;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dranoto.Hh0001_MainActivity;
import com.dranoto.R;
import com.dranoto.base.BaseActivity;
import com.dranoto.customviews.SFProgrssDialog;
import com.dranoto.login.LoginActivity;
import com.dranoto.utils.SharePrefsUtils;

import java.util.List;

public class WebviewActivity extends BaseActivity{
    private SFProgrssDialog progressDialog;
    @Bind(R.id.exchange_webview) WebView webView;
    @Bind(R.id.text_top_title) TextView titleText;

    @OnClick(R.id.image_top_back) public void back(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        super.onCreate(savedInstanceState);

        titleText.setText(bundle.getString("title"));
        webView.loadUrl(bundle.getString("jump"));
        // Dismissed by myWebClient.onPageFinished.
        progressDialog = SFProgrssDialog.show(this, "请稍后...");

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);// 关键点
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setTextZoom(80);
        /*设置默认编码*/
        webSettings.setDefaultTextEncodingName("utf-8");
        webView.setWebViewClient(new myWebClient());
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_webview;
    }

    @Override
    public void onBackPressed() {
        // Both stored values must be non-empty for the main screen; if either is empty the login
        // screen opens.
        if(!"".equals(SharePrefsUtils.get(this, "user", "token", ""))
                && !"".equals(SharePrefsUtils.get(this, "user", "userId", ""))){
            // 跳回首页
            openActivity(Hh0001_MainActivity.class);
        } else {
            // 跳回登录页
            openActivity(LoginActivity.class);
        }
        // This screen closes in both cases, so it does not stay beneath the screen just opened.
        finish();
    }

    /**
     * Resolves the class to a component first; only if that works does it check whether that
     * component is the base activity of any of up to 10 running tasks. A class that cannot be
     * resolved returns false without querying tasks.
     */
    private boolean isActivityRunning(Class activityClass){
        Intent intent = new Intent(this, activityClass);
        ComponentName cmpName = intent.resolveActivity(getPackageManager());
        boolean flag = false;
        if(cmpName != null){ //说明系统中存在这个activity
            ActivityManager am = (ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(10);//获取运行的栈
            for(ActivityManager.RunningTaskInfo taskInfo : taskInfoList){
                if(taskInfo.baseActivity.equals(cmpName)){ //说明它已经启动了
                    flag = true;
                    break;  //跳出循环，优化效率
                }
            }
        }
        return flag;
    }

    /**
     * 点击返回上一页面而不是退出浏览器
     */

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is consumed only when the page has history; otherwise the default handling runs,
        // which leads to onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public class myWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // After every finished page the script sets each image's max width to 100% and its
            // height to auto, so wide images shrink to the view and keep their proportions.
            super.onPageFinished(view, url);
            //js判断页面图片是否大于webview，如果大于则使图片缩放
            view.loadUrl("javascript:(function(){var objs = document.getElementsByTagName('img'); for(var i=0;i<objs.length;i++)  {var img = objs[i];       img.style.maxWidth = '100%'; img.style.height = 'auto';  }})()");
            progressDialog.dismiss();
        }
    }
}
