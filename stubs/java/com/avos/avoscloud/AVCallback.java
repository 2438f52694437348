/*
 * Stand-in for com.avos.avoscloud.AVCallback (the LeanCloud SDK, which no registry serves). Own
 * code, written from its caller (lean.Chat overrides internalDone0): a result callback that is
 * always run on the main thread.
 */
package com.avos.avoscloud;

import android.os.Handler;
import android.os.Looper;

public abstract class AVCallback<T> {

    protected abstract void internalDone0(T result, AVException e);

    /**
     * Hands the result to internalDone0 on the main thread.
     */
    public void internalDone(final T result, final AVException e) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                internalDone0(result, e);
            }
        });
    }
}
