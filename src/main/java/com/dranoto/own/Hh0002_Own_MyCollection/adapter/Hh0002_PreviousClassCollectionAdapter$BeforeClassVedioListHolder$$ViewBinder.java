/*
 * Finds the start-time text, the title text and the thumbnail image of one previous-course tile by
 * resource id and assigns them to the holder's three fields. It fails with the given description
 * if any is missing or of the wrong type. Unbind nulls the same three fields.
 */
package com.dranoto.own.Hh0002_Own_MyCollection.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh0002_PreviousClassCollectionAdapter$BeforeClassVedioListHolder$$ViewBinder<T extends Hh0002_PreviousClassCollectionAdapter.BeforeClassVedioListHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.start_time, "field 'start_time'");
    target.startTimeText = finder.castView(view, R.id.start_time, "field 'start_time'");
    view = finder.findRequiredView(source, R.id.before_class_title, "field 'before_class_title'");
    target.classTitleText = finder.castView(view, R.id.before_class_title, "field 'before_class_title'");
    view = finder.findRequiredView(source, R.id.before_class_img, "field 'before_class_img'");
    target.classImage = finder.castView(view, R.id.before_class_img, "field 'before_class_img'");
  }

  /**
   * Releases the three view references until the next bind.
   */
  @Override public void unbind(T target) {
    target.startTimeText = null;
    target.classTitleText = null;
    target.classImage = null;
  }
}
