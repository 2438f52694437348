/*
 * Binds the add-feedback form. bind finds the header TextView and two EditTexts, one for the
 * advice text and one for the phone number, and casts them into the target's fields. It then wires
 * debounced listeners so the back image calls target.back and the submit button calls
 * target.submit. unbind clears the three view fields.
 */
package com.dranoto.own.Hh0002_Own_SystemSetting.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh0002_Own_addFeedbackActivity$$ViewBinder<T extends com.dranoto.own.Hh0002_Own_SystemSetting.activity.Hh0002_Own_addFeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_top_title, "field 'mTextTopTitle'");
    target.topTitle = finder.castView(view, R.id.text_top_title, "field 'mTextTopTitle'");
    view = finder.findRequiredView(source, R.id.edit_input_advice, "field 'mEditInputAdvice'");
    target.adviceInput = finder.castView(view, R.id.edit_input_advice, "field 'mEditInputAdvice'");
    // castView casts to the declared field type, so a view of another type under these ids makes
    // binding fail.
    view = finder.findRequiredView(source, R.id.edit_telephone, "field 'mEditInputTelephone'");
    target.telephoneInput = finder.castView(view, R.id.edit_telephone, "field 'mEditInputTelephone'");
    view = finder.findRequiredView(source, R.id.image_top_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.back(v);
      }
    });
    // submit receives the clicked button view. btn_submit is a required view, so a layout without
    // it fails at bind time.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.submit(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.topTitle = null;
    target.adviceInput = null;
    target.telephoneInput = null;
  }
}
