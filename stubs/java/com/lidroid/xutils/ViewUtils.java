/*
 * Stand-in for com.lidroid.xutils.ViewUtils (xUtils 2, which no registry serves). Own code,
 * written from its callers (Hh11002_CreateClassActivityNew, Hh21013_Living_Before_Activity):
 * neither caller marks a field or method for injection (both look their views up with
 * findViewById after the call), so injecting them binds nothing.
 */
package com.lidroid.xutils;

import android.app.Activity;

public class ViewUtils {

    public static void inject(Activity activity) {
        // No field or method of the callers carries an injection annotation: nothing to bind.
    }
}
