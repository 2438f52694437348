/*
 * Publishes a recorded clip through the inherited local-video page, taking the upload address,
 * title and video path from the launching intent's extras instead of from the gallery.
 */
package com.dranoto.excellent_articles.activity;

import android.os.Bundle;

/**
 * 发布拍摄的视频：与本地视频同一个发布页面，视频、标题和上传地址来自拍摄回放页
 * （PlaybackActivity："mVideoPath"、"mTitle"、"mUploadURL"），不再从相册选
 */
public class Hh21012_Record_Video_Activity extends Hh21011_Local_Video_Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        uploadUrl = extras.getString("mUploadURL");
        super.onCreate(savedInstanceState);
        titleEdit.setText(extras.getString("mTitle"));
        showVideo(extras.getString("mVideoPath"));
    }

    /**
     * Empty, so the inherited picking step does nothing on this page.
     */
    @Override
    protected void pickVideo() {
    }
}
