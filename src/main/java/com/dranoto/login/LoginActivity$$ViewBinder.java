/*
 * Connects LoginActivity's views to its layout. bind looks up the mobile and password inputs by id
 * and throws if either is missing. It routes login-button clicks to login through a debouncing
 * listener that drops quick repeat taps. unbind clears the two field references.
 */
package com.dranoto.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class LoginActivity$$ViewBinder<T extends com.dranoto.login.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mobileInput = finder.castView((View) finder.findRequiredView(source, R.id.edit_input_mobile, "field 'mobileInput'"), R.id.edit_input_mobile, "field 'mobileInput'");
    target.passwordInput = finder.castView((View) finder.findRequiredView(source, R.id.edit_input_password, "field 'passwordInput'"), R.id.edit_input_password, "field 'passwordInput'");
    view = finder.findRequiredView(source, R.id.btn_login, "method 'login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mobileInput = null;
    target.passwordInput = null;
  }
}
