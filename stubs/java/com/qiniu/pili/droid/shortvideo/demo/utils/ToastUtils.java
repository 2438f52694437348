/*
 * Stand-in for ToastUtils of Qiniu's PLDroid short-video demo app (not served by any registry):
 * shows a short toast.
 */
package com.qiniu.pili.droid.shortvideo.demo.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void s(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
