/*
 * Connects Hh0002_OwnMyCollectionActivity to its layout through ButterKnife. bind looks up the
 * title TextView and stores it in topTitle. It then attaches a click listener to the back image
 * and to each of the seven container views, and each listener passes the clicked view to the
 * activity method of the same name. unbind clears only topTitle.
 */
package com.dranoto.own.Hh0002_Own_MyCollection;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh0002_OwnMyCollectionActivity$$ViewBinder<T extends Hh0002_OwnMyCollectionActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which fails with an error carrying the quoted description
   * when the id is absent from source, so every id here must exist in the layout the activity
   * shows. The one view variable is reused for each lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_top_title, "field 'mTextTopTitle'");
    // castView casts the found view to the field's type, TextView. The quoted description appears
    // only in error text, so it need not match the field name.
    target.topTitle = finder.castView(view, R.id.text_top_title, "field 'mTextTopTitle'");
    view = finder.findRequiredView(source, R.id.image_top_back, "method 'back'");
    // DebouncingOnClickListener drops a rapid repeat tap, so a double tap on back reaches
    // target.back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.back(p0);
      }
    });
    // The six container listeners below follow the same pattern, each id mapped to one public
    // activity method taking a View.
    view = finder.findRequiredView(source, R.id.linear_news_container, "method 'linear_news_container'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.linear_news_container(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_meidanews_container, "method 'linear_meidanews_container'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.linear_meidanews_container(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_specialnews_container, "method 'linear_specialnews_container'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.linear_specialnews_container(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_previous_container, "method 'linear_previous_container'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.linear_previous_container(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_img_articles_container, "method 'linear_img_articles_container'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.linear_img_articles_container(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_videos_container, "method 'linear_videos_container'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.linear_videos_container(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_articles_container, "method 'linear_articles_container'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.linear_articles_container(p0);
      }
    });
  }

  /**
   * Only the bound field is cleared. The click listeners stay on their views and keep their
   * reference to target.
   */
  @Override public void unbind(T target) {
    target.topTitle = null;
  }
}
