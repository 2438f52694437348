/*
 * Stand-in for com.hss01248.dialog.StyledDialog (DialogUtil, which no registry serves). Own code,
 * written from its callers: a bottom sheet that holds the caller's view (the share panels of the
 * video screens) and an alert with two buttons that call the MyDialogListener (the paid-room checks
 * of the home and search lists). Both are handed on to the support library: BottomSheetDialog and
 * AppCompat's AlertDialog. An alert is not given a context by its callers, so it opens over the
 * activity in front, which init(application) keeps track of.
 */
package com.hss01248.dialog;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;

import com.hss01248.dialog.interfaces.MyDialogListener;

import java.lang.ref.WeakReference;

public class StyledDialog {

    private static WeakReference<Activity> frontActivity = new WeakReference<>(null);

    /**
     * Called once from the Application: follows which activity is in front.
     */
    public static void init(Context context) {
        Application application = (Application) context.getApplicationContext();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                frontActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                frontActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (frontActivity.get() == activity) {
                    frontActivity.clear();
                }
            }
        });
    }

    /**
     * A sheet at the bottom of the screen holding contentView, in the activity the view was made in.
     */
    public static Builder buildCustomBottomSheet(View contentView) {
        Builder builder = new Builder();
        builder.contentView = contentView;
        return builder;
    }

    /**
     * An alert with a title, a message, a first button ("确定") and a second button ("取消").
     */
    public static Builder buildIosAlert(CharSequence title, CharSequence message, MyDialogListener listener) {
        Builder builder = new Builder();
        builder.title = title;
        builder.message = message;
        builder.listener = listener;
        return builder;
    }

    public static class Builder {
        private View contentView;
        private CharSequence title;
        private CharSequence message;
        private MyDialogListener listener;
        private boolean cancelable = true;
        private boolean outsideTouchable = true;
        private int firstColor;
        private int secondColor;

        public Builder setCancelable(boolean cancelable, boolean outsideTouchable) {
            this.cancelable = cancelable;
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        /**
         * Colour resources of the first, second and third button (an alert here has two).
         */
        public Builder setBtnColor(int firstColor, int secondColor, int thirdColor) {
            this.firstColor = firstColor;
            this.secondColor = secondColor;
            return this;
        }

        public Dialog show() {
            Dialog dialog = contentView != null ? buildSheet() : buildAlert();
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(outsideTouchable);
            dialog.show();
            if (dialog instanceof AlertDialog) {
                Context context = dialog.getContext();
                if (firstColor != 0) {
                    ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, firstColor));
                }
                if (secondColor != 0) {
                    ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context, secondColor));
                }
            }
            return dialog;
        }

        private Dialog buildSheet() {
            if (contentView.getParent() instanceof ViewGroup) {
                ((ViewGroup) contentView.getParent()).removeView(contentView);
            }
            BottomSheetDialog sheet = new BottomSheetDialog(contentView.getContext());
            sheet.setContentView(contentView);
            return sheet;
        }

        private Dialog buildAlert() {
            Activity activity = frontActivity.get();
            if (activity == null) {
                throw new IllegalStateException("StyledDialog.init(application) was not called");
            }
            return new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            listener.onFirst();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            listener.onSecond();
                        }
                    })
                    .create();
        }
    }
}
