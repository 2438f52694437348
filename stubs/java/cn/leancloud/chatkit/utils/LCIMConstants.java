/*
 * Stand-in for cn.leancloud.chatkit.utils.LCIMConstants (the chat kit, which no registry serves).
 * Own code, written from its callers: the intent extras that lean.Chat reads (the peer of a private
 * chat, or the id of a conversation), and the action with which the conversation list opens a chat.
 */
package cn.leancloud.chatkit.utils;

public class LCIMConstants {

    public static final String PEER_ID = "cn.leancloud.chatkit.peer_id";
    public static final String CONVERSATION_ID = "cn.leancloud.chatkit.conversation_id";
    /** Opens the conversation named by CONVERSATION_ID; the app's chat activity declares it. */
    public static final String OPEN_CONVERSATION_ACTION = "cn.leancloud.chatkit.OPEN_CONVERSATION";
}
