/*
 * Declares the callbacks a live-room view gets for chat events: unread and personal-message counts
 * as ints, DanmuModel and gift animations, and fastjson gift rows for notices and total earnings.
 */
package com.dranoto.living.view;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.dranoto.living.DanmuModel;
import com.dranoto.living.GiftModel;
import com.dranoto.living.view.base.ILivingView;

public interface IEventView extends ILivingView {
    void onAdapterNotifichangedRecycler();

    void onGotUnRead(int unread);

    void onReceivePersonalMsg(final int msg);

    void onShowDanmuAnim(DanmuModel chat);

    void onSHowGiftAnim1(final DanmuModel chat, GiftModel giftModel, String coins);

    void onNotifyAnim(JSONObject giftRowsBean);

    void onSetTotalEarn(JSONObject giftRowsBean);

    void onViewEnable(View viewFragPlay, boolean enabled);

    void onRejectLianmai();
}
