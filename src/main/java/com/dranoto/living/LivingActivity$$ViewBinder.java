/*
 * Extends the base activity's binder for the viewer screen. bind first lets the superclass bind
 * its own views, then looks up six more views by resource id into LivingActivity fields. It also
 * attaches click listeners that each forward to one handler method on the target. unbind reverses
 * only the field assignments, after the superclass has cleared its own fields. Every lookup is
 * required, so a layout that lacks any of these ids fails during bind rather than later.
 */
package com.dranoto.living;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

/**
 * Binds the viewer screen's fields and click handlers on top of what BaseLivingActivity binds.
 */
public class LivingActivity$$ViewBinder<T extends LivingActivity> extends BaseLivingActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass binding runs first, so fields declared in BaseLivingActivity are set before
    // any listener added here can fire.
    super.bind(finder, target, source);
    View view;
    // findRequiredView fails when the id is absent from the source, and castView converts the view
    // to the field's declared type, here SurfaceView.
    view = finder.findRequiredView(source, R.id.living_surface, "field 'mLivingSurface'");
    target.surfaceView = finder.castView(view, R.id.living_surface, "field 'mLivingSurface'");
    view = finder.findRequiredView(source, R.id.living_play_bg, "field 'mLivingPlayBg'");
    target.playBgImage = finder.castView(view, R.id.living_play_bg, "field 'mLivingPlayBg'");
    view = finder.findRequiredView(source, R.id.live_end_text, "field 'mLiveEndText'");
    target.liveEndText = finder.castView(view, R.id.live_end_text, "field 'mLiveEndText'");
    view = finder.findRequiredView(source, R.id.gift_panel, "field 'mGiftPanel'");
    target.giftPanel = finder.castView(view, R.id.gift_panel, "field 'mGiftPanel'");
    view = finder.findRequiredView(source, R.id.gift_view_pager, "field 'mGiftViewPager'");
    target.giftViewPager = finder.castView(view, R.id.gift_view_pager, "field 'mGiftViewPager'");
    view = finder.findRequiredView(source, R.id.gift_balance, "field 'mGiftBalance'");
    target.giftBalanceText = finder.castView(view, R.id.gift_balance, "field 'mGiftBalance'");
    view = finder.findRequiredView(source, R.id.live_close, "method 'close'");
    // Each listener below ignores the clicked view and calls exactly one no-argument
    // LivingActivity method. DebouncingOnClickListener filters rapid repeated clicks before
    // doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.close();
      }
    });
    view = finder.findRequiredView(source, R.id.live_heart, "method 'heart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.heart();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_follow, "method 'follow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.follow();
      }
    });
    view = finder.findRequiredView(source, R.id.publish_shop_icon, "method 'shop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.shop();
      }
    });
    view = finder.findRequiredView(source, R.id.lianmai_stop, "method 'lianmaiStop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.lianmaiStop();
      }
    });
    view = finder.findRequiredView(source, R.id.live_gift, "method 'showGifts'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.showGifts();
      }
    });
    view = finder.findRequiredView(source, R.id.gift_send, "method 'sendGift'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.sendGift();
      }
    });
  }

  /**
   * Nulls only the six view fields bound here. The click listeners set in bind stay attached to
   * their views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
    target.surfaceView = null;
    target.playBgImage = null;
    target.liveEndText = null;
    target.giftPanel = null;
    target.giftViewPager = null;
    target.giftBalanceText = null;
  }
}
