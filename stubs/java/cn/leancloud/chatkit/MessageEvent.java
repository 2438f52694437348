/*
 * Stand-in for cn.leancloud.chatkit.MessageEvent (the chat kit, which no registry serves). Own
 * code, written from its callers: an EventBus event with a number that says what it is about and a
 * text. The look screens send list positions with it (41000-41002); LCChatKit sends 100 with the
 * number of unread chat messages, which Hh0001_MainActivity uses for the unread dot.
 */
package cn.leancloud.chatkit;

public class MessageEvent {

    private final int position;
    private final String content;

    public MessageEvent(int position, String content) {
        this.position = position;
        this.content = content;
    }

    public int getPosition() {
        return position;
    }

    public String getContent() {
        return content;
    }
}
