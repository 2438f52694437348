/*
 * Stand-in for ThirdShare of the sign-in and share module com.smart.loginsharesdk (on ShareSDK),
 * which no registry serves. Nothing leaves this machine: each share2... call reports, on the main
 * looper, the outcome that the system property dranoto.share.result names ("success", "error" or
 * "cancel"; default "success") to the listener set with setOnShareStatusListener.
 */
package com.smart.loginsharesdk.share;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.sharesdk.framework.Platform;

public class ThirdShare {
    private static final String TAG = "ThirdShare";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnShareStatusListener listener;
    private String title;
    private String text;
    private String url;

    public ThirdShare(Context context) {
    }

    public void setOnShareStatusListener(OnShareStatusListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    // The link under the title (QQ, QZone), the picture and the kinds of share content only shape
    // a real platform's page; nothing here shows one.

    public void setTitleUrl(String titleUrl) {
    }

    public void setImageUrl(String imageUrl) {
    }

    public void setImageType(int imageType) {
    }

    public void setShareType(int shareType) {
    }

    public void share2Wechat() {
        share("Wechat");
    }

    public void share2WechatMoments() {
        share("WechatMoments");
    }

    public void share2QQ() {
        share("QQ");
    }

    public void share2QZone() {
        share("QZone");
    }

    public void share2SinaWeibo(boolean option) {
        share("SinaWeibo");
    }

    private void share(String platformName) {
        final Platform platform = new Platform(platformName);
        final String result = System.getProperty("dranoto.share.result", "success").trim();
        Log.i(TAG, "share to " + platformName + ": " + title + " / " + text + " / " + url + " -> " + result);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if ("error".equals(result)) {
                    listener.shareError(platform);
                } else if ("cancel".equals(result)) {
                    listener.shareCancel(platform);
                } else {
                    listener.shareSuccess(platform);
                }
            }
        });
    }
}
