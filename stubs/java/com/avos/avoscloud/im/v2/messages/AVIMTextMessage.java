/*
 * Stand-in for com.avos.avoscloud.im.v2.messages.AVIMTextMessage (the LeanCloud IM SDK, which no
 * registry serves). Own code, written from its callers (the live-room presenters): a chat message
 * that carries text.
 */
package com.avos.avoscloud.im.v2.messages;

import com.avos.avoscloud.im.v2.AVIMMessage;

public class AVIMTextMessage extends AVIMMessage {

    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
