/*
 * Connects Hh0002_OwnMyReleaseActivity to its layout. bind looks up each required view by id in
 * source and stores the title TextView in target.topTitle. It then attaches click listeners that
 * forward to the activity's back method and its three container handlers. unbind clears only
 * topTitle, and the click listeners stay on their views.
 */
package com.dranoto.own.Hh0002_Own_MyRelease;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh0002_OwnMyReleaseActivity$$ViewBinder<T extends Hh0002_OwnMyReleaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_top_title, "field 'mTextTopTitle'");
    target.topTitle = finder.castView(view, R.id.text_top_title, "field 'mTextTopTitle'");
    view = finder.findRequiredView(source, R.id.image_top_back, "method 'back'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not call the
    // handler twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    // The three container rows follow the same pattern. Each id is required, so a layout missing
    // any of them fails when bind runs, not on click.
    view = finder.findRequiredView(source, R.id.linear_videos_container, "method 'linear_videos_container'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linear_videos_container(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_img_articles_container, "method 'linear_img_articles_container'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linear_img_articles_container(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_articles_container, "method 'linear_articles_container'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linear_articles_container(p0);
      }
    });
  }

  /**
   * Only the stored field is nulled, because the listener-only views were never kept in fields.
   */
  @Override public void unbind(T target) {
    target.topTitle = null;
  }
}
