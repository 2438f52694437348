/*
 * Video publishing screen. On first creation it opens the system picker for a video. The result's
 * path is stored in videoPath and a thumbnail is shown, and tapping the thumbnail picks again. The
 * publish button checks the file and posts it with the saved token and the title to uploadUrl
 * through Api.excuteUpload, showing a waiting dialog. A successful reply closes the page, and a
 * 504 failure sends the user to Hh000_ReloginActivity.
 */
package com.dranoto.excellent_articles.activity;

import android.content.Intent;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.RequestParams;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.R;
import com.dranoto.base.BaseActivity;
import com.dranoto.customviews.SFProgrssDialog;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.utils.Api;
import com.dranoto.utils.PhotoUtils;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * 发布本地视频（主页"+" › 视频 › 本地）：从相册选一个视频，写上标题，上传为作品
 */
public class Hh21011_Local_Video_Activity extends BaseActivity {
    /**
     * Request code that onActivityResult matches against.
     */
    private static final int REQUEST_PICK_VIDEO = 1001;
    protected ImageView localImage;
    protected EditText titleEdit;
    protected String videoPath;
    /**
     * The endpoint that upload() posts to.
     */
    protected String uploadUrl = Api.WORK_USER_UPLOAD_WORKS_0719_URL;

    @Override
    public int getLayoutResource() {
        return R.layout.hh21011_activity_local_video;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.text_top_title)).setText("发布视频");
        localImage = (ImageView) findViewById(R.id.local_img);
        titleEdit = (EditText) findViewById(R.id.upload_title);
        findViewById(R.id.image_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        localImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickVideo();
            }
        });
        findViewById(R.id.conservation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upload();
            }
        });
        // Only the first creation opens the picker. A recreated page does not open it again.
        if (savedInstanceState == null) {
            pickVideo();
        }
    }

    protected void pickVideo() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("video/*");
        startActivityForResult(intent, REQUEST_PICK_VIDEO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, missing data and other request codes are ignored, and the previous
        // selection is kept.
        if (requestCode == REQUEST_PICK_VIDEO && resultCode == RESULT_OK && data != null) {
            // The returned content Uri is turned into a file path by PhotoUtils.getPath before it
            // is stored.
            showVideo(PhotoUtils.getPath(this, data.getData()));
        }
    }

    protected void showVideo(String path) {
        videoPath = path;
        localImage.setImageBitmap(ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND));
    }

    private void upload() {
        // Both checks must pass: a path must be set, and it must name an existing regular file.
        if (StringUtils.isEmpty(videoPath) || !new File(videoPath).isFile()) {
            toast("请选择视频");
            return;
        }
        RequestParams params = new RequestParams();
        // The token comes from the "user" preferences and defaults to an empty string.
        params.put("token", SharePrefsUtils.get(this, "user", "token", ""));
        params.put("description", titleEdit.getText().toString());
        try {
            // The file is sent as a one-element array under the field "smeta[]". RequestParams.put
            // throws FileNotFoundException if the file cannot be found, and that case shows the
            // same prompt.
            params.put("smeta[]", new File[]{new File(videoPath)});
        } catch (FileNotFoundException e) {
            toast("请选择视频");
            return;
        }
        // The waiting dialog is created and shown before the request starts and is passed to
        // Api.excuteUpload with the listener.
        Api.excuteUpload(uploadUrl, this, params, SFProgrssDialog.show(this, "上传中..."), new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject json) {
                // descrp 为 "0" 表示成功，否则是服务器的提示
                String descrp = json.getString("descrp");
                toast("0".equals(descrp) ? "发布成功" : descrp);
                if ("0".equals(descrp)) {
                    finish();
                }
            }

            @Override
            public void requestFailure(int code, String msg) {
                toast(msg);
                // Code 504 opens the re-login screen and closes this page. Any other failure only
                // shows the message.
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }
}
