/*
 * Drives the job screens end to end under Robolectric, with all network traffic going through
 * StandIn. One test browses résumés, favourites one from its detail screen and opens it from the
 * third tab. The other adds an entry with a camera photo that is then cropped. Each test builds an
 * activity, calls StandIn.awaitRequests before reading any list, and checks outgoing request
 * fields with StandIn.lastRequest. Started activities are taken from the shadow's next-started
 * intent and built by hand, because Robolectric does not launch them on its own.
 */
package com.dranoto.square;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dranoto.R;
import com.dranoto.square.activity.Hh31007_GetJobActivity;
import com.dranoto.square.activity.Hh31008_GetJobInformationDetailActivity;
import com.dranoto.square.activity.Hh31011_MyReleaseDetailActivity;
import com.dranoto.square.activity.Hh31012_MyCollectionAddActivity;
import com.dranoto.square.fragment.Hh31007_GetJobInformationFragment;
import com.dranoto.square.fragment.Hh31007_MyReleaseFragment;
import com.dranoto.testsupport.StandIn;
import com.dranoto.testsupport.Steps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static com.dranoto.square.QuestionAndAnswerTest.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GetJobTest {

    /**
     * Runs before every test, so each one starts logged in as "1".
     */
    @Before
    public void logIn() {
        Steps.logIn("1");
    }

    /** Browse the résumés, favourite one in its detail; the favourites tab opens its detail. */
    @Test
    public void browsesAndFavouritesAResume() {
        Hh31007_GetJobActivity jobs = Robolectric.buildActivity(Hh31007_GetJobActivity.class).setup().get();
        // Lists are only filled once the load requests have finished, so the item count is checked
        // after waiting.
        StandIn.awaitRequests();
        RecyclerView resumes = list(jobs, Hh31007_GetJobInformationFragment.class);
        assertEquals(1, resumes.getAdapter().getItemCount());

        // Tapping a row only records an intent; the detail activity is built from that intent so
        // it receives the same extras.
        Steps.tapRow(resumes, 0);
        Hh31008_GetJobInformationDetailActivity detail = Robolectric.buildActivity(
                Hh31008_GetJobInformationDetailActivity.class, shadowOf(jobs).getNextStartedActivity()).setup().get();
        StandIn.awaitRequests();
        assertEquals("李四", ((TextView) detail.findViewById(R.id.usernick_name)).getText().toString());
        Steps.click(detail.findViewById(R.id.release));
        // The résumé in row 0 has id "41", and that id is sent as jid when it is favourited.
        assertEquals("41", StandIn.lastRequest("Api/Job/addToMyCollection").fields.get("jid"));

        ((ViewPager) jobs.findViewById(R.id.viewPager)).setCurrentItem(2);
        // The third tab (index 2) loads its own list, so the test waits again before looking it
        // up.
        StandIn.awaitRequests();
        Steps.tapRow(list(jobs, Hh31007_MyReleaseFragment.class), 0);
        Intent favourite = shadowOf(jobs).getNextStartedActivity();
        assertEquals(Hh31011_MyReleaseDetailActivity.class.getName(), favourite.getComponent().getClassName());
        // The favourites row carries the same "41", which shows that the favourited résumé is the
        // one listed.
        assertEquals("41", favourite.getStringExtra("id"));
    }

    /** Post a résumé with a photo taken by the camera and cropped; the photo goes with it. */
    @Test
    public void postsAResumeWithAPhoto() throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Permissions are granted before the click, so the camera path is not stopped by a
        // permission check.
        app.grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Hh31012_MyCollectionAddActivity add = Robolectric.buildActivity(Hh31012_MyCollectionAddActivity.class).setup().get();
        add.findViewById(R.id.head_img_linear).performClick();
        // The photo chooser appears as a popup window, and its camera entry is clicked inside that
        // popup's content view.
        PopupWindow choice = app.getLatestPopupWindow();
        choice.getContentView().findViewById(R.id.recording).performClick();
        Intent camera = shadowOf(add).getNextStartedActivity();
        // -1 is Activity.RESULT_OK, so the activity goes on from the camera result to start the
        // crop.
        shadowOf(add).receiveResult(camera, -1, new Intent());
        Intent crop = shadowOf(add).getNextStartedActivity();
        // A real 48×48 JPEG is written under the crop file name before the crop result arrives, so
        // a photo file exists when the activity handles that result.
        try (FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "crop_photo.jpg"))) {
            Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(add).receiveResult(crop, -1, new Intent());
        // Runs the work the crop result posted to the main looper before the form is filled in.
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) add.findViewById(R.id.usernick_name)).setText("李四");
        ((EditText) add.findViewById(R.id.salary)).setText("12000");
        ((EditText) add.findViewById(R.id.position)).setText("三副");
        // Saving asks for confirmation first, so nothing is sent until Steps.confirm.
        add.findViewById(R.id.conservation).performClick();
        Steps.confirm();

        // Two requests follow: the entry with its avatar file, then uploadClearJobPic, which names
        // the new entry by id "42" and sends the img_high file.
        assertEquals("李四", StandIn.lastRequest("Api/Job/addJobExperience").fields.get("name"));
        assertTrue(StandIn.lastRequest("Api/Job/addJobExperience").files.containsKey("avatar"));
        assertEquals("42", StandIn.lastRequest("Api/Job/uploadClearJobPic").fields.get("id"));
        assertTrue(StandIn.lastRequest("Api/Job/uploadClearJobPic").files.containsKey("img_high"));
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
    }
}
