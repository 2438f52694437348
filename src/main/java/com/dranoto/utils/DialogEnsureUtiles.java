/*
 * Builds AlertDialogs whose buttons report back through the custom listener interfaces. Each
 * positive or neutral handler dismisses its dialog first and then passes on either the message the
 * dialog was shown with or the text typed in. The negative button has no listener, so cancelling
 * gives no callback, and neither does back or a tap outside.
 */
package com.dranoto.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import com.dranoto.intf.OnCustom1ClickListener;
import com.dranoto.intf.OnCustom2ClickListener;
import com.dranoto.intf.OnCustomClickListener;

/**
 * 确认框与输入框：点“确定”时回调，点“取消”只关闭
 */
public class DialogEnsureUtiles {

    /**
     * 确认框，确定时回调 onClick(message)
     */
    public static void showConfirm(Activity activity, final String message, final OnCustomClickListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The listener gets the same message text back, so one listener can tell
                        // which confirmation was answered.
                        dialog.dismiss();
                        listener.onClick(message);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 付费专栏确认框：“确定”付费时回调 onClick2(message)，“查看专栏”不付费时回调 onClick1(message)
     */
    public static void showConfirm3(Activity activity, final String message, final OnCustom2ClickListener payListener,
                                    final OnCustom1ClickListener viewListener) {
        // Each of the three buttons has its own listener, and cancel calls neither of them.
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        payListener.onClick2(message);
                    }
                })
                .setNeutralButton("查看专栏", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        viewListener.onClick1(message);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 输入框（密码、价格等），确定时回调 onClick(输入的内容)
     *
     * @param text 输入框的初始内容
     * @param hint 标题与输入提示
     */
    public static void showInfo(Context context, final OnCustomClickListener listener, String text, String hint) {
        // The EditText is built in code and is the dialog's only view. The hint doubles as the
        // dialog title, and single-line mode stops Enter from adding lines.
        final EditText input = new EditText(context);
        input.setText(text);
        input.setHint(hint);
        input.setSingleLine(true);
        new AlertDialog.Builder(context)
                .setTitle(hint)
                .setView(input)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The text is passed on as typed, with no trimming or check, so even an
                        // empty field triggers the callback.
                        listener.onClick(input.getText().toString());
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
