/*
 * Wires the six message-box rows to the fragment's click handlers. Each row is looked up as
 * required by id and given a DebouncingOnClickListener, whose doClick calls the matching method
 * with the clicked view. Nothing is stored in fields, so unbind has nothing to clear.
 */
package com.dranoto.own.Hh0002_Own_Msg_Box.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh0002_Own_MsgBox_Fragment$$ViewBinder<T extends com.dranoto.own.Hh0002_Own_Msg_Box.fragment.Hh0002_Own_MsgBox_Fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // DebouncingOnClickListener ignores further clicks until its reset is posted on the main
    // thread, so a quick double tap opens only one screen.
    view = finder.findRequiredView(source, R.id.msg_box_at, "method 'msgBoxAt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.msgBoxAt(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.msg_box_like, "method 'msgBoxLike'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.msgBoxLike(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.msg_box_attention, "method 'msgBoxAttention'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.msgBoxAttention(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.msg_box_learn_from, "method 'msgBoxLearnFrom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.msgBoxLearnFrom(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.msg_box_system, "method 'msgBoxSystem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.msgBoxSystem(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.msg_box_conversation, "method 'msgBoxConversation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.msgBoxConversation(p0);
      }
    });
  }

  /**
   * Empty because bind sets no fields; the listeners stay on the views.
   */
  @Override public void unbind(T target) {
  }
}
