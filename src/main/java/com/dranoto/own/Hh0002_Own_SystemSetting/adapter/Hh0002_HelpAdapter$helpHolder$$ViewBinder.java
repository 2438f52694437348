/*
 * Connects the help row holder to its layout: bind finds the view with id text_how_to_do in the
 * source and stores it as titleText, and unbind sets it back to null.
 */
package com.dranoto.own.Hh0002_Own_SystemSetting.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh0002_HelpAdapter$helpHolder$$ViewBinder<T extends Hh0002_HelpAdapter.helpHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup fails with an error naming the field if the id is missing.
    view = finder.findRequiredView(source, R.id.text_how_to_do, "field 'how_to_title'");
    target.titleText = finder.castView(view, R.id.text_how_to_do, "field 'how_to_title'");
  }

  @Override public void unbind(T target) {
    target.titleText = null;
  }
}
