/*
 * Stand-in for the app's WeChat payment wrapper (the WeChat pay SDK, which no registry serves). Own
 * code, written from its caller (own.money.ChargeMoneyActivity). It is a billing stand-in: no WeChat
 * app is there to pay, so a payment is never made and nothing answers (the app handles no WeChat
 * result).
 */
package com.dranoto.pay.wechat;

import android.app.Activity;

public class Wechat {

    public Wechat(Activity activity) {
    }

    public void pay(String payParameters) {
    }
}
