/*
 * Drives the teacher's live class screen, opened with the extras the teacher home passes. It
 * covers the password room type, sharing at start, the stream push, viewers chatting, making a
 * viewer a manager and muting them, background music, stopping on the summary, a ban while live, a
 * title holding the separator, and the back key. start() builds the screen and startLive presses
 * start and waits until the room's conversation exists; both, together with answer, are shared
 * with the other living tests. The server side is seeded through StandIn and checked through its
 * recorded requests.
 */
package com.dranoto.living;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.dranoto.R;
import com.dranoto.music.MusicActivity;
import com.dranoto.testsupport.StandIn;
import com.dranoto.testsupport.Steps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import standin.server.ApiStandIn;

import static com.dranoto.living.LiveRooms.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PublishForTeaActivityTest {

    @Before
    public void logIn() {
        // User 7 owns room 9100, so sharing and the class's chat room (room-9100) both use that
        // id.
        Steps.logIn("7");
        StandIn.put("{\"Api/Dranoto/getUserInfo\": {\"code\": 200, \"data\": {\"id\": \"7\", \"user_nicename\": \"海员阿强\","
                + " \"avatar\": \"\", \"sidou\": \"500\", \"room_id\": \"9100\", \"user_level\": \"3\"}}}");
    }

    /** The class the teacher home starts (its bundle): password room, shared on start, viewers chat, a viewer made manager and muted, music, stop. */
    @Test
    public void teachesALiveClass() throws Exception {
        // The title extra, 航海英语, fills the title field before anything is typed.
        ActivityController<PublishForTeaActivity> controller = start();
        PublishForTeaActivity tea = controller.get();
        assertEquals("航海英语", ((TextView) tea.findViewById(R.id.input_live_title)).getText().toString());

        // room type: a password
        Steps.click(tea.findViewById(R.id.add_living_type));
        // Picking the password type opens an input dialog, which answer fills and confirms.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.image_live_pass).performClick();
        answer("1234");
        assertEquals(tea.getString(R.string.live_type_pass), ((TextView) tea.findViewById(R.id.add_living_type)).getText().toString());

        // share on WeChat, then the class starts: the stream is pushed and the room opens
        Steps.click(tea.findViewById(R.id.radio_share_wechat));
        // Waits until the chat conversation exists, so every assertion below sees a started class.
        startLive(tea);
        assertEquals("1234", StandIn.lastRequest("Api/Stream/startLive_0720").fields.get("room_password"));
        assertEquals("航海英语", StandIn.lastRequest("Api/Stream/startLive_0720").fields.get("title"));
        // Every share request must carry room 9100; the loop also passes when no share request was
        // made.
        for (ApiStandIn.Request share : StandIn.requests()) {
            if ("Api/Dranoto/getShareInfo".equals(share.path)) {
                assertEquals("9100", share.fields.get("room_id"));
            }
        }
        // crid is the class id from the start extras; the callback also carries the log_id from
        // the start answer.
        assertEquals("61", StandIn.lastRequest("Api/Stream/startLivePushCallback_0719").fields.get("crid"));
        assertEquals("700", StandIn.lastRequest("Api/Stream/startLivePushCallback_0719").fields.get("log_id"));
        assertTrue(tea.getMainPresenter().getDataPublish().conversation != null);
        assertTrue(streaming(tea));
        assertEquals(View.VISIBLE, tea.findViewById(R.id.live_top_layer).getVisibility());
        // The online count shows 2 right after the start.
        assertEquals("2", ((TextView) tea.findViewById(R.id.live_user_online_num)).getText().toString());

        // a viewer comes in and speaks
        AVIMConversation viewer = LiveRooms.member("33", "room-9100");
        // A type 6 entry is followed by a type 1 chat, as a viewer's app sends them.
        LiveRooms.send(viewer, "{\"type\": \"6\", \"userName\": \"轮机小王\", \"userLevel\": \"2\", \"userId\": \"33\", \"content\": \"轮机小王进入房间\"}");
        LiveRooms.send(viewer, "{\"type\": \"1\", \"userName\": \"轮机小王\", \"userLevel\": \"2\", \"userId\": \"33\", \"content\": \"老师好\"}");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the screen's 1 s refresh shows the new chat lines
        ListView danmu = (ListView) tea.findViewById(R.id.living_danmu);
        assertEquals("老师好", ((DanmuModel) danmu.getAdapter().getItem(danmu.getAdapter().getCount() - 1)).getContent());
        // The viewer's entry raises the online count to 3 and adds a third entry to the horizontal
        // list.
        assertEquals("3", ((TextView) tea.findViewById(R.id.live_user_online_num)).getText().toString());
        assertEquals(3, ((RecyclerView) tea.findViewById(R.id.HorizontalListView)).getAdapter().getItemCount());

        // the viewer's card: make them a manager, then mute them
        danmu.performItemClick(null, danmu.getAdapter().getCount() - 1, 0);
        StandIn.awaitRequests();
        assertEquals("33", StandIn.lastRequest("Api/Dranoto/getUserInfo").fields.get("id"));
        // The card's operations button opens a popup; both actions below are taken from that same
        // popup view.
        Steps.click(tea.dialogOperate);
        View operations = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Steps.click(operations.findViewById(R.id.image_live_changkong));
        assertEquals("33", StandIn.lastRequest("Api/Dranoto/setLiveGuard").fields.get("id"));
        // Muting is sent for the room 9100, not per user id, and is confirmed with a toast.
        Steps.click(operations.findViewById(R.id.image_live_jinyan));
        assertEquals("9100", StandIn.lastRequest("Api/Dranoto/setDisableSendMsg").fields.get("room_id"));
        assertEquals("已禁言", ShadowToast.getTextOfLatestToast());

        // background music from the music screen
        Steps.click(tea.findViewById(R.id.live_music));
        Intent music = shadowOf(tea).getNextStartedActivityForResult().intent;
        assertEquals(MusicActivity.class.getName(), music.getComponent().getClassName());
        // A music path returned from the music screen starts playback and reveals the stop button,
        // which hides again when tapped.
        shadowOf(tea).receiveResult(music, Activity.RESULT_OK, new Intent().putExtra("path", "/sdcard/music/sea.mp3"));
        assertEquals(View.VISIBLE, tea.findViewById(R.id.music_stop).getVisibility());
        Steps.click(tea.findViewById(R.id.music_stop));
        assertEquals(View.GONE, tea.findViewById(R.id.music_stop).getVisibility());

        // stop: the summary of the class
        Steps.click(tea.findViewById(R.id.live_close));
        // Closing asks first; once confirmed, the summary screen starts and this screen finishes.
        Steps.confirm();
        Intent stop = shadowOf(tea).getNextStartedActivity();
        assertEquals(PublishStopActivity.class.getName(), stop.getComponent().getClassName());
        assertTrue(tea.isFinishing());
        controller.pause().stop().destroy();
        // The summary is built from the stop Intent and itself sends stopLive with the class id
        // 61, then shows the total earned.
        PublishStopActivity summary = Robolectric.buildActivity(PublishStopActivity.class, stop).setup().get();
        StandIn.awaitRequests();
        assertEquals("61", StandIn.lastRequest("Api/Dranoto/stopLive_0719").fields.get("crid"));
        assertEquals("121", ((TextView) summary.findViewById(R.id.stop_total_earn)).getText().toString());
    }

    /** A class that the server bans while it runs ends on the summary screen. */
    @Test
    public void aBannedClassEnds() throws Exception {
        // Code 506 on the online-count and earnings poll means the class was banned.
        StandIn.put("{\"Api/Dranoto/getLiveRoomOnlineNumEarn\": {\"code\": 506, \"descrp\": \"banned\"}}");
        PublishForTeaActivity tea = start().get();
        startLive(tea);
        assertEquals("直播被封禁", ShadowToast.getTextOfLatestToast());
        // After the ban toast, the screen ends only after a delay, so the looper is advanced 2 s.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(tea.isFinishing());
        assertEquals(PublishStopActivity.class.getName(), shadowOf(tea).getNextStartedActivity().getComponent().getClassName());
    }

    /** A title with the presenter's own separator _1024& is refused with a toast; nothing is sent. */
    @Test
    public void refusesATitleWithTheSeparator() throws Exception {
        // _1024& is the presenter's own separator, so a title containing it is rejected before any
        // request.
        PublishForTeaActivity tea = start().get();
        ((EditText) tea.findViewById(R.id.input_live_title)).setText("航海_1024&英语");
        Steps.click(tea.findViewById(R.id.btn_start_living));
        // The toast shows asynchronously after the start tap, so the test polls until any toast
        // exists.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        assertEquals("不能含字符_1024&", ShadowToast.getTextOfLatestToast());
        // A substring check over all recorded requests, so neither startLive_0720 nor the push
        // callback was sent.
        assertFalse(StandIn.requests().toString().contains("Api/Stream/startLive"));
    }

    /** Back asks first: the screen stays until the teacher confirms leaving. */
    @Test
    public void backAsksBeforeLeaving() throws Exception {
        PublishForTeaActivity tea = start().get();
        // Both down and up are dispatched so the back key is seen as a full press.
        tea.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        tea.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(tea.isFinishing());
        Steps.confirm();
        assertTrue(tea.isFinishing());
    }

    /** The screen as the teacher home's current-class tile opens it. */
    private static ActivityController<PublishForTeaActivity> start() {
        Bundle extras = new Bundle();
        extras.putString("title", "航海英语");
        extras.putString("crid", "61");
        extras.putString("is_record", "0");
        extras.putString("is_private", "0");
        extras.putString("column_id", "column_id");
        extras.putString("is_pay", "0");
        extras.putString("price", "0");
        extras.putString("avatar", "cover.png");
        ActivityController<PublishForTeaActivity> controller = Robolectric.buildActivity(PublishForTeaActivity.class,
                new Intent().putExtras(extras)).setup();
        StandIn.awaitRequests();
        return controller;
    }

    /** The start button, and everything until the room's chat is joined. */
    static void startLive(final PublishForTeaActivity screen) throws Exception {
        Steps.click(screen.findViewById(R.id.btn_start_living));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.getMainPresenter().getDataPublish().conversation != null;
            }
        });
    }

    /**
     * True while the streamer presenter reports that it is recording, which is how a running push
     * is checked.
     */
    private static boolean streaming(PublishForTeaActivity tea) {
        return tea.streamerPresenter.isRecording();
    }

    /** Types text into the input dialog that shows, and confirms it. */
    static void answer(String text) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText input = (EditText) shadowOf(dialog).getView();
        input.setText(text);
        Steps.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }
}
