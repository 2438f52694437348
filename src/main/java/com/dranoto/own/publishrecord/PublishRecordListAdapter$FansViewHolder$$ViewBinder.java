/*
 * Binds the four text views of a publish-record row holder to views in the row layout through the
 * ButterKnife finder passed in, and clears them again on unbind.
 */
package com.dranoto.own.publishrecord;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranoto.R;

public class PublishRecordListAdapter$FansViewHolder$$ViewBinder<T extends PublishRecordListAdapter.FansViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description if the id is absent from source, so
    // every one of the four ids must exist in the row layout.
    view = finder.findRequiredView(source, R.id.publis_record_earn, "field 'mPublishRecordEarn'");
    target.earnView = finder.castView(view, R.id.publis_record_earn, "field 'mPublishRecordEarn'");
    view = finder.findRequiredView(source, R.id.publis_record_hits, "field 'mPublishRecordHits'");
    target.hitsView = finder.castView(view, R.id.publis_record_hits, "field 'mPublishRecordHits'");
    view = finder.findRequiredView(source, R.id.publis_record_time, "field 'mPublishRecordTime'");
    target.timeView = finder.castView(view, R.id.publis_record_time, "field 'mPublishRecordTime'");
    view = finder.findRequiredView(source, R.id.publis_record_title, "field 'mPublishRecordTitle'");
    target.titleView = finder.castView(view, R.id.publis_record_title, "field 'mPublishRecordTitle'");
  }

  /**
   * Nulls exactly the four fields that bind set, so the holder keeps no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.earnView = null;
    target.hitsView = null;
    target.timeView = null;
    target.titleView = null;
  }
}
