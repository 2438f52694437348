/*
 * Stand-in for cn.leancloud.chatkit.cache.LCIMConversationItemCache (the chat kit, which no
 * registry serves). Own code, written from its callers (lean.Chat, EventLivePresenterImpl,
 * Hh0002_OwnFragment) and the chat kit stand-in: the conversations the user has taken part in,
 * newest activity first, with the number of unread messages of each.
 */
package cn.leancloud.chatkit.cache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LCIMConversationItemCache {

    private static LCIMConversationItemCache instance;

    /** Order of last activity: a higher number is newer. */
    private final Map<String, Long> activityOrder = new HashMap<>();
    private final Map<String, Integer> unreadCounts = new HashMap<>();
    private long nextOrder;

    public static synchronized LCIMConversationItemCache getInstance() {
        if (instance == null) {
            instance = new LCIMConversationItemCache();
        }
        return instance;
    }

    /**
     * Adds the conversation, or moves it to the top.
     */
    public synchronized void insertConversation(String conversationId) {
        activityOrder.put(conversationId, nextOrder++);
    }

    public synchronized List<String> getSortedConversationList() {
        List<String> ids = new ArrayList<>(activityOrder.keySet());
        Collections.sort(ids, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return activityOrder.get(b).compareTo(activityOrder.get(a));
            }
        });
        return ids;
    }

    public synchronized void increaseUnreadCount(String conversationId) {
        unreadCounts.put(conversationId, getUnreadCount(conversationId) + 1);
    }

    public synchronized void clearUnreadCount(String conversationId) {
        unreadCounts.remove(conversationId);
    }

    public synchronized int getUnreadCount(String conversationId) {
        Integer count = unreadCounts.get(conversationId);
        return count == null ? 0 : count;
    }

    public synchronized int getTotalUnreadCount() {
        int total = 0;
        for (int count : unreadCounts.values()) {
            total += count;
        }
        return total;
    }
}
