/*
 * Wires the content and date views of one history notice row into a HistoryNoticeHolder. bind
 * finds each view by id and casts it into its field, and unbind clears both fields to null.
 */
package com.dranoto.teacher.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh11009_HistoryNoticeAdapter$HistoryNoticeHolder$$ViewBinder<T extends Hh11009_HistoryNoticeAdapter.HistoryNoticeHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A row layout lacking either id makes findRequiredView fail with the quoted field
    // description.
    view = finder.findRequiredView(source, R.id.history_notice_content, "field 'history_notice_content'");
    target.historyNoticeContent = finder.castView(view, R.id.history_notice_content, "field 'history_notice_content'");
    view = finder.findRequiredView(source, R.id.history_notice_date, "field 'history_notice_date'");
    target.historyNoticeDate = finder.castView(view, R.id.history_notice_date, "field 'history_notice_date'");
  }

  @Override public void unbind(T target) {
    target.historyNoticeContent = null;
    target.historyNoticeDate = null;
  }
}
