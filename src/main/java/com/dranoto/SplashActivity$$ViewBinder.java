/*
 * Binds the image view with id R.id.lauch_screen into SplashActivity's launchScreen field in bind,
 * and sets that field back to null in unbind.
 */
package com.dranoto;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

public class SplashActivity$$ViewBinder<T extends com.dranoto.SplashActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.launchScreen = finder.castView((View) finder.findRequiredView(source, R.id.lauch_screen, "field 'mLauchScreen'"), R.id.lauch_screen, "field 'mLauchScreen'");
    }

    @Override
    public void unbind(T target) {
        target.launchScreen = null;
    }
}
