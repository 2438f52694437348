/*
 * Edits the user's data screen, opened from the avatar block of the "me" tab. Sex and tags are
 * changed through editor screens started for result, and their results are fed back with
 * receiveResult. A new avatar comes through the camera and crop steps. Saving after a confirm
 * sends the whole profile, with the avatar file, in one request and a high-resolution copy in
 * another. Two further tests check that the sex editor saved untouched keeps "女" and that an empty
 * signature is sent as empty.
 */
package com.dranoto.own;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dranoto.R;
import com.dranoto.own.Hh0002_Own_userinfo.Hh0002_MyDataActivity;
import com.dranoto.own.Hh0002_Own_userinfo.Hh0002_UpdateUserSexActivity;
import com.dranoto.own.Hh0002_Own_userinfo.Hh0002_UpdateUserTagActivity;
import com.dranoto.testsupport.StandIn;
import com.dranoto.testsupport.Steps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyDataTest {

    @Before
    public void logIn() {
        // Logged in as user "1" before each test.
        Steps.logIn("1");
    }

    /** The avatar block opens my data; sex, tags and a new photo are edited and saved with the photo. */
    @Test
    public void editsMyDataAndSavesItWithANewAvatar() throws Exception {
        FragmentActivity host = OwnTabs.show(new Hh0002_OwnFragment());
        // Clicking the avatar block queues the data screen's intent, and the screen is built from
        // it.
        Steps.click(host.findViewById(R.id.frame_own_avatar_container));
        Hh0002_MyDataActivity myData = Robolectric.buildActivity(Hh0002_MyDataActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        StandIn.awaitRequests();
        assertEquals("Sailor", text(myData, R.id.text_user_name));
        assertEquals("男", text(myData, R.id.text_user_sex));
        assertEquals("公开", text(myData, R.id.mobile_status_ispub));

        // The women choice is saved in the sex editor and passed back, so my data then shows "女".
        // The later save sends sex "2".
        Activity sex = openEditor(myData, R.id.linear_user_sex_container, Hh0002_UpdateUserSexActivity.class);
        Steps.click(sex.findViewById(R.id.sex_women));
        Steps.click(sex.findViewById(R.id.conservation));
        returnResult(myData, sex);
        assertEquals("女", text(myData, R.id.text_user_sex));

        Activity tags = openEditor(myData, R.id.linear_user_tag, Hh0002_UpdateUserTagActivity.class);
        ViewGroup labels = (ViewGroup) tags.findViewById(R.id.labels);
        // Three labels are clicked in the order 0, 1, 1, 2. The second click on label 1 unselects
        // it, so only labels 0 and 2 return, each followed by a comma: "轮机,船员,".
        assertEquals(3, labels.getChildCount());
        Steps.click(labels.getChildAt(0));
        Steps.click(labels.getChildAt(1));
        Steps.click(labels.getChildAt(1));
        Steps.click(labels.getChildAt(2));
        Steps.click(tags.findViewById(R.id.conservation));
        returnResult(myData, tags);
        assertEquals("轮机,船员,", text(myData, R.id.text_user_tag));

        // External storage is mounted and the camera, audio and storage permissions are granted
        // before the photo choice is clicked.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
        Steps.click(myData.findViewById(R.id.head_pic));
        // Clicking head_pic shows a popup. Its recording entry starts the camera for result.
        PopupWindow choices = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Steps.click(choices.getContentView().findViewById(R.id.recording));
        Intent camera = shadowOf(myData).getNextStartedActivityForResult().intent;
        // A camera result with no data intent leads the screen to start the crop step for result.
        shadowOf(myData).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(myData).getNextStartedActivityForResult().intent;
        // The cropped image file, a 480 by 480 JPEG at quality 90, is written to external storage
        // before the crop result arrives.
        try (OutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "crop_photo.jpg"))) {
            Bitmap.createBitmap(480, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(myData).receiveResult(crop, Activity.RESULT_OK, null);

        Steps.click(myData.findViewById(R.id.conservation));
        Steps.confirm();
        // The single save request carries sex, tags, the mobile number, tel_is_open and the avatar
        // file. uploadClearAvatar carries the img_high file, and the screen then finishes.
        assertEquals("2", StandIn.lastRequest("Api/SchoolmateAss/updateMyPersonalInfo_20180730").fields.get("sex"));
        assertEquals("轮机,船员,", StandIn.lastRequest("Api/SchoolmateAss/updateMyPersonalInfo_20180730").fields.get("tag"));
        assertEquals("13800000001", StandIn.lastRequest("Api/SchoolmateAss/updateMyPersonalInfo_20180730").fields.get("mobile"));
        assertEquals("0", StandIn.lastRequest("Api/SchoolmateAss/updateMyPersonalInfo_20180730").fields.get("tel_is_open"));
        assertTrue(StandIn.lastRequest("Api/SchoolmateAss/updateMyPersonalInfo_20180730").files.containsKey("avatar"));
        assertTrue(StandIn.lastRequest("Api/SchoolmateAss/uploadClearAvatar").files.containsKey("img_high"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(myData.isFinishing());
    }

    /** A female user saves the sex editor untouched and stays "女". */
    @Test
    public void keepsAFemaleSexSavedUntouched() {
        // The editor starts with the current sex "女" in the "text_user_sex" extra. Saving without
        // a choice must return that same value.
        Activity sex = Robolectric.buildActivity(Hh0002_UpdateUserSexActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                Hh0002_UpdateUserSexActivity.class).putExtra("text_user_sex", "女")).setup().get();
        Steps.click(sex.findViewById(R.id.conservation));
        assertEquals("女", shadowOf(sex).getResultIntent().getStringExtra("text_user_sex"));
    }

    /** A user without a signature saves my data, and no placeholder is sent as the signature. */
    @Test
    public void sendsNoPlaceholderSignature() {
        // The profile served before the screen loads has an empty signature.
        StandIn.put("{\"Api/SchoolmateAss/getPersonalInfo\": {\"code\": 200, \"data\": {\"user_nicename\": \"Sailor\", \"sex\": \"1\","
                + " \"mobile\": \"13800000001\", \"tag\": \"轮机\", \"signature\": \"\", \"tel_is_open\": \"0\"}}}");
        Activity myData = Robolectric.buildActivity(Hh0002_MyDataActivity.class).setup().get();
        StandIn.awaitRequests();
        Steps.click(myData.findViewById(R.id.conservation));
        Steps.confirm();
        // The saved signature field must be the empty string.
        assertEquals("", StandIn.lastRequest("Api/SchoolmateAss/updateMyPersonalInfo_20180730").fields.get("signature"));
    }

    /**
     * Clicks the row, takes the intent started for result and checks its target class. It then
     * builds the editor from that intent so the editor gets its extras, and waits for the editor's
     * requests.
     */
    private static Activity openEditor(Activity myData, int row, Class<? extends Activity> editor) {
        Steps.click(myData.findViewById(row));
        Intent intent = shadowOf(myData).getNextStartedActivityForResult().intent;
        assertEquals(editor.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(editor, intent).setup().get();
        StandIn.awaitRequests();
        return activity;
    }

    /** What the editor set as its result reaches my data, as when it finishes. */
    private static void returnResult(Activity myData, Activity editor) {
        // The editor must already be finishing from its save. Its result code and intent are then
        // delivered against the intent it was started with.
        assertTrue(editor.isFinishing());
        shadowOf(myData).receiveResult(editor.getIntent(), shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    /**
     * Reads the text of a TextView on the given screen.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
