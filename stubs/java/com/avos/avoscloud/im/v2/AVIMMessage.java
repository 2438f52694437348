/*
 * Part of the in-process stand-in for the LeanCloud IM SDK (which no registry serves): the common
 * part of a chat message, who sent it, in which conversation and when. Set by
 * AVIMConversation.sendMessage.
 */
package com.avos.avoscloud.im.v2;

public class AVIMMessage {

    private String from;
    private String conversationId;
    private long timestamp;

    public String getFrom() {
        return from;
    }

    public String getConversationId() {
        return conversationId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    void stamp(String from, String conversationId, long timestamp) {
        this.from = from;
        this.conversationId = conversationId;
        this.timestamp = timestamp;
    }
}
