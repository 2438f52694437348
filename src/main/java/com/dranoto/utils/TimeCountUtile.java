/*
 * A CountDownTimer bound to one button. Each tick disables the button and shows the whole seconds
 * left, and onFinish enables it again. The owner must call start().
 */
package com.dranoto.utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 获取验证码按钮的倒计时：计时中按钮不可点并显示剩余秒数，结束后恢复
 */
public class TimeCountUtile extends CountDownTimer {

    private Activity activity;
    private Button button;

    public TimeCountUtile(Activity activity, long millisInFuture, long countDownInterval, Button button) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Ticks that arrive after the activity starts finishing skip the update, but onFinish
        // still runs.
        if (activity.isFinishing())
            return;
        button.setEnabled(false);
        // Seconds are truncated, so 59,600 ms left shows as 59.
        button.setText(millisUntilFinished / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText("重新获取验证码");
    }
}
