/*
 * Wires the new-discussion form's views and buttons into its activity. bind looks up the title and
 * the two input fields by id and casts them into the activity's fields. It then attaches
 * debouncing click listeners so the back and confirm buttons call back and conservation. unbind
 * clears the three view fields and leaves the listeners in place.
 */
package com.dranoto.teacher.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh11008_ClassDiscussAddActivity$$ViewBinder<T extends Hh11008_ClassDiscussAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_top_title, "field 'text_top_title'");
    target.textTopTitle = finder.castView(view, R.id.text_top_title, "field 'text_top_title'");
    view = finder.findRequiredView(source, R.id.class_discuss_name_edit, "field 'class_discuss_name_edit'");
    target.classDiscussNameEdit = finder.castView(view, R.id.class_discuss_name_edit, "field 'class_discuss_name_edit'");
    view = finder.findRequiredView(source, R.id.class_discuss_content_edit, "field 'class_discuss_content_edit'");
    target.classDiscussContentEdit = finder.castView(view, R.id.class_discuss_content_edit, "field 'class_discuss_content_edit'");
    view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back(p0);
      }
    });
    // The confirm button is debounced, so a fast double tap sends only one submit through
    // conservation.
    view = finder.findRequiredView(source, R.id.conservation, "method 'conservation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.conservation(p0);
      }
    });
  }

  /**
   * Only the three view fields are cleared; the button listeners are not removed.
   */
  @Override public void unbind(T target) {
    target.textTopTitle = null;
    target.classDiscussNameEdit = null;
    target.classDiscussContentEdit = null;
  }
}
