/*
 * Looks up the row's sort_text view and stores it in the holder's sortText field, then clears that
 * reference on unbind; findRequiredView makes a layout without that id an error.
 */
package com.dranoto.own;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh00012_MyZhuanLanVedioEditSum_Adapter$LivingViewHolder$$ViewBinder<T extends Hh00012_MyZhuanLanVedioEditSum_Adapter.LivingViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sort_text, "field 'sort_text'");
    target.sortText = finder.castView(view, R.id.sort_text, "field 'sort_text'");
  }

  @Override
  public void unbind(T target) {
    target.sortText = null;
  }
}
