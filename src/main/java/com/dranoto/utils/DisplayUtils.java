/*
 * Converts dp to pixels, rounded to the nearest: 5dp at density 1.5 is 7.5, and adding 0.5 gives
 * 8.
 */
package com.dranoto.utils;

import android.content.Context;

/**
 * dp 与像素换算
 */
public class DisplayUtils {

    public static int dip2px(Context context, float dipValue) {
        return (int) (dipValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
