/*
 * Exercises the live room as user 7 under Robolectric: entering from the search list, chat both
 * ways, gifts, likes, following, leaving, the speak level and paid loudspeaker, the queue of gifts
 * behind the two gift rows, the password prompt and the unread private-chat mark. logIn gives
 * StandIn JSON answers keyed by API path, and a test may add more before it enters. Actions go
 * through Steps and the room's views. StandIn.awaitRequests comes before each StandIn.lastRequest,
 * and LiveRooms gives the anchor's side of a room to send into and to read the types of what the
 * room sent.
 */
package com.dranoto.living;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.leancloud.chatkit.LCChatKit;
import cn.leancloud.chatkit.cache.LCIMConversationItemCache;
import cn.leancloud.chatkit.utils.LCIMConstants;

import com.alibaba.fastjson.JSON;
import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCreatedCallback;
import com.dranoto.MyApplication;
import com.dranoto.R;
import com.dranoto.home.model.VideoItem;
import com.dranoto.lean.Chat;
import com.dranoto.living.presenter.MediaPlayerPresenterImpl;
import com.dranoto.search.activity.Hh51009_LivingListActivity;
import com.dranoto.testsupport.StandIn;
import com.dranoto.testsupport.Steps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static com.dranoto.living.LiveRooms.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LivingActivityTest {
    /**
     * One search-list row as JSON: room 9002 of anchor 22, with price, minute_charge and
     * need_password all "0". logIn serves it as the search answer, and enter parses it into a
     * VideoItem.
     */
    private static final String ROOM = "{\"room_id\": \"9002\", \"id\": \"802\", \"user_nicename\": \"陈轮机长\","
            + " \"avatar\": \"\", \"channel_creater\": \"22\", \"channel_title\": \"轮机答疑\", \"online_num\": \"5\","
            + " \"price\": \"0\", \"minute_charge\": \"0\", \"need_password\": \"0\", \"channel_source\": \"rtmp://live/9002\"}";

    @Before
    public void logIn() {
        // Every test runs as user 7. logIn also lets the search list find ROOM and gives anchor
        // 22's user info with attention_status 0 and user_level 5.
        Steps.logIn("7");
        StandIn.put("{\"Api/HomePage/searchChannelList_180517\": {\"code\": 200, \"info\": [" + ROOM + "]},"
                + " \"Api/Dranoto/getUserInfo\": {\"code\": 200, \"data\": {\"id\": \"22\", \"user_nicename\": \"陈轮机长\","
                + " \"avatar\": \"\", \"sidou\": \"120\", \"attention_status\": \"0\", \"user_level\": \"5\"}}}");
    }

    /** From a live room of the search list: the stream plays, chat both ways, a gift, a like, follow the anchor, leave. */
    @Test
    public void watchesARoom() throws Exception {
        // setup runs the list through create, start and resume; awaitRequests then lets its search
        // finish so row 0 is bound before it is clicked.
        Hh51009_LivingListActivity list = Robolectric.buildActivity(Hh51009_LivingListActivity.class,
                new Intent().putExtra("key", "轮机")).setup().get();
        StandIn.awaitRequests();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerView_hotnews_information);
        Steps.click(rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.item_linear_video_container));
        // Robolectric only records the start of an activity, so the intent is taken from the
        // shadow and the room is built from it by hand.
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(LivingActivity.class.getName(), intent.getComponent().getClassName());

        // The anchor's side of room-9002 is made before the room is built, so it already holds the
        // room's first message; the types checked at the end start with the one sent on entering.
        final AVIMConversation anchor = LiveRooms.member("22", "room-9002");
        ActivityController<LivingActivity> controller = Robolectric.buildActivity(LivingActivity.class, intent).setup();
        LivingActivity room = controller.get();
        // The room's enter request has to finish before the player, the anchor's name and the
        // horizontal list can be checked.
        StandIn.awaitRequests();
        assertEquals("9002", StandIn.lastRequest("Api/Dranoto/enterLiveRoom").fields.get("room_id"));
        // mPlayer is read through the presenter's implementation class to see that the stream
        // really plays.
        assertTrue(((MediaPlayerPresenterImpl) room.getMediaPlayerPresenter()).mPlayer.isPlaying());
        assertEquals(View.GONE, room.findViewById(R.id.living_play_bg).getVisibility());
        assertEquals("陈轮机长", ((TextView) room.findViewById(R.id.live_user_nicename)).getText().toString());
        assertEquals(2, ((RecyclerView) room.findViewById(R.id.HorizontalListView)).getAdapter().getItemCount());

        // chat: mine and the anchor's show in the list; the room gets: entered, chat, gift, like, followed, left
        Steps.click(room.findViewById(R.id.live_send));
        ((EditText) room.findViewById(R.id.live_edit_input)).setText("船长好");
        Steps.click(room.findViewById(R.id.live_btn_send));
        // The anchor's chat arrives as type 1 JSON on the anchor's conversation, the same type the
        // user's own chat shows in the types list.
        LiveRooms.send(anchor, "{\"type\": \"1\", \"userName\": \"陈轮机长\", \"userLevel\": \"5\", \"userId\": \"22\", \"content\": \"欢迎\"}");
        final ListView danmu = (ListView) room.findViewById(R.id.living_danmu);
        // The two messages aren't checked right after sending; waitFor polls until both contents
        // are items of the chat list.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return contains(danmu, "船长好") && contains(danmu, "欢迎");
            }
        });

        // a gift: the balance the server gives back, and the gift in the room's chat
        Steps.click(room.findViewById(R.id.live_gift));
        ViewPager pager = (ViewPager) room.findViewById(R.id.gift_view_pager);
        // The gift panel has no real layout in the test, so the pager is measured at 1080 by 600
        // to build its first page, whose first child is the grid of gifts.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        GridView gifts = (GridView) ((ViewGroup) pager.getChildAt(0)).getChildAt(0);
        // performItemClick on position 0 selects the first gift as a tap would; the request below
        // shows its id is 1.
        gifts.performItemClick(gifts.getAdapter().getView(0, null, gifts), 0, 0);
        Steps.click(room.findViewById(R.id.gift_send));
        assertEquals("1", StandIn.lastRequest("Api/Dranoto/sendGiftToAnchor").fields.get("giftid"));
        // The balance is read back from the application after the answer to sendGiftToAnchor.
        assertEquals("99", ((MyApplication) RuntimeEnvironment.getApplication()).getBalance());

        Steps.click(room.findViewById(R.id.live_heart));
        assertEquals("9002", StandIn.lastRequest("Api/Dranoto/add_like").fields.get("room_id"));
        Steps.click(room.findViewById(R.id.btn_follow));
        assertEquals("22", StandIn.lastRequest("Api/Dranoto/addAttention").fields.get("userid"));
        // Following hides btn_follow at once, together with the addAttention request for anchor
        // 22.
        assertEquals(View.GONE, room.findViewById(R.id.btn_follow).getVisibility());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // types(anchor, "7") gives, in order, the types of messages from user 7 on the
                // anchor's side; the like and the follow reach it as room messages too, so five
                // must be there before leaving.
                return LiveRooms.types(anchor, "7").equals(Arrays.asList("6", "1", "2", "4", "3"));
            }
        });

        // live_close only finishes the room; the controller's pause, stop and destroy run the
        // teardown, after which exitLiveRoom and the last room message, type 5, are checked.
        Steps.click(room.findViewById(R.id.live_close));
        assertTrue(room.isFinishing());
        controller.pause().stop().destroy();
        StandIn.awaitRequests();
        assertEquals("9002", StandIn.lastRequest("Api/Dranoto/exitLiveRoom").fields.get("room_id"));
        assertEquals(Arrays.asList("6", "1", "2", "4", "3", "5"), LiveRooms.types(anchor, "7"));
    }

    /** Speaking: below the room's speak level a chat is refused; the paid 大喇叭 is charged, updates the total earned and flies for everyone. */
    @Test
    public void speaksByLevelOrPaysForTheLoudspeaker() throws Exception {
        // This room's enter answer sets speak_level 5 and names room-9003 as its chat, which the
        // anchor joins next; channel_source is empty here.
        StandIn.put("{\"Api/Dranoto/enterLiveRoom\": {\"code\": 200, \"data\": {\"room_id\": \"9003\", \"leancloud_room\": \"room-9003\","
                + " \"channel_creater\": \"22\", \"channel_source\": \"\", \"key_r\": \"9002\", \"key_c\": \"22\", \"key_s\": \"live\","
                + " \"ad_duration\": \"600\", \"ad_first_show_time\": \"600\", \"speak_level\": \"5\"}, \"msg\": []}}");
        final AVIMConversation anchor = LiveRooms.member("22", "room-9003");
        LivingActivity room = enter();
        Steps.click(room.findViewById(R.id.live_send));
        ((EditText) room.findViewById(R.id.live_edit_input)).setText("船长好");
        Steps.click(room.findViewById(R.id.live_btn_send));
        // Below the speak level a plain chat is stopped in the room with this toast; nothing of
        // type 1 is sent, as the final types show.
        assertEquals("发言等级最低限制5", ShadowToast.getTextOfLatestToast());

        // With danmu_check_box ticked, the same text goes as the paid loudspeaker through
        // sendDanmuToAnchor with giftid 19, which the speak level doesn't block.
        Steps.click(room.findViewById(R.id.danmu_check_box));
        Steps.click(room.findViewById(R.id.live_btn_send));
        assertEquals("19", StandIn.lastRequest("Api/Dranoto/sendDanmuToAnchor").fields.get("giftid"));
        assertEquals("99", ((MyApplication) RuntimeEnvironment.getApplication()).getBalance());
        // liveUserTotal is the activity's own field, read directly after the paid send.
        assertEquals("121", room.liveUserTotal.getText().toString());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only the entering message and the loudspeaker's type 7 reach the anchor.
                return LiveRooms.types(anchor, "7").equals(Arrays.asList("6", "7"));
            }
        });
    }

    /** Gifts of the room: a third waits while both gift rows play, then plays in the first row counting x 1 to x 3. */
    @Test
    public void playsAWaitingGiftFromItsFirstCount() throws Exception {
        AVIMConversation anchor = LiveRooms.member("22", "room-9002");
        LivingActivity room = enter();
        // With frames paused, frame callbacks run only as the test moves the main looper's clock,
        // so the gift animations advance only inside gift and frames.
        ShadowChoreographer.setPaused(true);
        // Users 31 and 32 take the two gift rows with counts 20 and 40; user 33's gift of count 3
        // finds both busy and waits in pendingGiftSends.
        gift(anchor, room, "31", "1", 20);
        gift(anchor, room, "32", "1", 40);
        gift(anchor, room, "33", "2", 3);
        assertEquals(1, room.pendingGiftSends.size());

        // 12000 ms is 750 frames of 16 ms, enough for a row to end its gift and take the waiting
        // one; the assertion says it is giftLayout1.
        frames(12000);
        assertEquals("33", room.giftLayout1.getSendModel().getUserId());
        // 3000 ms more is 188 frames, 3008 ms, in which user 33's count runs from x 1 up to its
        // count of 3.
        frames(3000);
        assertEquals("x 3", ((TextView) room.giftLayout1.findViewById(R.id.animation_num)).getText().toString());
    }

    /**
     * A gift of count from userId, as the room's chat brings it to a gift row or the queue. The
     * frames are paused, so the main looper's clock goes on 1 ms at a time while it waits.
     */
    private static void gift(AVIMConversation anchor, LivingActivity room, String userId, String giftId, int count) throws Exception {
        // Type 2 JSON with the gift in other.giftInfo: giftId, continuous "1", isbig "0" and
        // continuousNum set to count; totalEarn is 120 in every gift.
        LiveRooms.send(anchor, "{\"type\": \"2\", \"userName\": \"船员\", \"userLevel\": \"1\", \"userId\": \"" + userId + "\", \"content\": \"\","
                + " \"other\": {\"totalEarn\": \"120\", \"giftInfo\": {\"gifticon\": \"\", \"giftname\": \"锚\", \"giftid\": \"" + giftId + "\","
                + " \"continuous\": \"1\", \"isbig\": \"0\", \"continuousNum\": \"" + count + "\"}}}");
        // The gift comes through the chat, not the paused looper, so each turn sleeps 10 ms of
        // real time and moves the looper 1 ms until the gift is in a row or the queue; after 60 s
        // of real time the assertion fails.
        long deadline = System.currentTimeMillis() + 60000;
        while (!hasGiftOf(room, userId)) {
            assertTrue("the gift still isn't shown after a minute", System.currentTimeMillis() < deadline);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        }
        frames(100);
    }

    /** The main looper's clock millis on, a frame of 16 ms at a time. */
    private static void frames(long millis) {
        // The loop runs ceil(millis / 16) frames: 100 gives 7 frames and 112 ms, 3000 gives 188
        // and 3008 ms, 12000 exactly 750.
        for (long played = 0; played < millis; played += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    private static boolean hasGiftOf(LivingActivity room, String userId) {
        // The queue is copied so the rows' models can be added without touching the activity's own
        // list; null models are skipped.
        List<GiftSendModel> gifts = new ArrayList<>(room.pendingGiftSends);
        gifts.add(room.giftLayout1.getSendModel());
        gifts.add(room.giftLayout2.getSendModel());
        for (GiftSendModel gift : gifts) {
            if (gift != null && userId.equals(gift.getUserId())) {
                return true;
            }
        }
        return false;
    }

    /** A room with a password: a wrong one is refused, the right one opens the room again with it. */
    @Test
    public void asksForTheRoomPassword() {
        // Both entries meet this 508 answer with the need-password text; what differs between them
        // is the password typed.
        StandIn.put("{\"Api/Dranoto/enterLiveRoom\": {\"code\": 508, \"descrp\": \"该房间需要密码\"}}");
        LivingActivity room = enter();
        // The prompt is answered with the helper of PublishForTeaActivityTest; 0000 is refused
        // with a toast and the room stays open.
        PublishForTeaActivityTest.answer("0000");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(!room.isFinishing());

        // The refused room is closed before a second one is entered from the same VideoItem.
        Steps.click(room.findViewById(R.id.live_close));
        room = enter();
        PublishForTeaActivityTest.answer("1234");
        // The right password finishes this room and restarts LivingActivity with the password as
        // an extra, so the new room enters with it.
        assertTrue(room.isFinishing());
        Intent again = shadowOf(room).getNextStartedActivity();
        assertEquals(LivingActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("1234", again.getStringExtra("password"));
    }

    /** A private chat whose message the user has read in Chat: the room's unread private message mark stays hidden. */
    @Test
    public void aReadPrivateChatLeavesTheUnreadMarkHidden() {
        // ChatKit opens user 7's client, the receiving side of the private chat; the callbacks are
        // empty, and results are only read once the main looper is idled.
        LCChatKit.getInstance().open("7", new AVIMClientCallback() {
            @Override
            public void done(AVIMClient client, AVIMException e) {
            }
        });
        // A one-element array lets the anonymous callback hand the conversation out, since a
        // captured local must be effectively final.
        final AVIMConversation[] privateChat = new AVIMConversation[1];
        AVIMClient friend = AVIMClient.getInstance("5");
        friend.open(new AVIMClientCallback() {
            @Override
            public void done(AVIMClient client, AVIMException e) {
            }
        });
        // User 5 makes a unique, non-transient conversation with user 7 only, so it is the one
        // private chat between them.
        friend.createConversation(Arrays.asList("7"), "", null, false, true, new AVIMConversationCreatedCallback() {
            @Override
            public void done(AVIMConversation conversation, AVIMException e) {
                privateChat[0] = conversation;
            }
        });
        // Idling the main looper runs the posted callbacks, after which privateChat[0] is set.
        shadowOf(Looper.getMainLooper()).idle();
        LiveRooms.send(privateChat[0], "船长好");
        // The message counts as one unread for user 7; opening Chat with peer 5 marks it read,
        // bringing the total to 0 before the room is entered.
        assertEquals(1, LCIMConversationItemCache.getInstance().getTotalUnreadCount());
        Robolectric.buildActivity(Chat.class, new Intent(RuntimeEnvironment.getApplication(), Chat.class)
                .putExtra(LCIMConstants.PEER_ID, "5")).setup();
        StandIn.awaitRequests();
        assertEquals(0, LCIMConversationItemCache.getInstance().getTotalUnreadCount());

        LivingActivity room = enter();
        assertEquals(View.GONE, room.findViewById(R.id.image_own_unread).getVisibility());
    }

    /** The room of the search list's row, as the list opens it. */
    private static LivingActivity enter() {
        // enter builds the room the way the list row does, with ROOM parsed into a VideoItem under
        // "videoItem", and waits for its enter request.
        VideoItem item = JSON.parseObject(ROOM, VideoItem.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("videoItem", item);
        LivingActivity room = Robolectric.buildActivity(LivingActivity.class, new Intent().putExtras(bundle)).setup().get();
        StandIn.awaitRequests();
        return room;
    }

    private static boolean contains(ListView list, String content) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each adapter item is a DanmuModel, and content must match exactly.
            if (content.equals(((DanmuModel) list.getAdapter().getItem(i)).getContent())) {
                return true;
            }
        }
        return false;
    }
}
