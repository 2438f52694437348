/*
 * Stand-in for com.avos.avoscloud.AVOSCloud (the LeanCloud SDK, which no registry serves; the chat
 * and push service is replaced by an in-process stand-in). Own code, written from its callers
 * (Hh0002_GetPersonalInfoActivity reads applicationContext): initialize keeps the application
 * context for the chat caches.
 */
package com.avos.avoscloud;

import android.content.Context;

public class AVOSCloud {

    public static Context applicationContext;

    /**
     * Called once from the Application.
     */
    public static void initialize(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
