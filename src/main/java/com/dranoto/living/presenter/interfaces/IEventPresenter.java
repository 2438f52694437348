/*
 * Declares the presenter contract for chat events in a live room. Implementations receive chat-kit
 * input-bar text and typed-message events through two overloaded onEvent methods, and send plain
 * words or DanmuModel messages.
 */
package com.dranoto.living.presenter.interfaces;

import android.view.View;

import cn.leancloud.chatkit.event.LCIMIMTypeMessageEvent;
import cn.leancloud.chatkit.event.LCIMInputBottomBarTextEvent;

import com.dranoto.base.IPresenter;
import com.dranoto.living.DanmuModel;

public interface IEventPresenter extends IPresenter {

    void onEvent(LCIMInputBottomBarTextEvent textEvent);

    void onEvent(final LCIMIMTypeMessageEvent event);

    void sendWord(final String word, final View parent);

    void getUnread();

    void sendMessage(final DanmuModel chat);

    void initEventTimers();

    /**
     * The flag uses the boxed Boolean type, so it can be null.
     */
    Boolean getDanmuChecked();

    void setDanmuChecked(Boolean danmuChecked);

    void mFlagCanRefleshListPlus();

    void mFlagCanRefleshListMinus();
}
