/*
 * Stand-in for cn.leancloud.chatkit.utils.LCIMLogUtils (the chat kit, which no registry serves).
 * Own code, written from its caller (lean.Chat): writes an exception to the log.
 */
package cn.leancloud.chatkit.utils;

import android.util.Log;

public class LCIMLogUtils {

    public static void logException(Throwable throwable) {
        Log.e("LCIM", String.valueOf(throwable.getMessage()), throwable);
    }
}
