/*
 * Stand-in for the app's Alipay payment wrapper (the Alipay app-pay SDK, which no registry serves).
 * Own code, written from its caller (own.money.ChargeMoneyActivity): pay(orderInfo) answers, on the
 * main thread, with a result message (what 1, obj the raw result "resultStatus={...};memo={...};result={...}")
 * to the handler set with setHander. It is a billing stand-in: every payment answers unpaid
 * (resultStatus 4000), unless a test has called answerNextPaid(), which makes the next payment
 * alone answer paid (resultStatus 9000).
 */
package com.dranoto.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Alipay {

    private static final int SDK_PAY_FLAG = 1;

    private static boolean nextPaid;

    private Handler handler;

    public Alipay(Activity activity) {
    }

    /**
     * For tests only: the next payment answers paid; the ones after it answer unpaid again.
     */
    public static void answerNextPaid() {
        nextPaid = true;
    }

    public void setHander(Handler handler) {
        this.handler = handler;
    }

    public void pay(final String orderInfo) {
        final String status = nextPaid ? "9000" : "4000";
        nextPaid = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (handler != null) {
                    // The result part only echoes the order string that was passed in; a real
                    // Alipay answer carries the payment response there instead.
                    handler.obtainMessage(SDK_PAY_FLAG, "resultStatus={" + status + "};memo={};result={" + orderInfo + "}").sendToTarget();
                }
            }
        });
    }
}
