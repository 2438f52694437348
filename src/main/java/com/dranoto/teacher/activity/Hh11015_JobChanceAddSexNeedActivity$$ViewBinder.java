/*
 * Connects the sex-requirement chooser to its layout. bind casts the title, three check images and
 * three option buttons into the target's fields. It gives each option button, the back image and
 * the save view a debounced listener that calls the matching handler. unbind nulls the seven view
 * fields and leaves the listeners attached.
 */
package com.dranoto.teacher.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh11015_JobChanceAddSexNeedActivity$$ViewBinder<T extends Hh11015_JobChanceAddSexNeedActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description says 'mTextTopTitle' while the field is topTitle. The description only
    // appears in the error text when the view is missing, so the mismatch has no other effect.
    view = finder.findRequiredView(source, R.id.text_top_title, "field 'mTextTopTitle'");
    target.topTitle = finder.castView(view, R.id.text_top_title, "field 'mTextTopTitle'");
    view = finder.findRequiredView(source, R.id.sex_man_img, "field 'sex_man_img'");
    target.sexManImg = finder.castView(view, R.id.sex_man_img, "field 'sex_man_img'");
    view = finder.findRequiredView(source, R.id.sex_women_img, "field 'sex_women_img'");
    target.sexWomenImg = finder.castView(view, R.id.sex_women_img, "field 'sex_women_img'");
    view = finder.findRequiredView(source, R.id.sex_women_man_img, "field 'sex_women_man_img'");
    target.sexWomanManImg = finder.castView(view, R.id.sex_women_man_img, "field 'sex_women_man_img'");
    // One lookup serves both roles: the option button is stored as a field so its handler can read
    // the label, and it is also the click source. The description names both roles for the error
    // message.
    view = finder.findRequiredView(source, R.id.sex_women, "field 'sex_women' and method 'sex_women'");
    target.sexWomenButton = finder.castView(view, R.id.sex_women, "field 'sex_women'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.sex_women(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sex_man, "field 'sex_man' and method 'sex_man'");
    target.sexManButton = finder.castView(view, R.id.sex_man, "field 'sex_man'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.sex_man(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sex_women_man, "field 'sex_women_man' and method 'sex_women_man'");
    target.sexWomanManButton = finder.castView(view, R.id.sex_women_man, "field 'sex_women_man'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.sex_women_man(p0);
        }
      });
    // The back image and the save view get only listeners, with no field, so unbind has nothing to
    // clear for them.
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

  /**
   * Nulls the seven view references. selectedSex is not a view and keeps its value.
   */
  @Override public void unbind(T target) {
    target.topTitle = null;
    target.sexManImg = null;
    target.sexWomenImg = null;
    target.sexWomanManImg = null;
    target.sexWomenButton = null;
    target.sexManButton = null;
    target.sexWomanManButton = null;
  }
}
