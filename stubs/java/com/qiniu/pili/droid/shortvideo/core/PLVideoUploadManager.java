/*
 * Stand-in for the video upload manager of Qiniu's PLDroid short-video SDK (a vendor jar no
 * registry serves). PlaybackActivity only creates it and calls init; its upload goes through
 * another screen, so nothing here uploads.
 */
package com.qiniu.pili.droid.shortvideo.core;

import android.content.Context;

import com.qiniu.pili.droid.shortvideo.PLUploadSetting;

public class PLVideoUploadManager {
    public PLVideoUploadManager(Context context) {
    }

    public void init(PLUploadSetting setting) {
    }
}
