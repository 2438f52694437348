/*
 * Stand-in for cn.leancloud.chatkit.LCChatKit (the chat kit, which no registry serves). Own code,
 * written from its callers (Hh0001_MainActivity, lean.Chat, the class and teacher screens, the
 * live-room presenters, the own screens): it opens the chat client of the logged-in user and keeps
 * it. Messages that reach that client are put in the conversation cache, counted as unread (except
 * in conversations tagged with LCIMNotificationUtils.addTag, the live rooms) and posted on EventBus
 * as an LCIMIMTypeMessageEvent, followed by MessageEvent(100, total unread count).
 */
package cn.leancloud.chatkit;

import cn.leancloud.chatkit.cache.LCIMConversationItemCache;
import cn.leancloud.chatkit.event.LCIMIMTypeMessageEvent;
import cn.leancloud.chatkit.utils.LCIMNotificationUtils;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;

import de.greenrobot.event.EventBus;

public class LCChatKit {

    /** MessageEvent number of the unread chat message count. */
    private static final int UNREAD_EVENT = 100;

    private static LCChatKit instance;

    private AVIMClient client;

    private LCChatKit() {
        AVIMClient.setOnMessageListener(new AVIMClient.OnMessageListener() {
            @Override
            public void onMessage(AVIMClient receiver, AVIMConversation conversation, AVIMMessage message) {
                if (receiver != client) {
                    return;
                }
                String conversationId = conversation.getConversationId();
                LCIMConversationItemCache cache = LCIMConversationItemCache.getInstance();
                cache.insertConversation(conversationId);
                if (!LCIMNotificationUtils.hasTag(conversationId)) {
                    cache.increaseUnreadCount(conversationId);
                }
                EventBus.getDefault().post(new LCIMIMTypeMessageEvent(conversation, message));
                postUnreadCount();
            }
        });
    }

    public static synchronized LCChatKit getInstance() {
        if (instance == null) {
            instance = new LCChatKit();
        }
        return instance;
    }

    /**
     * Opens the chat client of userId; once it is open it is the one getClient gives, and the
     * client of a user opened before is closed.
     */
    public void open(String userId, final AVIMClientCallback callback) {
        AVIMClient.getInstance(userId).open(new AVIMClientCallback() {
            @Override
            public void done(AVIMClient openedClient, AVIMException e) {
                if (e == null) {
                    if (client != null && client != openedClient) {
                        client.close();
                    }
                    client = openedClient;
                }
                callback.done(openedClient, e);
            }
        });
    }

    /**
     * The open client, or null before the first successful open.
     */
    public AVIMClient getClient() {
        return client;
    }

    /**
     * The id of the user whose client is open, or null.
     */
    public String getCurrentUserId() {
        return client == null ? null : client.getClientId();
    }

    /**
     * Posts MessageEvent(100, total unread count).
     */
    public void postUnreadCount() {
        EventBus.getDefault().post(new MessageEvent(UNREAD_EVENT,
                String.valueOf(LCIMConversationItemCache.getInstance().getTotalUnreadCount())));
    }
}
