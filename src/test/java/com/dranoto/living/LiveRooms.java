/*
 * Holds helpers shared by the live-room tests. waitFor runs the main looper and pending requests
 * until a condition holds, with a one-minute real-time limit, so work on the app's own threads can
 * finish. member opens a chat client for another user, joins the room and idles the looper. send
 * posts a JSON text as that member. types reads back the "type" of each message one user sent.
 * Callbacks are left empty; idling the main looper is what lets their work complete.
 */
package com.dranoto.living;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.dranoto.testsupport.StandIn;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the live-room tests share: waiting for the room's chat, and the chat as another member sees it. */
final class LiveRooms {
    /**
     * The class only holds static helpers and is never instantiated.
     */
    private LiveRooms() {
    }

    /**
     * Runs the main looper, and the requests that it starts, until the condition holds. What the
     * app does on threads of its own (the room's chat reaches LivingActivity on java.util.Timer
     * threads, every 1 to 2 s of real time; startLive and sent chat lines run on new threads) is
     * waited for in real time, up to a minute; the main looper's clock does not move.
     */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // The limit is measured in wall-clock time, because the main looper's clock does not
        // advance here.
        long deadline = System.currentTimeMillis() + 60000;
        while (!condition.call()) {
            // The deadline is checked only after the condition fails, so a condition that already
            // holds never sleeps.
            assertTrue("the condition still fails after a minute", System.currentTimeMillis() < deadline);
            // The 10 ms sleep gives the Timer and worker threads real time to run between checks.
            Thread.sleep(10);
            StandIn.awaitRequests();
        }
    }

    /** The chat of the room as the member userId sees it: joined, and sending with send(). */
    static AVIMConversation member(String userId, String room) {
        // Each userId gets its own AVIMClient, so one room can be joined by several members.
        final AVIMClient client = AVIMClient.getInstance(userId);
        client.open(new AVIMClientCallback() {
            @Override
            public void done(AVIMClient avimClient, AVIMException e) {
            }
        });
        AVIMConversation conversation = client.getConversation(room);
        conversation.join(new AVIMConversationCallback() {
            @Override
            public void done(AVIMException e) {
            }
        });
        // The open and join callbacks are empty; idling the main looper here runs their posted
        // work before the conversation is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return conversation;
    }

    static void send(AVIMConversation conversation, String json) {
        AVIMTextMessage message = new AVIMTextMessage();
        message.setText(json);
        conversation.sendMessage(message, new AVIMConversationCallback() {
            @Override
            public void done(AVIMException e) {
            }
        });
        // The looper is idled again so the message has been handled before the caller checks for
        // it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The types of the messages that userId sent in the conversation, oldest first. */
    static List<String> types(AVIMConversation conversation, String userId) {
        List<String> types = new ArrayList<>();
        for (AVIMTextMessage message : conversation.getMessages()) {
            // Each message's text must parse as a JSON object. Messages without a matching userId
            // are skipped, since getString then returns null or another id.
            if (userId.equals(JSON.parseObject(message.getText()).getString("userId"))) {
                types.add(JSON.parseObject(message.getText()).getString("type"));
            }
        }
        return types;
    }
}
