/*
 * Reads the screen's current width and height in pixels from the context's display metrics.
 */
package com.dranoto.utils;

import android.content.Context;

/**
 * 屏幕尺寸（像素）
 */
public class DensityUtils {

    public static int screenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int screenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
