/*
 * Screen that lets the user pick a video, shows its thumbnail, and uploads it to Qiniu storage
 * when the button is pressed. onCreate opens the system picker right away. onActivityResult stores
 * the picked file's path in videoPath and draws the thumbnail, and the button click passes
 * videoPath to uploadVideo. uploadVideo fetches an upload token from Api.getUptoken before
 * building the UploadManager, and the result is only logged.
 */
package com.dranoto;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.utils.Api;
import com.dranoto.utils.DensityUtils;

import java.io.File;

public class UploadActivity extends AppCompatActivity {
    private ImageView localImage;
    private Button uploadButton;
    /**
     * Null until a pick succeeds; afterwards it holds the MediaStore DATA column value set in
     * onActivityResult.
     */
    private String videoPath;
    /**
     * Matched against the request code in onActivityResult; results with any other code are
     * ignored.
     */
    private static final int REQUEST_CODE_PICK_VIDEO = 1001;//选择视频

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__upload_demo);
        Intent intent = new Intent();
        intent.setType("video/*");
        intent.setAction(Intent.ACTION_PICK);
        // The picker is launched before the views are looked up; its result arrives later in
        // onActivityResult.
        startActivityForResult(intent, REQUEST_CODE_PICK_VIDEO);

        localImage = (ImageView) findViewById(R.id.local_img);
        uploadButton = (Button) findViewById(R.id.button);
        // The thumbnail box is a square a quarter of the screen width; for example, a 1080 px wide
        // screen gives 270 × 270.
        int ll_w = DensityUtils.screenWidth(this) * 1 / 4;
        int ll_h = DensityUtils.screenWidth(UploadActivity.this) * 1 / 4;
        FrameLayout.LayoutParams ll_vid_photo = new FrameLayout.LayoutParams(ll_w, ll_h);
        localImage.setLayoutParams(ll_vid_photo);

        uploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before any pick, videoPath is null, so new File throws NullPointerException and
                // the empty catch makes the click do nothing.
                try {
                    File file = new File(videoPath);
                    uploadVideo(file);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * The upload starts only inside the token callback. A failed token request uploads nothing and
     * reports nothing.
     */
    private void uploadVideo(final File videoFile) {
        Api.getUptoken(UploadActivity.this, new JSONObject(), new OnRequestDataListener() {
            @Override
            public void requestSuccess(int tag, JSONObject result) {
                // Files above 1 MB are sent in 512 KB chunks, so a 3 MB video goes up in six;
                // smaller files go in a single request.
                Configuration config = new Configuration.Builder()
                        .chunkSize(512 * 1024)        // 分片上传时，每片的大小
                        .putThreshhold(1024 * 1024)   // 启用分片上传阀值
                        .connectTimeout(10)           // 链接超时
                        .responseTimeout(6000)        // 服务器响应超时

                        .zone(FixedZone.zone0)         // 设置区域
                        .build();
                UploadManager uploadManager = new UploadManager(config);
                // The key is the current time in seconds plus ".mp4"; for example, 1234567 ms
                // gives "1234.mp4". Two uploads in the same second therefore share a key.
                String key = getTime() + ".mp4";
                Log.e("key", key);
                // The upload token is read from the response's "data" field.
                String token = result.getString("data");
                uploadManager.put(videoFile, key, token,
                        new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info,
                                                 org.json.JSONObject res) {
                                // The outcome is only logged; the screen does not change.
                                if (info.isOK()) {
                                    Log.e("qiniu", "Upload Success");
                                } else {
                                    Log.e("qiniu", "Upload Fail");
                                }
                                Log.e("qiniu", key + ",\r\n " + info + ",\r\n "
                                        + res);
                            }
                        }, null);
            }

            @Override
            public void requestFailure(int failCode, String msg) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling the picker returns here and keeps any earlier videoPath.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_PICK_VIDEO:

                Uri uri = data.getData();
                String v_path;
                String v_size;
                String v_name;
                // Cursor indices follow this array's order: 0 display name, 1 size, 2 file path, 3
                // MIME type.
                String[] proj = {MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DATA, MediaStore.Video.Media.MIME_TYPE};
                Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
                cursor.moveToFirst();
                v_name = cursor.getString(0);
                v_path = cursor.getString(2);
                v_size = cursor.getString(1);
                v_name = cursor.getString(3);
                Log.d("path---", "cursor:" + cursor);
                Log.d("path---", "v_path:" + v_path);
                Log.d("path---", "v_size:" + v_size);
                Log.d("path---", "v_name:" + v_name);
                // The file path becomes the upload source for the next button press.
                videoPath = v_path;
                File file = new File(videoPath);
                // A path that does not exist on disk leaves the old thumbnail in place but still
                // updates videoPath.
                if (file.exists()) {
                    Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(file.getAbsolutePath(), MediaStore.Video.Thumbnails.MICRO_KIND);
                    // Scales the micro thumbnail to 200 × 200; OPTIONS_RECYCLE_INPUT recycles the
                    // source bitmap.
                    bitmap = ThumbnailUtils.extractThumbnail(bitmap, 200, 200, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
                    localImage.setImageBitmap(bitmap);
                }
                break;
        }
    }

    /**
     * Returns seconds since the epoch as text, truncated by integer division; used to build upload
     * keys.
     */
    public static String getTime() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }
}
