/*
 * Stand-in for cn.leancloud.chatkit.event.LCIMInputBottomBarTextEvent (the chat kit, which no
 * registry serves). Own code, written from its callers (the live-room screens and presenters): the
 * EventBus event of a text to send and a tag that says where it goes (the live room's conversation
 * id). The kind of action that the callers pass is read by none of them.
 */
package cn.leancloud.chatkit.event;

public class LCIMInputBottomBarTextEvent {

    public String sendContent;
    public Object tag;

    public LCIMInputBottomBarTextEvent(int eventAction, String sendContent, Object tag) {
        this.sendContent = sendContent;
        this.tag = tag;
    }
}
