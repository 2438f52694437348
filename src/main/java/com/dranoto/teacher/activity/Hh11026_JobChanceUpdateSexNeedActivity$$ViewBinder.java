/*
 * Binds the sex-requirement screen's title, three check images and three option buttons to
 * activity fields. It routes five clicks to the activity: each option button to its like-named
 * handler, the back arrow to back, and the conservation view to conservation. Every view is looked
 * up as required, so a missing id makes bind fail instead of leaving a field null. unbind clears
 * the seven fields but leaves the click listeners attached.
 */
package com.dranoto.teacher.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh11026_JobChanceUpdateSexNeedActivity$$ViewBinder<T extends Hh11026_JobChanceUpdateSexNeedActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused, so each option button is looked up once and serves both as a field and
    // as a click target.
    View view;
    target.titleText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_top_title, "field 'mTextTopTitle'"), R.id.text_top_title, "field 'mTextTopTitle'");
    target.sexManImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.sex_man_img, "field 'sex_man_img'"), R.id.sex_man_img, "field 'sex_man_img'");
    target.sexWomenImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.sex_women_img, "field 'sex_women_img'"), R.id.sex_women_img, "field 'sex_women_img'");
    target.sexWomenManImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.sex_women_man_img, "field 'sex_women_man_img'"), R.id.sex_women_man_img, "field 'sex_women_man_img'");
    // The description names both the field and the method, so an error for a missing view reports
    // both uses.
    view = (View) finder.findRequiredView(source, R.id.sex_women, "field 'sex_women' and method 'sex_women'");
    target.sexWomenButton = (Button) finder.castView(view, R.id.sex_women, "field 'sex_women'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.sex_women(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.sex_man, "field 'sex_man' and method 'sex_man'");
    target.sexManButton = (Button) finder.castView(view, R.id.sex_man, "field 'sex_man'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.sex_man(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.sex_women_man, "field 'sex_women_man' and method 'sex_women_man'");
    target.sexWomenManButton = (Button) finder.castView(view, R.id.sex_women_man, "field 'sex_women_man'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.sex_women_man(p0);
        }
      });
    // The back and conservation views are only click targets and are not stored in fields.
    view = (View) finder.findRequiredView(source, R.id.image_back, "method 'back'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.back(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.conservation, "method 'conservation'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.conservation(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // The click listeners set in bind stay on their views after these fields are cleared.
    target.titleText = null;
    target.sexManImg = null;
    target.sexWomenImg = null;
    target.sexWomenManImg = null;
    target.sexWomenButton = null;
    target.sexManButton = null;
    target.sexWomenManButton = null;
  }
}
