/*
 * Stand-in for SharePrefsUtils of Qiniu's PLDroid short-video demo app (not served by any
 * registry): hands on to the app's own com.dranoto.utils.SharePrefsUtils, so PlaybackActivity
 * reads the same stored values that the app writes.
 */
package com.qiniu.pili.droid.shortvideo.demo.utils;

import android.content.Context;

public class SharePrefsUtils {
    public static Object get(Context context, String name, String key, Object defaultValue) {
        return com.dranoto.utils.SharePrefsUtils.get(context, name, key, defaultValue);
    }
}
