/*
 * Butter Knife binder for the recording-choice screen. bind resolves the title, the two tick
 * images and the two choice buttons into the activity's fields. It then wires clicks on the two
 * buttons, the back view and the save view to the activity's recording, recording_not, back and
 * conservation methods. Every view is required, so a layout lacking any of these ids fails at bind
 * time.
 */
package com.dranoto.teacher.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh11004_RecordingActivity$$ViewBinder<T extends Hh11004_RecordingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_top_title, "field 'text_top_title'");
    target.topTitle = finder.castView(view, R.id.text_top_title, "field 'text_top_title'");
    view = finder.findRequiredView(source, R.id.recording_img, "field 'recording_img'");
    target.recordingImg = finder.castView(view, R.id.recording_img, "field 'recording_img'");
    view = finder.findRequiredView(source, R.id.recording_not_img, "field 'recording_not_img'");
    target.recordingNotImg = finder.castView(view, R.id.recording_not_img, "field 'recording_not_img'");
    // One lookup serves both as the recordingButton field and as the click source for recording.
    view = finder.findRequiredView(source, R.id.recording, "field 'recording' and method 'recording'");
    target.recordingButton = finder.castView(view, R.id.recording, "field 'recording'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls the target once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.recording(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.recording_not, "field 'recording_not' and method 'recording_not'");
    target.recordingNotButton = finder.castView(view, R.id.recording_not, "field 'recording_not'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.recording_not(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.back(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.conservation, "method 'conservation'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.conservation(clicked);
        }
      });
  }

  /**
   * Clears the five view fields only; the four click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.topTitle = null;
    target.recordingImg = null;
    target.recordingNotImg = null;
    target.recordingButton = null;
    target.recordingNotButton = null;
  }
}
