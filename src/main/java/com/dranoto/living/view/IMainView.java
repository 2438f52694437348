/*
 * Declares the callbacks the main live-room view receives for online users, user info, follow
 * changes, countdown text, channel and shop info, and the start of a live session.
 */
package com.dranoto.living.view;

import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.RequestParams;
import com.dranoto.home.model.VideoItem;
import com.dranoto.living.view.base.ILivingView;

public interface IMainView extends ILivingView {
    /**
     * The view supplies the loopj RequestParams that are used before a live session starts.
     */
    RequestParams onPreStartLive();

    void onSuccesOnlineUsers(String data);

    void onPrivateMsgDone();

    void onSuccesUserInfo(JSONObject data, boolean unfollow);

    void onAddOrCancelAttention(TextView mFollowView, String type);

    void onAdapterNotifichangedDanmu();

    void onStartedLive();

    void onInitGame();

    void onHandleCountDown(String time);

    void onSuccessChanelInfo(JSONObject data, VideoItem mVideoItem, String titlePic);

    void onSuccessShopInfo(JSONObject jsonObject);
}
