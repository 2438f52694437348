/*
 * Attaches ConversationListActivity's back handler. The required conversation_list_image_back view
 * gets a debounced listener that calls back. No fields are bound, so unbind has nothing to clear.
 */
package com.dranoto.lean;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class ConversationListActivity$$ViewBinder<T extends ConversationListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.conversation_list_image_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
