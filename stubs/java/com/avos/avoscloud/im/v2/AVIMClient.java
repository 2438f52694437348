/*
 * Stand-in for com.avos.avoscloud.im.v2.AVIMClient (the LeanCloud IM SDK, which no registry
 * serves). Own code, written from its callers (LCChatKit, lean.Chat, the live-room presenters, the
 * own screens): the chat service is kept in this process. A client, one per user id, opens, finds
 * conversations by id and creates them; a message sent in a conversation stays in it and is handed
 * to every other open client that is a member. All callbacks run on the main thread.
 */
package com.avos.avoscloud.im.v2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCreatedCallback;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class AVIMClient {

    /**
     * Told of each message that reaches an open client other than its sender.
     */
    public interface OnMessageListener {
        void onMessage(AVIMClient receiver, AVIMConversation conversation, AVIMMessage message);
    }

    private static final Map<String, AVIMClient> CLIENTS = new HashMap<>();
    /** The conversations of the whole service, by id. */
    private static final Map<String, AVIMConversation.Record> RECORDS = new HashMap<>();
    private static OnMessageListener onMessageListener;

    private final String clientId;
    private boolean opened;
    /** This client's conversation objects, by id. */
    private final Map<String, AVIMConversation> conversations = new HashMap<>();

    private AVIMClient(String clientId) {
        this.clientId = clientId;
    }

    public static synchronized AVIMClient getInstance(String clientId) {
        AVIMClient client = CLIENTS.get(clientId);
        if (client == null) {
            client = new AVIMClient(clientId);
            CLIENTS.put(clientId, client);
        }
        return client;
    }

    public static synchronized void setOnMessageListener(OnMessageListener listener) {
        onMessageListener = listener;
    }

    public String getClientId() {
        return clientId;
    }

    /**
     * Opens the client; a client needs a user id.
     */
    public void open(final AVIMClientCallback callback) {
        final AVIMException error;
        synchronized (AVIMClient.class) {
            if (TextUtils.isEmpty(clientId)) {
                error = new AVIMException("clientId is empty");
            } else {
                opened = true;
                error = null;
            }
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.done(AVIMClient.this, error);
            }
        });
    }

    /**
     * Closes the client: it gets no more messages.
     */
    public void close() {
        synchronized (AVIMClient.class) {
            opened = false;
        }
    }

    /**
     * The conversation with this id. An id the service has not seen yet (one handed out by the
     * app's server, such as a class group or a live room) starts an empty conversation.
     */
    public AVIMConversation getConversation(String conversationId) {
        if (conversationId == null) {
            return null;
        }
        synchronized (AVIMClient.class) {
            AVIMConversation.Record record = RECORDS.get(conversationId);
            if (record == null) {
                record = new AVIMConversation.Record(conversationId, "", null, new ArrayList<String>(), null, false);
                RECORDS.put(conversationId, record);
            }
            return conversationOf(record);
        }
    }

    /**
     * Creates a conversation of members and this client. With isUnique, an existing conversation
     * (not transient) of exactly the same members is handed back instead.
     */
    public void createConversation(List<String> members, String name, Map<String, Object> attributes,
                                   boolean isTransient, boolean isUnique,
                                   final AVIMConversationCreatedCallback callback) {
        AVIMConversation conversation = null;
        AVIMException error = null;
        synchronized (AVIMClient.class) {
            if (!opened) {
                error = new AVIMException("client is not open");
            } else {
                List<String> allMembers = new ArrayList<>();
                allMembers.add(clientId);
                for (String member : members) {
                    if (!allMembers.contains(member)) {
                        allMembers.add(member);
                    }
                }
                if (isUnique) {
                    for (AVIMConversation.Record record : RECORDS.values()) {
                        if (!record.isTransient && new HashSet<>(record.members).equals(new HashSet<>(allMembers))) {
                            conversation = conversationOf(record);
                            break;
                        }
                    }
                }
                if (conversation == null) {
                    String id = UUID.randomUUID().toString().replace("-", "").substring(0, 24);
                    AVIMConversation.Record record = new AVIMConversation.Record(id, name, clientId, allMembers, attributes, isTransient);
                    RECORDS.put(id, record);
                    conversation = conversationOf(record);
                }
            }
        }
        final AVIMConversation result = conversation;
        final AVIMException resultError = error;
        runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.done(result, resultError);
            }
        });
    }

    private AVIMConversation conversationOf(AVIMConversation.Record record) {
        AVIMConversation conversation = conversations.get(record.id);
        if (conversation == null) {
            conversation = new AVIMConversation(this, record);
            conversations.put(record.id, conversation);
        }
        return conversation;
    }

    boolean isOpened() {
        synchronized (AVIMClient.class) {
            return opened;
        }
    }

    /**
     * Hands a message just sent by sender to every other open client that is a member.
     */
    static void deliver(AVIMClient sender, AVIMConversation.Record record, final AVIMTextMessage message) {
        final OnMessageListener listener;
        final List<AVIMConversation> targets = new ArrayList<>();
        synchronized (AVIMClient.class) {
            listener = onMessageListener;
            for (AVIMClient client : CLIENTS.values()) {
                if (client != sender && client.opened && record.members.contains(client.clientId)) {
                    targets.add(client.conversationOf(record));
                }
            }
        }
        if (listener == null) {
            return;
        }
        for (final AVIMConversation target : targets) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    listener.onMessage(target.client, target, message);
                }
            });
        }
    }

    static void runOnMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
