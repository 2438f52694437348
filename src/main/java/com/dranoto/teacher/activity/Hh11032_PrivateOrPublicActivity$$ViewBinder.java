/*
 * Connects Hh11032_PrivateOrPublicActivity to its layout. bind looks up views by id, stores five
 * of them in the activity's fields, and attaches click listeners that forward taps on four views
 * to the activity's handler methods. unbind clears those five fields.
 */
package com.dranoto.teacher.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh11032_PrivateOrPublicActivity$$ViewBinder<T extends Hh11032_PrivateOrPublicActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws if its id is absent from source, and castView throws if the
   * found view does not fit the field's type, so a layout lacking any of these seven ids fails
   * during bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.topTitle = finder.castView((View) finder.findRequiredView(source, R.id.text_top_title, "field 'text_top_title'"), R.id.text_top_title, "field 'text_top_title'");
    target.recordingImg = finder.castView((View) finder.findRequiredView(source, R.id.recording_img, "field 'recording_img'"), R.id.recording_img, "field 'recording_img'");
    target.recordingNotImg = finder.castView((View) finder.findRequiredView(source, R.id.recording_not_img, "field 'recording_not_img'"), R.id.recording_not_img, "field 'recording_not_img'");
    // One View variable is reused for each view that gets a click listener, whether or not it also
    // fills a field.
    View view;
    view = finder.findRequiredView(source, R.id.recording, "field 'recording' and method 'recording'");
    target.recordingButton = finder.castView(view, R.id.recording, "field 'recording'");
    // DebouncingOnClickListener filters rapid repeated taps before calling doClick, which passes
    // the tapped view on to the activity handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.recording(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recording_not, "field 'recording_not' and method 'recording_not'");
    target.recordingNotButton = finder.castView(view, R.id.recording_not, "field 'recording_not'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.recording_not(p0);
      }
    });
    // image_back and conservation get listeners only, because the activity keeps no field for
    // either view.
    view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.conservation, "method 'conservation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.conservation(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.topTitle = null;
    target.recordingImg = null;
    target.recordingNotImg = null;
    target.recordingButton = null;
    target.recordingNotButton = null;
  }
}
