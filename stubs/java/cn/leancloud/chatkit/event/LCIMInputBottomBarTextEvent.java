/*
 * Stand-in for cn.leancloud.chatkit.event.LCIMInputBottomBarTextEvent (the chat kit, which no
 * registry serves). Own code, written from its callers (the live-room screens and presenters): the
 * EventBus event of a text to send, with what kind of action it is and a tag that says where it
 * goes (the live room's conversation id).
 */
package cn.leancloud.chatkit.event;

public class LCIMInputBottomBarTextEvent {

    public int eventAction;
    public String sendContent;
    public Object tag;

    public LCIMInputBottomBarTextEvent(int eventAction, String sendContent, Object tag) {
        this.eventAction = eventAction;
        this.sendContent = sendContent;
        this.tag = tag;
    }
}
