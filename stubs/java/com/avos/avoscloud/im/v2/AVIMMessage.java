/*
 * Part of the in-process stand-in for the LeanCloud IM SDK (which no registry serves): the common
 * part of a chat message, who sent it. Set by AVIMConversation.sendMessage.
 */
package com.avos.avoscloud.im.v2;

public class AVIMMessage {

    private String from;

    public String getFrom() {
        return from;
    }

    void stamp(String from) {
        this.from = from;
    }
}
