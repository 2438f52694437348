/*
 * Stand-in for the camera recording screen of Qiniu's PLDroid short-video demo app (not served by
 * any registry). There is no camera: the "recording" is the video file that the system property
 * dranoto.record.video names on this machine. It is handed on to PlaybackActivity as a finished
 * recording is; without such a file the screen says so and closes. The capture settings in the
 * starting intent (PreviewSizeRatio, PreviewSizeLevel, EncodingSizeLevel, EncodingBitrateLevel)
 * have no camera to act on.
 */
package com.qiniu.pili.droid.shortvideo.demo.activity;

import android.app.Activity;
import android.os.Bundle;

import com.qiniu.pili.droid.shortvideo.demo.utils.ToastUtils;

import java.io.File;

public class VideoRecordActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String videoPath = System.getProperty("dranoto.record.video");
        if (videoPath != null && new File(videoPath).isFile()) {
            PlaybackActivity.start(this, videoPath);
        } else {
            ToastUtils.s(this, "没有可用的录像");
        }
        finish();
    }
}
