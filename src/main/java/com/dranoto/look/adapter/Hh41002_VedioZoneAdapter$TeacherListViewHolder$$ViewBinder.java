/*
 * Looks up the play button in a teacher-list row by its id and stores it on the holder, then
 * clears that field on unbind; findRequiredView reports an error naming the field when the row
 * lacks that id.
 */
package com.dranoto.look.adapter;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh41002_VedioZoneAdapter$TeacherListViewHolder$$ViewBinder<T extends Hh41002_VedioZoneAdapter.TeacherListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.upt_playurl_btn, "field 'upt_playurl_btn'");
    target.playButton = finder.castView(view, R.id.upt_playurl_btn, "field 'upt_playurl_btn'");
  }

  @Override
  public void unbind(T target) {
    target.playButton = null;
  }
}
