/*
 * Plays a recorded MP4 file in a full-screen loop and hands it on for publishing. start() passes
 * the file path as an Intent extra; onCreate reads it back, along with a token from shared
 * preferences, and the lifecycle callbacks pause, resume and release the player. Clicking the
 * upload view forwards the path, the static upload URL and the typed title to an activity in
 * another package, then closes this one. uploadFile posts the files as a multipart form, decrypts
 * the AES-encrypted Base64 reply and shows its result as a toast.
 */
package com.qiniu.pili.droid.shortvideo.demo.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.qiniu.pili.droid.shortvideo.PLUploadSetting;
import com.qiniu.pili.droid.shortvideo.core.PLVideoUploadManager;
import com.qiniu.pili.droid.shortvideo.demo.R;
import com.qiniu.pili.droid.shortvideo.demo.utils.SharePrefsUtils;
import com.qiniu.pili.droid.shortvideo.demo.utils.ToastUtils;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class PlaybackActivity extends Activity {
    private final static String KEY = "YOUR_AES_KEY_HERE";
    private VideoView videoView;
    private PLVideoUploadManager uploadManager;
    private TextView uploadButton;
    private EditText titleEdit;
    private String token = "";
    private String videoPath;
    private static final String EXTRA_MP4_PATH = "MP4_PATH";
    /**
     * Static, so a value set through setmUploadURL is shared by every later instance; it stays
     * null until that setter runs.
     */
    private static String uploadUrl ;
    public static void setmUploadURL(String mUploadURL){
        uploadUrl = mUploadURL;
    }


    /**
     * Stores the path under EXTRA_MP4_PATH, the key onCreate uses to read it back.
     */
    public static void start(Activity context, String mp4path) {
        Intent intent = new Intent(context, PlaybackActivity.class);
        intent.putExtra(EXTRA_MP4_PATH, mp4path);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_playback1);
        // Reads the token from the "user" preferences and falls back to an empty string;
        // uploadFile sends it as a form field.
        token= (String) SharePrefsUtils.get(PlaybackActivity.this,"user","token","");
        PLUploadSetting setting = new PLUploadSetting();
        uploadManager = new PLVideoUploadManager(getApplicationContext());
        uploadManager.init(setting);

        uploadButton = (TextView) findViewById(R.id.upload_btn);
        titleEdit = (EditText) findViewById(R.id.upload_title);

        uploadButton.setText(R.string.upload);
        uploadButton.setOnClickListener(new UploadOnClickListener());
        videoView = (VideoView) findViewById(R.id.video);
        // Restarting the video when it completes makes it play in a loop.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                videoView.start();
            }
        });
        videoPath=getIntent().getStringExtra(EXTRA_MP4_PATH);
        videoView.setVideoPath(videoPath);
    }



    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback starts here rather than in onCreate, so it also begins on first launch once the
        // activity resumes.
        videoView.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the media player when the activity is destroyed.
        videoView.stopPlayback();
    }
    /**
     * Hands the video off to another activity instead of uploading from this screen.
     */
    public class UploadOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
                // The explicit component names an activity in another package. startActivity
                // throws ActivityNotFoundException if that activity cannot be resolved.
                ComponentName comp = new ComponentName("com.dranoto", "com.dranoto.excellent_articles.activity.Hh21012_Record_Video_Activity");
                Intent intent = new Intent();
                intent.setComponent(comp);
                Bundle bundle = new Bundle();
                bundle.putString("mVideoPath", videoPath);
                bundle.putString("mUploadURL", uploadUrl);
                bundle.putString("mTitle", titleEdit.getText().toString());
                intent.putExtras(bundle);
                startActivity(intent);
                // Finishing here removes this screen, so Back does not return to the preview.
                finish();
        }
    }

    AsyncHttpClient client;

    /**
     * Each path is wrapped as a File without any existence check. osstype is sent as "type", and
     * all files go under the single "smeta[]" key.
     */
    public void uploadFile(String[] paths, final String url, final int osstype) {
        try {
            File[] myfiles = new File[paths.length];
            for (int n = 0; n < paths.length; n++) {
                File file = new File(paths[n]);
                myfiles[n] = file;
            }

            client = new AsyncHttpClient();
            // The timeout is in milliseconds, so 60000 means 60 seconds.
            client.setTimeout(60000);
            RequestParams params = new RequestParams();
            params.put("token", token);
            params.put("type", osstype);
            String strContent = titleEdit.getText().toString();
            params.put("description",strContent);
            params.put("smeta[]", myfiles);
            client.post(url, params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    try {
                        String bodys = new String(responseBody, "UTF-8");
                        String decrypted=AES_Decrypt(KEY,bodys);
                        if (decrypted != null) {
                            JSONObject obj = new JSONObject(decrypted);
                            int code = obj.getInt("code");
                            String descrp = obj.getString("descrp");
                            // Toast choice: a code other than 200 shows descrp. Code 200 with
                            // descrp "0" shows the fixed success message. Code 200 with any other
                            // descrp shows that descrp. For example, {"code":200,"descrp":"0"}
                            // gives the success message.
                            if (code != 200) {
                                ToastUtils.s(PlaybackActivity.this, descrp);
                            } else {
                                if (!"0".equals(descrp)) {
                                    ToastUtils.s(PlaybackActivity.this, descrp);
                                } else {
                                    ToastUtils.s(PlaybackActivity.this, "发布成功");
                                }
                            }
                        }
                       // finish is reached only if decoding and parsing did not throw; otherwise
                       // the activity stays open.
                       finish();

                    } catch (Exception ex) {

                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    try {
                        String bodys = new String(responseBody, "UTF-8");
                        String decrypted=AES_Decrypt(KEY,bodys);
                        if (decrypted != null) {
                            JSONObject obj = new JSONObject(decrypted);
                            String descrp = obj.getString("descrp");
                            ToastUtils.s(PlaybackActivity.this, descrp);
                        }
                    } catch (Exception ex) {
                        ToastUtils.s(PlaybackActivity.this, "上传失败");
                    }
                }

                @Override
                public void onProgress(long bytesWritten, long totalSize) {
                    super.onProgress(bytesWritten, totalSize);
                    // Percentage of bytes sent; for example, 512 of 2048 bytes gives 25.
                    int progress = (int) (bytesWritten * 1.0 / totalSize * 100);
                }
            });
        } catch (Exception ex) {

        }
    }
    /**
     * Base64-decodes the content with the DEFAULT flags, decrypts it with AES in ECB mode with
     * PKCS5 padding, and returns the plaintext with surrounding whitespace trimmed.
     */
    private String AES_Decrypt(String key, String content) { // content 为需要解密的内容 key为秘钥
        byte[] decodeBytes = null;
        try {
            Key k = toKey(key);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, k);
            decodeBytes = cipher.doFinal(android.util.Base64.decode(content, android.util.Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (new String(decodeBytes)).trim();
    }

    /**
     * The string's bytes, in the platform default charset, become the AES key directly.
     * Cipher.init rejects keys that are not 16, 24 or 32 bytes long.
     */
    private Key toKey(String key) throws Exception {
        Key k = null;
        try {
            k = new SecretKeySpec(key.getBytes(), "AES");
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
        return k;
    }
}
