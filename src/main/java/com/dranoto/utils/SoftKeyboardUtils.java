/*
 * Hides the soft keyboard of the window that the view belongs to, found through its window token.
 * Any view in that window will do, not only the focused one.
 */
package com.dranoto.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘
 */
public class SoftKeyboardUtils {

    /**
     * 收起 view 弹出的软键盘
     */
    public static void closeSoftInputMethod(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
