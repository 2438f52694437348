/*
 * Stand-in for com.avos.avoscloud.PushService (the LeanCloud push service, which no registry
 * serves). Own code, written from its caller (SplashActivity): there is no push server here, so
 * the service only records which activity a push would open.
 */
package com.avos.avoscloud;

import android.app.Activity;
import android.content.Context;

public class PushService {

    private static Class<? extends Activity> defaultPushCallback;

    public static void setDefaultPushCallback(Context context, Class<? extends Activity> callbackActivity) {
        defaultPushCallback = callbackActivity;
    }
}
