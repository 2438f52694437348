/*
 * Declares the main live-room presenter contract. It exposes LivingModel and PublishModel data,
 * takes a Bundle from the previous activity, starts a live session from a string, and follows or
 * unfollows users through TextView arguments.
 */
package com.dranoto.living.presenter.interfaces;

import android.os.Bundle;
import android.widget.TextView;

import com.dranoto.base.IPresenter;
import com.dranoto.living.Model.LivingModel;
import com.dranoto.living.Model.PublishModel;

public interface IMainPreseter extends IPresenter {
    LivingModel getDataLive();

    PublishModel getDataPublish();

    void initFromPreviousActivity(Bundle savedInstanceState);

    void postDataRunnable();

    void obtainPrivateMsg();

    void obtainUserInfo(String unfollow_user_id);

    void startLive(final String toString);

    void initGame();

    void addAttention(final TextView mFollowView, final boolean needCallback);

    void cancelAttention(final TextView unfollow);

    void clickHeart();

    void sendDanmuCache();

    void initChanelInfoOrPushCallback();

    void initData();

    void addLog(String logMsg);
}
