/*
 * Waiting dialog. The static show() builds the dialog, sets its message and displays it, then
 * returns it so the caller can dismiss it when the request ends.
 */
package com.dranoto.customviews;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.dranoto.R;

/**
 * 请求等待框：SFProgrssDialog.show(context, "请稍后...") 显示，请求结束时 dismiss()
 */
public class SFProgrssDialog extends Dialog {

    public SFProgrssDialog(Context context) {
        super(context);
        // The window feature has to be requested before setContentView, which is why it comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.sf_progrss_dialog);
        // A tap outside the dialog does not close it. The back key is not blocked here.
        setCanceledOnTouchOutside(false);
    }

    /**
     * This works only because the constructor has already set the content view.
     */
    public void setMessage(String message) {
        ((TextView) findViewById(R.id.sf_progrss_dialog_message)).setText(message);
    }

    public static SFProgrssDialog show(Context context, String message) {
        SFProgrssDialog dialog = new SFProgrssDialog(context);
        dialog.setMessage(message);
        dialog.show();
        return dialog;
    }
}
