package com.dranoto;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.dranoto.excellent_articles.activity.Hh21012_Record_Video_Activity;
import com.dranoto.testsupport.StandIn;
import com.dranoto.testsupport.Steps;
import com.dranoto.utils.Api;
import com.qiniu.pili.droid.shortvideo.demo.activity.PlaybackActivity;
import com.qiniu.pili.droid.shortvideo.demo.activity.VideoRecordActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlaybackActivityTest {

    @After
    public void forgetTheRecording() {
        // Clearing the property keeps one test's recording path from leaking into later tests that
        // run in the same JVM.
        System.clearProperty("dranoto.record.video");
    }

    /** The recorder hands its video to the playback screen, whose upload button publishes it with its title. */
    @Test
    public void uploadsARecordedVideoWithItsTitle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Steps.logIn("1");
        File recording = new File(app.getCacheDir(), "recorded.mp4");
        try (FileOutputStream out = new FileOutputStream(recording)) {
            // 64 zero bytes give a file that exists and has content; only its name is checked in
            // the upload.
            out.write(new byte[64]);
        }
        System.setProperty("dranoto.record.video", recording.getAbsolutePath());
        // The splash is not run here, so the upload URL is set on the class before the playback
        // screen is built.
        PlaybackActivity.setmUploadURL(Api.WORK_USER_UPLOAD_WORKS_0719_URL);//as the splash sets it
        StandIn.put("{\"Api/Work/userUploadWorks_0719\": {\"code\": 200, \"descrp\": \"0\"}}");

        Intent recordIntent = new Intent(app, VideoRecordActivity.class)//as the main shell's '+' › 视频 › 录制 builds it
                .putExtra("PreviewSizeRatio", 1).putExtra("PreviewSizeLevel", 4).putExtra("EncodingSizeLevel", 12)
                .putExtra("EncodingBitrateLevel", 2).putExtra("token", "tok");
        // setup() takes the recorder through create, start and resume. The activity it starts is
        // read from its shadow and built by hand, because Robolectric does not launch it.
        VideoRecordActivity recorder = Robolectric.buildActivity(VideoRecordActivity.class, recordIntent).setup().get();
        Intent playbackIntent = shadowOf(recorder).getNextStartedActivity();
        PlaybackActivity playback = Robolectric.buildActivity(PlaybackActivity.class, playbackIntent).setup().get();
        ((EditText) playback.findViewById(R.id.upload_title)).setText("甲板日常");
        playback.findViewById(R.id.upload_btn).performClick();

        // The upload button is expected to start the publish screen, not to send the request. The
        // request only appears after that screen's conservation button is clicked.
        Intent publishIntent = shadowOf(playback).getNextStartedActivity();
        assertEquals(Hh21012_Record_Video_Activity.class.getName(), publishIntent.getComponent().getClassName());
        Hh21012_Record_Video_Activity publish = Robolectric.buildActivity(Hh21012_Record_Video_Activity.class, publishIntent).setup().get();
        Steps.click(publish.findViewById(R.id.conservation));

        // All three checks read the last request sent to the upload path: the title typed on
        // playback, the token from the recorder's intent, and the file's name under smeta[].
        assertEquals("甲板日常", StandIn.lastRequest("Api/Work/userUploadWorks_0719").fields.get("description"));
        assertEquals("tok", StandIn.lastRequest("Api/Work/userUploadWorks_0719").fields.get("token"));
        assertEquals("recorded.mp4", StandIn.lastRequest("Api/Work/userUploadWorks_0719").files.get("smeta[]"));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
    }
}
