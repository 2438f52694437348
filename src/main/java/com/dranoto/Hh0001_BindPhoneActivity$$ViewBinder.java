/*
 * Wires the phone-binding screen's views to its fields and click handlers: bind looks up each view
 * by id in source, casts it into the matching field of target, and attaches a debouncing listener
 * that forwards taps to the target's handler method. unbind must come after bind and clears only
 * the six view fields.
 */
package com.dranoto;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class Hh0001_BindPhoneActivity$$ViewBinder<T extends Hh0001_BindPhoneActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup throws if the id is absent from source or the view has the wrong type. The quoted
   * text only feeds that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_input_code, "field 'mInputCode'");
    target.inputCode = finder.castView(view, R.id.edit_input_code, "field 'mInputCode'");
    view = finder.findRequiredView(source, R.id.iv_showpwd1, "field 'iv_showpwd1' and method 'showOrHidePwd1'");
    target.showPwd1Icon = finder.castView(view, R.id.iv_showpwd1, "field 'iv_showpwd1'");
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap runs
    // showOrHidePwd1 once and the visibility toggle does not flip straight back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.showOrHidePwd1();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_showpwd2, "field 'iv_showpwd2' and method 'showOrHidePwd2'");
    target.showPwd2Icon = finder.castView(view, R.id.iv_showpwd2, "field 'iv_showpwd2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.showOrHidePwd2();
      }
    });
    view = finder.findRequiredView(source, R.id.edit_input_mobile, "field 'edit_input_mobile'");
    target.mobileInput = finder.castView(view, R.id.edit_input_mobile, "field 'edit_input_mobile'");
    view = finder.findRequiredView(source, R.id.edit_input_password1, "field 'edit_input_password1'");
    target.password1Input = finder.castView(view, R.id.edit_input_password1, "field 'edit_input_password1'");
    view = finder.findRequiredView(source, R.id.edit_input_password2, "field 'edit_input_password2'");
    target.password2Input = finder.castView(view, R.id.edit_input_password2, "field 'edit_input_password2'");
    view = finder.findRequiredView(source, R.id.image_back, "method 'image_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.image_back();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_register_code, "method 'getCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // Only this handler is given the clicked view, which getCode casts to Button to hand to
        // its countdown.
        target.getCode(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_bind, "method 'btn_bind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.btn_bind();
      }
    });
  }

  /**
   * The click listeners set in bind stay on their views; only the field references are cleared
   * here.
   */
  @Override public void unbind(T target) {
    target.inputCode = null;
    target.showPwd1Icon = null;
    target.showPwd2Icon = null;
    target.mobileInput = null;
    target.password1Input = null;
    target.password2Input = null;
  }
}
