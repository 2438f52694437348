/*
 * Fills a VideoHeaderHolder's videoHeaderMoreLayout with the required video_header_more view as a
 * LinearLayout. A missing or wrongly typed view makes bind throw, and unbind clears the field.
 */
package com.dranoto.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh00010_HomeListAdapter$VideoHeaderHolder$$ViewBinder<T extends Hh00010_HomeListAdapter.VideoHeaderHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video_header_more, "field 'video_header_more'");
    target.videoHeaderMoreLayout = finder.castView(view, R.id.video_header_more, "field 'video_header_more'");
  }

  @Override public void unbind(T target) {
    target.videoHeaderMoreLayout = null;
  }
}
