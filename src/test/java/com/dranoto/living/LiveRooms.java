package com.dranoto.living;

import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.dranoto.MyApplication;
import com.dranoto.testsupport.StandIn;
import com.dranoto.utils.SharePrefsUtils;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the live-room tests share: the logged-in user, taps, and the room's chat as another member sees it. */
final class LiveRooms {
    private LiveRooms() {
    }

    /** What the splash (the app's config, as the stand-in ships it) and LoginActivity store, for user 7. */
    static void logIn() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        try {
            String start = new String(Files.readAllBytes(Paths.get("stubs/data/start.json")), StandardCharsets.UTF_8);
            SharePrefsUtils.put(app, "app", "config", JSON.parseObject(start)
                    .getJSONObject("Api/Appconfig/getAPPConfig").getJSONObject("data").toJSONString());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        SharePrefsUtils.put(app, "user", "token", "tok");
        SharePrefsUtils.put(app, "user", "userId", "7");
        SharePrefsUtils.put(app, "user", "user_nicename", "海员阿强");
        SharePrefsUtils.put(app, "user", "user_level", "3");
        SharePrefsUtils.put(app, "user", "avatar", "");
        app.setBalance("100");
    }

    /** A tap, and what it starts: the requests answered (ButterKnife takes one tap per turn of the main looper). */
    static void click(View view) {
        view.performClick();
        StandIn.awaitRequests();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper and its clock while the screens' own timers work, until the condition holds (at most 5 s). */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        assertTrue("timed out", condition.call());
    }

    /** The chat of the room as the member userId sees it: joined, and sending with send(). */
    static AVIMConversation member(String userId, String room) {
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
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The types of the messages that userId sent in the conversation, oldest first. */
    static List<String> types(AVIMConversation conversation, String userId) {
        List<String> types = new ArrayList<>();
        for (AVIMTextMessage message : conversation.getMessages()) {
            if (userId.equals(JSON.parseObject(message.getText()).getString("userId"))) {
                types.add(JSON.parseObject(message.getText()).getString("type"));
            }
        }
        return types;
    }
}
