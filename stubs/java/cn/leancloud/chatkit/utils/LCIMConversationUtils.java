/*
 * Stand-in for cn.leancloud.chatkit.utils.LCIMConversationUtils (the chat kit, which no registry
 * serves). Own code, written from its caller (lean.Chat): the name to show for a conversation, its
 * own name when it has one, else its members other than the current user (joined with ","), else
 * its id. Handed to the callback on the main thread.
 */
package cn.leancloud.chatkit.utils;

import android.text.TextUtils;

import cn.leancloud.chatkit.LCChatKit;

import com.avos.avoscloud.AVCallback;
import com.avos.avoscloud.im.v2.AVIMConversation;

import java.util.ArrayList;
import java.util.List;

public class LCIMConversationUtils {

    public static void getConversationName(AVIMConversation conversation, AVCallback<String> callback) {
        String name = conversation.getName();
        if (TextUtils.isEmpty(name)) {
            List<String> others = new ArrayList<>(conversation.getMembers());
            others.remove(LCChatKit.getInstance().getCurrentUserId());
            name = others.isEmpty() ? conversation.getConversationId() : TextUtils.join(",", others);
        }
        callback.internalDone(name, null);
    }
}
