/*
 * Styles a TextView as a level badge: the level number in white on a rounded rectangle whose fill
 * comes from LEVEL_COLORS by the level's band of ten.
 */
package com.dranoto.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

/**
 * 用户等级标签：显示等级数字，底色随等级段变化（1-10 绿、11-20 蓝、21-30 紫、31 起橙）
 */
public class FunctionUtile {

    private static final int[] LEVEL_COLORS = {
            Color.rgb(0x4C, 0xAF, 0x50),
            Color.rgb(0x21, 0x96, 0xF3),
            Color.rgb(0x9C, 0x27, 0xB0),
            Color.rgb(0xFF, 0x98, 0x00)
    };

    public static void setLevel(Context context, TextView levelView, int level) {
        // Level 10 gives 9 / 10 = 0 and level 11 gives 1. Level 45 gives 4, which is capped to 3.
        // Levels of 0 or below clamp to the first colour.
        int tier = Math.min(Math.max(level - 1, 0) / 10, LEVEL_COLORS.length - 1);
        GradientDrawable background = new GradientDrawable();
        background.setColor(LEVEL_COLORS[tier]);
        background.setCornerRadius(DisplayUtils.dip2px(context, 8));
        levelView.setBackgroundDrawable(background);
        levelView.setTextColor(Color.WHITE);
        levelView.setText(String.valueOf(level));
    }
}
