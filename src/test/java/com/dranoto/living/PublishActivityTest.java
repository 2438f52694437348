/*
 * Drives a personal live show from the pre-live screen to its end: choosing the record option,
 * picking a cover from the album through a crop, typing a title, then starting the push and
 * stopping on the confirm dialog. The pre-live screen hands everything to PublishActivity through
 * one Intent, and the start requests prove the title, privacy, record flag and cover reached the
 * server. Starting reuses PublishForTeaActivityTest.startLive, which waits until the room's chat
 * is joined.
 */
package com.dranoto.living;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.ListView;

import com.dranoto.R;
import com.dranoto.excellent_articles.activity.Hh21013_Living_Before_Activity;
import com.dranoto.testsupport.StandIn;
import com.dranoto.testsupport.Steps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PublishActivityTest {

    @Before
    public void logIn() {
        // User 7 owns room 9100, which is the id the clear-picture upload must carry.
        Steps.logIn("7");
        StandIn.put("{\"Api/Dranoto/getUserInfo\": {\"code\": 200, \"data\": {\"id\": \"7\", \"user_nicename\": \"海员阿强\","
                + " \"avatar\": \"\", \"sidou\": \"500\", \"room_id\": \"9100\", \"user_level\": \"3\"}}}");
    }

    /** '+' › 直播: not recorded, a cover from the album, a title; the show starts with them and stops. */
    @Test
    public void startsAndStopsAPersonalShow() throws Exception {
        // The album result is read from shared storage, so the permission and a mounted state are
        // set before any file is touched.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // deck.png is what the album returns; crop_photo.jpg must already exist because the crop
        // result at 248 carries no data, so the cover is read from that file.
        File picked = picture("deck.png");
        picture("crop_photo.jpg");
        Hh21013_Living_Before_Activity before = Robolectric.buildActivity(Hh21013_Living_Before_Activity.class, new Intent()).setup().get();
        StandIn.awaitRequests();

        // This opens an action sheet fragment registered under the screen's class name as its tag;
        // its first list item is then picked directly.
        Steps.click(before.findViewById(R.id.linear_is_record_living));
        Fragment sheet = before.getSupportFragmentManager().findFragmentByTag("Hh21013_Living_Before_Activity");
        ((ListView) sheet.getView().findViewById(R.id.android_action_sheet_fragment_list)).performItemClick(null, 0, 0);
        ((EditText) before.findViewById(R.id.edit_living_title)).setText("甲板日落");
        Steps.click(before.findViewById(R.id.linear_change_img_living));
        // Choosing "local" in the cover popup starts the album for a result.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.local).performClick();
        Intent album = shadowOf(before).getNextStartedActivityForResult().intent;
        // Returning the picture's file Uri makes the screen start a crop for a result, which is
        // checked next.
        shadowOf(before).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(before).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        shadowOf(before).receiveResult(crop, Activity.RESULT_OK, null);
        // Saves and starts PublishActivity with the collected title, options and cover in its
        // Intent.
        Steps.click(before.findViewById(R.id.conservation));
        Intent intent = shadowOf(before).getNextStartedActivity();
        assertEquals(PublishActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<PublishActivity> controller = Robolectric.buildActivity(PublishActivity.class, intent).setup();
        PublishActivity show = controller.get();
        StandIn.awaitRequests();
        // The title typed on the pre-live screen arrives in the show's field.
        assertEquals("甲板日落", show.mInputLiveTitle.getText().toString());
        // Passing a PublishActivity here compiles only because PublishActivity is a
        // PublishForTeaActivity.
        PublishForTeaActivityTest.startLive(show);
        // The start request carries the title, privacy 3 and the cover file as backImg.
        assertEquals("甲板日落", StandIn.lastRequest("Api/Stream/startLive_0720").fields.get("title"));
        assertEquals("3", StandIn.lastRequest("Api/Stream/startLive_0720").fields.get("privacy"));
        assertNotNull(StandIn.lastRequest("Api/Stream/startLive_0720").files.get("backImg"));
        assertEquals("1", StandIn.lastRequest("Api/Stream/startLivePushCallback_0719").fields.get("is_record"));
        // After the push begins, a high-quality cover is uploaded for room 9100.
        assertEquals("9100", StandIn.lastRequest("Api/Stream/uploadChannelClearPic").fields.get("id"));
        assertNotNull(StandIn.lastRequest("Api/Stream/uploadChannelClearPic").files.get("img_high"));
        assertTrue(show.streamerPresenter.isRecording());

        // Closing asks for confirmation first; only after Steps.confirm does the summary screen
        // start and the show finish.
        Steps.click(show.findViewById(R.id.live_close));
        Steps.confirm();
        assertEquals(PublishStopActivity.class.getName(), shadowOf(show).getNextStartedActivity().getComponent().getClassName());
        assertTrue(show.isFinishing());
        controller.pause().stop().destroy();
    }

    /** A small picture in the shared storage, as the album and the crop leave it. */
    private static File picture(String name) throws Exception {
        // Writes a 48 by 48 PNG at quality 100 into external storage; mkdirs covers a storage root
        // that does not exist yet.
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }
}
