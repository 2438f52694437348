/*
 * Connects the views of an Hh0001_MainActivity's main screen to its fields and click handlers.
 * bind looks up each view in source by resource id, casts it to the widget type of the matching
 * field and stores it on the target. It then attaches click listeners that pass taps on the add,
 * home, video, discover and me views to the activity's methods. unbind clears the stored fields
 * again, so bind must run before the activity reads them.
 */
package com.dranoto;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class Hh0001_MainActivity$$ViewBinder<T extends Hh0001_MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when source has no view with this id, and castView throws when the
    // view is of the wrong type. The quoted text names the field in that error message.
    target.hotNewsDetailFramelayout = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.hot_news_detail_framelayout, "field 'hot_news_detail_framelayout'"), R.id.hot_news_detail_framelayout, "field 'hot_news_detail_framelayout'");
    target.mainImageHome = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.main_image_home, "field 'mMainImageHome'"), R.id.main_image_home, "field 'mMainImageHome'");
    target.mainImageVideo = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.main_image_video, "field 'mMainImageVideo'"), R.id.main_image_video, "field 'mMainImageVideo'");
    target.mainImageDiscover = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.main_image_discover, "field 'mMainImageDiscover'"), R.id.main_image_discover, "field 'mMainImageDiscover'");
    target.mainImageMe = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.main_image_me, "field 'mMainImageMe'"), R.id.main_image_me, "field 'mMainImageMe'");
    target.imageOwnUnread = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_own_unread, "field 'mImageOwnUnread'"), R.id.image_own_unread, "field 'mImageOwnUnread'");
    // The local variable view is reused for each click target. The click ids such as main_home are
    // separate from the image ids such as main_image_home, so a tap is caught on the main_home
    // view rather than on the image button held in mainImageHome.
    view = (View) finder.findRequiredView(source, R.id.main_add, "method 'startLiving'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap calls startLiving
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only startLiving receives the clicked view; the other handlers take no arguments.
        target.startLiving(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.main_home, "method 'mainHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mainHome();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.main_video, "method 'mainVideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mainVideo();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.main_discover, "method 'mainDiscover'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mainDiscover();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.main_me, "method 'mainMe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mainMe();
      }
    });
  }

  /**
   * Only the six view fields are set to null here; the click listeners stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.hotNewsDetailFramelayout = null;
    target.mainImageHome = null;
    target.mainImageVideo = null;
    target.mainImageDiscover = null;
    target.mainImageMe = null;
    target.imageOwnUnread = null;
  }
}
