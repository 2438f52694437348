/*
 * Connects an UpdatePhoneActivity to its inflated views: bind looks up each required view by id,
 * casts it to the field's type and stores it in the activity's mobileInput, codeInput and
 * zhuceYanzhengLayout fields. It then attaches click listeners that forward taps on the back,
 * get-code and register buttons to back(), getCode(view) and register(view). unbind clears only
 * the three view fields; the click listeners stay attached to their views.
 */
package com.dranoto.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class UpdatePhoneActivity$$ViewBinder<T extends com.dranoto.login.UpdatePhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mobileInput = finder.castView((View) finder.findRequiredView(source, R.id.edit_input_mobile, "field 'mInputMobile'"), R.id.edit_input_mobile, "field 'mInputMobile'");
    target.codeInput = finder.castView((View) finder.findRequiredView(source, R.id.edit_input_code, "field 'mInputCode'"), R.id.edit_input_code, "field 'mInputCode'");
    target.zhuceYanzhengLayout = finder.castView((View) finder.findRequiredView(source, R.id.zhuce_yanzheng, "field 'mZhuceYanzheng'"), R.id.zhuce_yanzheng, "field 'mZhuceYanzheng'");
    View view;
    view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
    // DebouncingOnClickListener routes the tap through doClick, which is meant to drop rapid
    // repeat taps before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_register_code, "method 'getCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on because getCode casts it to a Button and hands it to its
        // countdown timer.
        target.getCode(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_register, "method 'register'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views once the binding ends.
    target.mobileInput = null;
    target.codeInput = null;
    target.zhuceYanzhengLayout = null;
  }
}
