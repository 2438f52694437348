/*
 * Robolectric tests of the main shell, reached the way the app reaches it: a stored session, the
 * splash, then the activity built from the Intent the splash started. They check four things: that
 * the bottom tabs show and hide fragments in main_container, that the unread dot follows
 * existUnread and chat count events, that a checkAndroidVer reply with a package opens the update
 * dialog, and that the '+' menu starts the live, recording, local video and image-text screens.
 * StandIn is given replies per request path and records the requests, which the tests read back.
 */
package com.dranoto;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import cn.leancloud.chatkit.MessageEvent;

import com.dranoto.excellent_articles.activity.Hh21002_Img_Articles_Activity;
import com.dranoto.excellent_articles.activity.Hh21011_Local_Video_Activity;
import com.dranoto.excellent_articles.activity.Hh21013_Living_Before_Activity;
import com.dranoto.home.fragment.Hh0001_HomeFragment;
import com.dranoto.look.fragment.Hh41001_LivingAndVideoFragment;
import com.dranoto.own.Hh0002_OwnFragment;
import com.dranoto.own.Hh0002_Own_Msg_Box.fragment.Hh0002_Own_MsgBox_Fragment;
import com.dranoto.testsupport.StandIn;
import com.dranoto.testsupport.Steps;
import com.dranoto.utils.SharePrefsUtils;
import com.qiniu.pili.droid.shortvideo.demo.activity.VideoRecordActivity;

