/*
 * Stand-in for cn.leancloud.chatkit.utils.LCIMNotificationUtils (the chat kit, which no registry
 * serves). Own code, written from its callers (the live-room presenters tag the room's
 * conversation): a tagged conversation does not notify, so LCChatKit does not count its messages
 * as unread.
 */
package cn.leancloud.chatkit.utils;

import java.util.HashSet;
import java.util.Set;

public class LCIMNotificationUtils {

    private static final Set<String> TAGS = new HashSet<>();

    public static synchronized void addTag(String tag) {
        TAGS.add(tag);
    }

    public static synchronized boolean hasTag(String tag) {
        return TAGS.contains(tag);
    }
}
