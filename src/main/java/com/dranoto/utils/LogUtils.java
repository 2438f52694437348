/*
 * Thin wrappers over android.util.Log. String.valueOf turns a null message into the text "null"
 * instead of passing null on.
 */
package com.dranoto.utils;

import android.util.Log;

/**
 * 日志工具：i/e 写入 Android 日志，单参数形式使用默认 TAG
 */
public class LogUtils {

    public static final String TAG = "dranoto";

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
