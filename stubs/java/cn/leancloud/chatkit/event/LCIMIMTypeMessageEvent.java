/*
 * Stand-in for cn.leancloud.chatkit.event.LCIMIMTypeMessageEvent (the chat kit, which no registry
 * serves). Own code, written from its callers (EventLivePresenterImpl, PublishForTeaActivity,
 * Hh0002_OwnFragment): the EventBus event of a message that reached the open client, and its
 * conversation.
 */
package cn.leancloud.chatkit.event;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMMessage;

public class LCIMIMTypeMessageEvent {

    public AVIMConversation conversation;
    public AVIMMessage message;

    public LCIMIMTypeMessageEvent(AVIMConversation conversation, AVIMMessage message) {
        this.conversation = conversation;
        this.message = message;
    }
}
