/*
 * Robolectric tests of Hh11002_CreateClassActivityNew, where a teacher sets a class's cover,
 * recording choice, start time, name and price, then saves it or goes live at once. fillForm
 * drives the cover flow by hand: every started activity is answered with receiveResult. The crop
 * result is backed by a real JPEG written where the form reads it. The tests check the fields
 * createClass_0724 receives and the extras PublishForTeaActivity is started with. They also check
 * the toasts that stop the form when a cover or a column is missing.
 */
package com.dranoto.teacher;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;
import android.widget.ListView;

import com.dranoto.R;
import com.dranoto.living.PublishForTeaActivity;
import com.dranoto.teacher.activity.Hh11002_CreateClassActivityNew;
import com.dranoto.testsupport.StandIn;
import com.dranoto.testsupport.Steps;
import com.suke.widget.SwitchButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CreateClassActivityTest {

    @Before
    public void logInWithACamera() {
        Steps.logIn("7");
        // The cover steps in fillForm start the camera and read a cropped file from external
        // storage, so storage is mounted and both permissions are granted before any test.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Fills the form as a teacher does: cover from the camera and its crop, no recording, start time, name, a price. */
    private static Hh11002_CreateClassActivityNew fillForm() throws IOException {
        Hh11002_CreateClassActivityNew form = Robolectric
                .buildActivity(Hh11002_CreateClassActivityNew.class, new Intent()).setup().get();
        StandIn.awaitRequests();
        ShadowActivity shadow = shadowOf(form);

        form.findViewById(R.id.linear_change_img_living).performClick();
        // The recording entry of the cover popup is the one followed by a camera request here.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.recording).performClick();
        Intent camera = shadow.getNextStartedActivityForResult().intent;
        // The camera result carries no data. The form then starts a crop activity, whose intent is
        // taken next.
        shadow.receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        // The crop result is empty too, so the picture must already exist as crop_photo.jpg on
        // external storage. An 8 by 8 JPEG is enough for the cover.
        File cropped = new File(Environment.getExternalStorageDirectory(), "crop_photo.jpg");
        // mkdirs makes sure the storage directory exists before the file is opened, since
        // FileOutputStream does not create parent directories.
        cropped.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cropped)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadow.receiveResult(crop, Activity.RESULT_OK, null);

        form.findViewById(R.id.linear_is_record_living).performClick();
        // The sheet is committed as a DialogFragment, so the looper is idled before looking it up
        // by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) form.getSupportFragmentManager()
                .findFragmentByTag("Hh21013_Living_Before_Activity");
        ListView records = (ListView) sheet.getDialog().findViewById(R.id.android_action_sheet_fragment_list);
        // Picking item 0 leads to is_record 1 in the saved class.
        records.performItemClick(null, 0, 0);

        form.findViewById(R.id.linear_class_start_time).performClick();
        // The start time comes back in the class_start_time extra of the picker's result.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("class_start_time", "2099-01-01 08:00"));
        ((EditText) form.findViewById(R.id.class_name)).setText("船舶避碰");
        ((SwitchButton) form.findViewById(R.id.switchButton)).toggle(false);
        ((EditText) form.findViewById(R.id.text_money)).setText("5");
        return form;
    }

    /** The class is saved with its cover, then its clear cover follows under the new id. */
    @Test
    public void savesAClass() throws IOException {
        Hh11002_CreateClassActivityNew form = fillForm();

        form.findViewById(R.id.conservation).performClick();
        Steps.confirm();

        // Saving sends the form as fields with the cover as the avatar file.
        Map<String, String> created = StandIn.lastRequest("Api/SchoolmateAssForTech/createClass_0724").fields;
        assertEquals("船舶避碰", created.get("title"));
        assertEquals("2099-01-01 08:00", created.get("btime"));
        assertEquals("1", created.get("is_record"));
        assertEquals("1", created.get("privacy"));
        assertEquals("1", created.get("is_pay"));
        assertEquals("5", created.get("money"));
        assertTrue(StandIn.lastRequest("Api/SchoolmateAssForTech/createClass_0724").files.containsKey("avatar"));
        // The clear cover is then uploaded under 62, the created class's id, which going live also
        // passes as crid.
        assertEquals("62", StandIn.lastRequest("Api/SchoolmateAssForTech/uploadClassClearPic").fields.get("id"));
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
    }

    /** Going live creates the class and opens the live class with the new class's settings. */
    @Test
    public void goesLiveWithTheNewClass() throws IOException {
        Hh11002_CreateClassActivityNew form = fillForm();

        form.findViewById(R.id.living_class_now).performClick();
        Steps.confirm();

        assertEquals("船舶避碰", StandIn.lastRequest("Api/SchoolmateAssForTech/createClass_0724").fields.get("title"));
        // Going live starts PublishForTeaActivity with id 62 as crid and the price settings as
        // strings, and finishes the form.
        Intent live = shadowOf(form).getNextStartedActivity();
        assertEquals(PublishForTeaActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("62", live.getStringExtra("crid"));
        assertEquals("船舶避碰", live.getStringExtra("title"));
        assertEquals("1", live.getStringExtra("is_pay"));
        assertEquals("5", live.getStringExtra("price"));
        assertEquals("1", live.getStringExtra("is_private"));
        assertTrue(form.isFinishing());
    }

    /** Recording to a column without a column chosen does not go live. */
    @Test
    public void goingLiveIntoAColumnNeedsTheColumn() throws IOException {
        Hh11002_CreateClassActivityNew form = fillForm();
        // Item 1 of the recording sheet is chosen with no column picked, so going live stops at
        // the toast.
        form.findViewById(R.id.linear_is_record_living).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) form.getSupportFragmentManager()
                .findFragmentByTag("Hh21013_Living_Before_Activity");
        ((ListView) sheet.getDialog().findViewById(R.id.android_action_sheet_fragment_list)).performItemClick(null, 1, 1);

        Steps.click(form.findViewById(R.id.living_class_now));
        assertEquals("请选择专栏", ShadowToast.getTextOfLatestToast());
        // Every recorded request is checked, not only the last, so that no createClass_0724 was
        // sent at all.
        assertTrue(StandIn.requests().stream().noneMatch(r -> r.path.equals("Api/SchoolmateAssForTech/createClass_0724")));
    }

    /** Without a cover nothing is sent. */
    @Test
    public void aClassNeedsACover() {
        // Built without fillForm, so the form has no cover when going live is pressed.
        Hh11002_CreateClassActivityNew form = Robolectric
                .buildActivity(Hh11002_CreateClassActivityNew.class, new Intent()).setup().get();
        StandIn.awaitRequests();
        form.findViewById(R.id.living_class_now).performClick();
        assertEquals("请上传封面", ShadowToast.getTextOfLatestToast());
    }
}