import de.greenrobot.event.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit creates a new instance for each test, so this is fetched once per test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void storeASession() {
        // Runs before each test, so every splash sees the same stored preference and login.
        SharePrefsUtils.put(app, "system", "isFirstOpen", false);
        Steps.logIn("1");
    }

    /** The four tabs switch; the unread dot follows existUnread and the chat count; no update dialog when there is no newer version. */
    @Test
    public void tabsSwitchAndTheUnreadDotFollowsExistUnreadAndChat() {
        // Only the existUnread reply is set, and with it the dot must start visible.
        StandIn.put("{\"Api/MyInformation/existUnread\": {\"code\": 200, \"descrp\": \"\", \"data\": {\"allKind\": \"2\"}}}");
        Hh0001_MainActivity main = startTheMainShell();
        // No dialog may appear without a checkAndroidVer reply carrying a package.
        assertNull(ShadowDialog.getLatestDialog());
        assertShown(main, Hh0001_HomeFragment.class);
        // After each tab click, assertShown requires that exactly the clicked tab's fragment in
        // main_container is visible.
        Steps.click(main.findViewById(R.id.main_video));
        assertShown(main, Hh41001_LivingAndVideoFragment.class);
        Steps.click(main.findViewById(R.id.main_discover));
        assertShown(main, Hh0002_Own_MsgBox_Fragment.class);
        Steps.click(main.findViewById(R.id.main_me));
        assertShown(main, Hh0002_OwnFragment.class);
        Steps.click(main.findViewById(R.id.main_home));
        assertShown(main, Hh0001_HomeFragment.class);

        // The existUnread request must carry the session token, tok.
        assertEquals("tok", StandIn.lastRequest("Api/MyInformation/existUnread").fields.get("token"));
        View dot = main.findViewById(R.id.image_own_unread);
        assertEquals(View.VISIBLE, dot.getVisibility());
        // Counts arrive as EventBus MessageEvents. The dot stays visible while the 100 event's
        // count is 3, even after a 300 event with 0. It hides once the 100 event reports 0,
        // although existUnread answered 2.
        EventBus.getDefault().post(new MessageEvent(100, "3"));
        EventBus.getDefault().post(new MessageEvent(300, "0"));
        assertEquals(View.VISIBLE, dot.getVisibility());
        EventBus.getDefault().post(new MessageEvent(100, "0"));
        assertEquals(View.GONE, dot.getVisibility());
    }

    /** A newer version on the server: the update dialog, whose 更新下载 opens the package. */
    @Test
    public void aNewerVersionShowsTheUpdateDialog() {
        // The reply carries a package and a description, and the description must become the
        // dialog's message.
        StandIn.put("{\"Api/Dranoto/checkAndroidVer\": {\"code\": 200, \"descrp\": \"\","
                + " \"data\": {\"package\": \"{host}/dranoto.apk\", \"description\": \"修复若干问题\"}}}");
        Hh0001_MainActivity main = startTheMainShell();

        // This is the support-library AlertDialog, unlike the '+' menu's platform AlertDialog, so
        // the two casts differ.
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("修复若干问题", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The positive button must start an ACTION_VIEW Intent whose data ends with the package's
        // file name.
        Steps.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertTrue(download.getDataString().endsWith("/dranoto.apk"));
    }

    /** The '+' menu: 直播, 视频 (录制 / 本地) and 图文 open their screens. */
    @Test
    public void thePlusMenuOpensLiveVideoAndImageText() {
        // Camera, audio and storage permissions are granted before the shell is built, so no
        // permission prompt comes between a tap and the started screen.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Hh0001_MainActivity main = startTheMainShell();

        // A popupChoice of 0 means the item starts its screen directly, with no popup.
        assertEquals(Hh21013_Living_Before_Activity.class.getName(), plusMenu(main, R.id.live_container, 0).getComponent().getClassName());
        // The video item opens a popup, and R.id.recording and R.id.local are its two choices.
        Intent record = plusMenu(main, R.id.video_container, R.id.recording);
        assertEquals(VideoRecordActivity.class.getName(), record.getComponent().getClassName());
        // The recording screen must receive the session token as an extra.
        assertEquals("tok", record.getStringExtra("token"));
        assertEquals(Hh21011_Local_Video_Activity.class.getName(), plusMenu(main, R.id.video_container, R.id.local).getComponent().getClassName());
        assertEquals(Hh21002_Img_Articles_Activity.class.getName(), plusMenu(main, R.id.itext_container, 0).getComponent().getClassName());
    }

    /** The main shell as the app reaches it: the splash, then if_bind 500. */
    private static Hh0001_MainActivity startTheMainShell() {
        // Same sequence as the bind test: await requests, advance the looper three seconds, await
        // again, then follow the started Intent.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        StandIn.awaitRequests();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        StandIn.awaitRequests();
        Intent intent = shadowOf(splash).getNextStartedActivity();
        Hh0001_MainActivity main = Robolectric.buildActivity(Hh0001_MainActivity.class, intent).setup().get();
        // Requests the shell sends when it starts, such as existUnread and the version check, are
        // awaited so their replies are applied before any assertion.
        StandIn.awaitRequests();
        return main;
    }

    /**
     * Each fragment in main_container must be visible exactly when it is an instance of tab, and
     * the failure message names the fragment's class. Fragments in other containers are skipped.
     */
    private static void assertShown(Hh0001_MainActivity main, Class<? extends Fragment> tab) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.main_container) {
                assertEquals(fragment.getClass().getSimpleName(), tab.isInstance(fragment), !fragment.isHidden());
            }
        }
    }

    /** Opens the '+' menu, taps an item (and in the video popup, its choice): the screen that it starts. */
    private static Intent plusMenu(Hh0001_MainActivity main, int item, int popupChoice) {
        // The '+' button shows a platform AlertDialog holding the item views, and the latest
        // dialog is the one just opened.
        Steps.click(main.findViewById(R.id.main_add));
        ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(item).performClick();
        // A non-zero popupChoice is clicked in the latest popup window, which the video item
        // opens.
        if (popupChoice != 0) {
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                    .findViewById(popupChoice).performClick();
        }
        // Requests are awaited before reading the started Intent, so a screen started only after a
        // reply is still caught.
        StandIn.awaitRequests();
        // getNextStartedActivity removes the Intent it returns, so each plusMenu call sees only
        // the screen its own tap started.
        return shadowOf(main).getNextStartedActivity();
    }
}
