/*
 * Wires Chat's views and clicks. It looks up the title text view and the group icon and stores
 * them in Chat's fields. It then attaches click handlers that call qun_img and back. Each lookup
 * is required, so bind throws if the layout lacks any of the three ids.
 */
package com.dranoto.lean;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Chat$$ViewBinder<T extends Chat> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.titleView = finder.castView((View) finder.findRequiredView(source, R.id.text_top_title, "field 'mTextTopTitle'"), R.id.text_top_title, "field 'mTextTopTitle'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.qun_img, "field 'qun_img' and method 'qun_img'");
    target.qunImageView = finder.castView(view, R.id.qun_img, "field 'qun_img'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid taps do not
    // open FriendsListActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.qun_img();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.image_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  /**
   * Only the two stored views are cleared, and the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.qunImageView = null;
  }
}
