/*
 * Stand-in for com.avos.avoscloud.im.v2.AVIMConversation (the LeanCloud IM SDK, which no registry
 * serves). Own code, written from its callers (lean.Chat, the live-room presenters, the own
 * screens, the chat kit stand-in): one client's view of a conversation kept in this process, with
 * its name and members; joining, quitting and sending text messages, which stay in the
 * conversation and can be read back. All callbacks run on the main thread.
 */
package com.avos.avoscloud.im.v2;

import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AVIMConversation {

    /**
     * A conversation as the service keeps it, shared by the clients' conversation objects. Guarded
     * by AVIMClient.class.
     */
    static class Record {
        final String id;
        final String name;
        final String creator;
        final List<String> members;
        final Map<String, Object> attributes;
        final boolean isTransient;
        final List<AVIMTextMessage> messages = new ArrayList<>();

        Record(String id, String name, String creator, List<String> members, Map<String, Object> attributes,
               boolean isTransient) {
            this.id = id;
            this.name = name;
            this.creator = creator;
            this.members = members;
            this.attributes = attributes;
            this.isTransient = isTransient;
        }
    }

    final AVIMClient client;
    private final Record record;

    AVIMConversation(AVIMClient client, Record record) {
        this.client = client;
        this.record = record;
    }

    public String getConversationId() {
        return record.id;
    }

    public String getName() {
        return record.name;
    }

    public List<String> getMembers() {
        synchronized (AVIMClient.class) {
            return new ArrayList<>(record.members);
        }
    }

    /**
     * The text messages of this conversation, oldest first.
     */
    public List<AVIMTextMessage> getMessages() {
        synchronized (AVIMClient.class) {
            return new ArrayList<>(record.messages);
        }
    }

    /**
     * Makes this conversation's client a member.
     */
    public void join(final AVIMConversationCallback callback) {
        synchronized (AVIMClient.class) {
            if (!record.members.contains(client.getClientId())) {
                record.members.add(client.getClientId());
            }
        }
        done(callback, null);
    }

    /**
     * Takes this conversation's client out of the members.
     */
    public void quit(final AVIMConversationCallback callback) {
        synchronized (AVIMClient.class) {
            record.members.remove(client.getClientId());
        }
        done(callback, null);
    }

    /**
     * Keeps the message in the conversation, sent by this conversation's client, and hands it to
     * the other members that are open. Fails when the client is not open.
     */
    public void sendMessage(AVIMTextMessage message, final AVIMConversationCallback callback) {
        if (!client.isOpened()) {
            done(callback, new AVIMException("client is not open"));
            return;
        }
        synchronized (AVIMClient.class) {
            ((AVIMMessage) message).stamp(client.getClientId());
            record.messages.add(message);
        }
        AVIMClient.deliver(client, record, message);
        done(callback, null);
    }

    private static void done(final AVIMConversationCallback callback, final AVIMException e) {
        AVIMClient.runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.done(e);
            }
        });
    }
}
