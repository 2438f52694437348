/*
 * Binds the company-introduction editor: the title and the multi-line edit box go into topTitle
 * and introduceEdit. The back image and the save view get debounced listeners that call back and
 * conservation. unbind nulls only the two fields.
 */
package com.dranoto.teacher.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh11021_JobChanceAddOwnIntroduceActivity$$ViewBinder<T extends Hh11021_JobChanceAddOwnIntroduceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_top_title, "field 'mTextTopTitle'");
    target.topTitle = finder.castView(view, R.id.text_top_title, "field 'mTextTopTitle'");
    // The layout must provide multi_item_edit as an EditText, or bind fails at the lookup or the
    // cast.
    view = finder.findRequiredView(source, R.id.multi_item_edit, "field 'multi_item_edit'");
    target.introduceEdit = finder.castView(view, R.id.multi_item_edit, "field 'multi_item_edit'");
    view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.back(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.conservation, "method 'conservation'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.conservation(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.topTitle = null;
    target.introduceEdit = null;
  }
}
