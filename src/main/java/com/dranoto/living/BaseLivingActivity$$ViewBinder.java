/*
 * Binds the views of BaseLivingActivity's layout and wires their handlers. bind looks up each
 * required id in source through the Finder, casts the view to the field's type and stores it on
 * the target. Five of the views also get listeners that forward to methods on the target; two of
 * those five are looked up only for their listener and have no field. unbind later sets every
 * field that bind assigned back to null, so bind must run before the activity touches these
 * fields, and unbind releases them afterwards.
 */
package com.dranoto.living;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

/**
 * The type bound T lets one binder serve BaseLivingActivity and any subclass, since every field
 * and handler it touches is declared on the base class.
 */
public class BaseLivingActivity$$ViewBinder<T extends BaseLivingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up once, then cast and stored, so a layout lacking any of these ids makes
   * bind fail at the first missing one instead of leaving a field null; finder decides how source
   * is searched.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; after each step it holds only the most recently found
    // view.
    View view;
    view = finder.findRequiredView(source, R.id.live_top_layer, "field 'mLiveTopLayer'");
    // The quoted text is only a description used in failure messages; it uses m-prefixed names
    // that differ from the actual field names, and nothing else reads it.
    target.liveTopLayer = finder.castView(view, R.id.live_top_layer, "field 'mLiveTopLayer'");
    view = finder.findRequiredView(source, R.id.gift_layout1, "field 'giftFrameLayout1'");
    target.giftLayout1 = finder.castView(view, R.id.gift_layout1, "field 'giftFrameLayout1'");
    view = finder.findRequiredView(source, R.id.gift_layout2, "field 'giftFrameLayout2'");
    target.giftLayout2 = finder.castView(view, R.id.gift_layout2, "field 'giftFrameLayout2'");
    view = finder.findRequiredView(source, R.id.danmu_container, "field 'mDanmuContainer'");
    target.danmuContainer = finder.castView(view, R.id.danmu_container, "field 'mDanmuContainer'");
    // The same found view is both stored in danmuCheckBox and given the checked-change listener,
    // so the handler and the field refer to one widget.
    view = finder.findRequiredView(source, R.id.danmu_check_box, "field 'mDanmuCheckBox' and method 'danmuCheckChangerd'");
    // The view is cast to CompoundButton because View has no setOnCheckedChangeListener; the
    // listener passes the button and its new checked state straight to danmuCheckChangerd.
    target.danmuCheckBox = finder.castView(view, R.id.danmu_check_box, "field 'mDanmuCheckBox'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.danmuCheckChangerd(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.live_share, "field 'mLiveShare'");
    target.liveShare = finder.castView(view, R.id.live_share, "field 'mLiveShare'");
    view = finder.findRequiredView(source, R.id.live_user_avatar, "field 'mLiveUserAvatar' and method 'getUserInfo'");
    target.liveUserAvatar = finder.castView(view, R.id.live_user_avatar, "field 'mLiveUserAvatar'");
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which passes
    // the clicked avatar view to getUserInfo so the user id can be read from its tag.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.getUserInfo(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.live_user_nicename, "field 'mLiveUserNicename'");
    target.liveUserNicename = finder.castView(view, R.id.live_user_nicename, "field 'mLiveUserNicename'");
    view = finder.findRequiredView(source, R.id.live_user_online_num, "field 'mLiveUserOnlineNum'");
    target.liveUserOnlineNum = finder.castView(view, R.id.live_user_online_num, "field 'mLiveUserOnlineNum'");
    // The view with id HorizontalListView is stored in the RecyclerView field onlineUsersList;
    // castView fails if the found view is of another type.
    view = finder.findRequiredView(source, R.id.HorizontalListView, "field 'mLiveOnlineUsers'");
    target.onlineUsersList = finder.castView(view, R.id.HorizontalListView, "field 'mLiveOnlineUsers'");
    view = finder.findRequiredView(source, R.id.live_user_total, "field 'mLiveUserTotal'");
    target.liveUserTotal = finder.castView(view, R.id.live_user_total, "field 'mLiveUserTotal'");
    view = finder.findRequiredView(source, R.id.live_user_id, "field 'mLiveUserId'");
    target.liveUserId = finder.castView(view, R.id.live_user_id, "field 'mLiveUserId'");
    view = finder.findRequiredView(source, R.id.live_bottom_btn, "field 'mLiveBottomBtn'");
    target.liveBottomBtn = finder.castView(view, R.id.live_bottom_btn, "field 'mLiveBottomBtn'");
    view = finder.findRequiredView(source, R.id.live_bottom_send, "field 'mLiveBottomSend'");
    target.liveBottomSend = finder.castView(view, R.id.live_bottom_send, "field 'mLiveBottomSend'");
    view = finder.findRequiredView(source, R.id.live_btn_send, "field 'mLiveBtnSend' and method 'liveBtnSend'");
    target.liveBtnSend = finder.castView(view, R.id.live_btn_send, "field 'mLiveBtnSend'");
    // Clicks on the send button go to liveBtnSend, which reads the current text of liveEditInput,
    // so that field must already be bound, as it is a few lines below only in order of code, not
    // of clicks.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.liveBtnSend(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.living_gift_big, "field 'mLivingGiftBig'");
    target.livingGiftBig = finder.castView(view, R.id.living_gift_big, "field 'mLivingGiftBig'");
    view = finder.findRequiredView(source, R.id.image_own_unread, "field 'mImageOwnUnread'");
    target.ownUnreadImage = finder.castView(view, R.id.image_own_unread, "field 'mImageOwnUnread'");
    view = finder.findRequiredView(source, R.id.sixin_container, "field 'mSixinContainer'");
    target.sixinContainer = finder.castView(view, R.id.sixin_container, "field 'mSixinContainer'");
    view = finder.findRequiredView(source, R.id.live_edit_input, "field 'mLiveEditInput'");
    target.liveEditInput = finder.castView(view, R.id.live_edit_input, "field 'mLiveEditInput'");
    view = finder.findRequiredView(source, R.id.living_danmu, "field 'mLiveingDanmu'");
    target.livingDanmu = finder.castView(view, R.id.living_danmu, "field 'mLiveingDanmu'");
    view = finder.findRequiredView(source, R.id.living_danmu_container, "field 'mLivingDanmuContainer'");
    target.livingDanmuContainer = finder.castView(view, R.id.living_danmu_container, "field 'mLivingDanmuContainer'");
    view = finder.findRequiredView(source, R.id.linear_live_top_user_container, "field 'mLinearLiveTopUserContainer'");
    target.linearLiveTopUserContainer = finder.castView(view, R.id.linear_live_top_user_container, "field 'mLinearLiveTopUserContainer'");
    view = finder.findRequiredView(source, R.id.lianmai_stop, "field 'mLianmaiStop'");
    target.lianmaiStop = finder.castView(view, R.id.lianmai_stop, "field 'mLianmaiStop'");
    view = finder.findRequiredView(source, R.id.live_game, "field 'mLiveGame'");
    target.liveGame = finder.castView(view, R.id.live_game, "field 'mLiveGame'");
    view = finder.findRequiredView(source, R.id.chaoguan_container, "field 'mChaoguanContainer'");
    target.chaoguanContainer = finder.castView(view, R.id.chaoguan_container, "field 'mChaoguanContainer'");
    view = finder.findRequiredView(source, R.id.shanguan_container, "field 'mShanGuanContainer'");
    target.shanguanContainer = finder.castView(view, R.id.shanguan_container, "field 'mShanGuanContainer'");
    view = finder.findRequiredView(source, R.id.notify_container, "field 'mNotifyContainer'");
    target.notifyContainer = finder.castView(view, R.id.notify_container, "field 'mNotifyContainer'");
    view = finder.findRequiredView(source, R.id.publish_shop_icon, "field 'mPublishShopIcon'");
    target.publishShopIcon = finder.castView(view, R.id.publish_shop_icon, "field 'mPublishShopIcon'");
    view = finder.findRequiredView(source, R.id.live_money, "field 'mLiveMoney'");
    target.liveMoneyLayout = finder.castView(view, R.id.live_money, "field 'mLiveMoney'");
    view = finder.findRequiredView(source, R.id.live_user_money, "field 'mLiveUserMoney'");
    target.liveUserMoney = finder.castView(view, R.id.live_user_money, "field 'mLiveUserMoney'");
    view = finder.findRequiredView(source, R.id.live_danjia, "field 'mLiveDanjia'");
    target.liveDanjia = finder.castView(view, R.id.live_danjia, "field 'mLiveDanjia'");
    view = finder.findRequiredView(source, R.id.flashview, "field 'mFlashView'");
    target.flashView = finder.castView(view, R.id.flashview, "field 'mFlashView'");
    view = finder.findRequiredView(source, R.id.webview_game, "field 'mWebviewGame'");
    target.gameWebView = finder.castView(view, R.id.webview_game, "field 'mWebviewGame'");
    view = finder.findRequiredView(source, R.id.game_loading, "field 'mGameLoading'");
    target.gameLoading = finder.castView(view, R.id.game_loading, "field 'mGameLoading'");
    view = finder.findRequiredView(source, R.id.webview_game_container, "field 'mWebviewGameContainer'");
    target.gameWebviewContainer = finder.castView(view, R.id.webview_game_container, "field 'mWebviewGameContainer'");
    view = finder.findRequiredView(source, R.id.revenue, "field 'mRevenue'");
    target.revenue = finder.castView(view, R.id.revenue, "field 'mRevenue'");
    view = finder.findRequiredView(source, R.id.btn_follow, "field 'mbtnFollow'");
    target.followButton = finder.castView(view, R.id.btn_follow, "field 'mbtnFollow'");
    // This view and live_send are looked up only to attach click handlers; no field keeps them, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.image_own_message, "method 'imageOwnMessage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.imageOwnMessage(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.live_send, "method 'liveSend'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.liveSend(p0);
        }
      });
  }

  /**
   * Clears exactly the 37 fields that bind assigned, so the activity no longer holds these views;
   * the listeners attached in bind are not detached here and stay on the views.
   */
  @Override public void unbind(T target) {
    target.liveTopLayer = null;
    target.giftLayout1 = null;
    target.giftLayout2 = null;
    target.danmuContainer = null;
    target.danmuCheckBox = null;
    target.liveShare = null;
    target.liveUserAvatar = null;
    target.liveUserNicename = null;
    target.liveUserOnlineNum = null;
    target.onlineUsersList = null;
    target.liveUserTotal = null;
    target.liveUserId = null;
    target.liveBottomBtn = null;
    target.liveBottomSend = null;
    target.liveBtnSend = null;
    target.livingGiftBig = null;
    target.ownUnreadImage = null;
    target.sixinContainer = null;
    target.liveEditInput = null;
    target.livingDanmu = null;
    target.livingDanmuContainer = null;
    target.linearLiveTopUserContainer = null;
    target.lianmaiStop = null;
    target.liveGame = null;
    target.chaoguanContainer = null;
    target.shanguanContainer = null;
    target.notifyContainer = null;
    target.publishShopIcon = null;
    target.liveMoneyLayout = null;
    target.liveUserMoney = null;
    target.liveDanjia = null;
    target.flashView = null;
    target.gameWebView = null;
    target.gameLoading = null;
    target.gameWebviewContainer = null;
    target.revenue = null;
    target.followButton = null;
  }
}
