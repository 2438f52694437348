/*
 * Splash screen that loads the app configuration, refreshes downloaded effect-animation packages,
 * and then sends the user to the first-run guide, to login, or to the bind/main flow. onCreate
 * calls initData. When initData succeeds, it stores the config, starts downloadFlashAnims and
 * hands control to loadLaunchScreen. loadLaunchScreen must call checkFirstOpen first, because that
 * call sets the isFirstOpen field it then reads. For returning users, a launch image is fetched
 * and a 3000 ms timer picks the next screen from the stored token and userId; the destroyed flag,
 * set in onDestroy, lets that timer skip routing once the activity is gone.
 */
package com.dranoto;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.avos.avoscloud.PushService;
import com.bumptech.glide.Glide;
import com.code19.library.FileUtils;
import com.qiniu.pili.droid.shortvideo.demo.activity.PlaybackActivity;
import com.dranoto.base.BaseActivity;
import com.dranoto.intf.OnDownLoadListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.login.LoginActivity;
import com.dranoto.own.PushActivity;
import com.dranoto.own.WebviewActivity;
import com.dranoto.utils.Api;
import com.dranoto.utils.DownLoadFile;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.Utile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class SplashActivity extends BaseActivity {
    @Bind(R.id.lauch_screen)
    ImageView launchScreen;
    /**
     * Set in onDestroy and checked by the delayed routing runnable. For example, tapping the
     * launch image opens WebviewActivity and finishes, so the 3000 ms runnable later sees true and
     * does nothing.
     */
    private boolean destroyed = false;
    /**
     * Written only by checkFirstOpen, so its value is meaningful only after that call, which
     * loadLaunchScreen makes just before reading it.
     */
    boolean isFirstOpen;

    /**
     * Called from the delayed routing only when a token and userId are stored. It sends the token
     * to Api.if_bind and routes on the code: success with 200 opens Hh0001_BindPhoneActivity,
     * failure with 504 opens Hh000_ReloginActivity, and failure with 500 shows a toast and opens
     * Hh0001_MainActivity. Other codes open nothing.
     */
    private void checkBind() {
        String token = (String) SharePrefsUtils.get(SplashActivity.this, "user", "token", "");
        JSONObject object = new JSONObject();
        object.put("token", token);
        Api.if_bind(SplashActivity.this, object, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int tag, JSONObject result) {
                if (200 == tag) {
                    openActivity(Hh0001_BindPhoneActivity.class);
                    Log.e("11111111111111111", "3333333333333333333333333333");
                }
            }

            @Override
            public void requestFailure(int tag, String msg) {
                if (504 == tag) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
                if (500 == tag) {
                    toast("登录成功");
                    openActivity(Hh0001_MainActivity.class);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the config request, whose success drives all later routing.
        initData();
    }

    /**
     * Reads the first-run flag from the "system" store with true passed as the fallback, so a
     * fresh install counts as a first open. On a first open it queues a runnable that starts
     * FirstOpenActivity, finishes this screen and writes false, so the guide appears only once.
     */
    private void checkFirstOpen() {
        //判断是否是第一次开启应用
        isFirstOpen = (boolean) SharePrefsUtils.get(SplashActivity.this, "system", "isFirstOpen", true);
        //如果是第一次启动，则先进入功能引导页
        if (isFirstOpen) {
            Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    SplashActivity.this.startActivity(new Intent(SplashActivity.this, FirstOpenActivity.class));
                    SplashActivity.this.finish();
                    // The flag is cleared only after the guide has been launched, so an install
                    // that never reaches this runnable stays first-open.
                    SharePrefsUtils.put(SplashActivity.this, "system", "isFirstOpen", false);
                }
            });
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onDestroy() {
        // Recorded before super.onDestroy so the pending 3000 ms runnable in loadLaunchScreen can
        // see it.
        this.destroyed = true;
        super.onDestroy();
    }

    /**
     * Requests the app configuration. On success it saves the "data" object as a JSON string under
     * "app"/"config", registers PushActivity as the push-click target, downloads any effect
     * animations Utile lists, sets the upload URL, and then continues to loadLaunchScreen.
     */
    private void initData() {
        Api.getAppConfig(SplashActivity.this, new JSONObject(), new OnRequestDataListener() {
            @Override
            public void requestSuccess(int tag, JSONObject result) {
                //应用配置
                SharePrefsUtils.put(getApplicationContext(), "app", "config", result.getJSONObject("data").toJSONString());
                //设置推送点击跳转的Activity
                PushService.setDefaultPushCallback(getApplicationContext(), PushActivity.class);
                //视频特效动画
                JSONArray list = Utile.getFlashAnim(getApplicationContext());
                // A null list means there is nothing to sync; an empty list runs the download loop
                // zero times.
                if (list != null) {
                    downloadFlashAnims(list);
                }
                //上传地址配置
                PlaybackActivity.setmUploadURL(Api.WORK_USER_UPLOAD_WORKS_0719_URL);
                // Kept last so routing begins only after the config has been stored.
                loadLaunchScreen();
            }

            @Override
            public void requestFailure(int returnCode, String message) {
                // A 504 goes to Hh000_ReloginActivity and returns, so no retry is sent.
                if (504 == returnCode) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                    return;
                }
                // Any other failure resends the request at once, with no delay and no attempt
                // limit, until it succeeds or returns 504.
                initData();
                toast(message + "正在重试……");
            }
        });
    }

    /**
     * checkFirstOpen must run first. On a first open this method fetches no launch image and
     * starts no timer, because the guide redirect is already queued.
     */
    private void loadLaunchScreen() {
        checkFirstOpen();
        if (!isFirstOpen) {
            Api.getLaunchScreen(SplashActivity.this, new JSONObject(), new OnRequestDataListener() {
                @Override
                public void requestSuccess(int tag, final JSONObject result) {
                    // isActive comes from the base class; the image and click handler are applied
                    // only while it holds.
                    if (isActive) {
                        // The response's "info" string is the image source Glide loads into
                        // launchScreen.
                        Glide.with(getApplicationContext()).load(result.getString("info")).into(launchScreen);
                        launchScreen.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Both "url" and "title" must be present for a tap to open
                                // WebviewActivity with them as "jump" and "title"; otherwise the
                                // tap is ignored.
                                if (result.getString("url") != null && result.getString("title") != null) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("title", result.getString("title"));
                                    bundle.putString("jump", result.getString("url"));
                                    openActivity(WebviewActivity.class, bundle);
                                    finish();
                                }
                            }
                        });
                    }
                }

                @Override
                public void requestFailure(int returnCode, String message) {
                    // Only 504 is handled here; other failures leave the image empty while the
                    // timer still routes.
                    if (504 == returnCode) {
                        openActivity(Hh000_ReloginActivity.class);
                        finish();
                    }
                }
            });

            // Routing waits 3000 ms whether or not the launch-image request has finished.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (!destroyed) {
                        // Both token and userId must be non-empty for checkBind to run; if either
                        // is empty, the user is sent to LoginActivity.
                        if (!"".equals(SharePrefsUtils.get(SplashActivity.this, "user", "token", "")) && !"".equals(SharePrefsUtils.get(SplashActivity.this, "user", "userId", ""))) {
                            checkBind();
                        } else {
                            openActivity(LoginActivity.class);
                        }
                        // finish runs right after either branch, so this screen does not stay on
                        // the back stack.
                        finish();
                    }
                }
            }, 3000);
        }
    }

    /**
     * Syncs each listed animation into flashAnims under the app's external path. An item named by
     * "flajson_name" is downloaded from "zip_url" when absent, deleted and downloaded again when
     * stale, and left alone when current.
     */
    private void downloadFlashAnims(JSONArray list) {
        final String path = FileUtils.getAppExternalPath(SplashActivity.this) + "/flashAnims";
        File dir = new File(path);
        if (!dir.exists()) {
            // mkdir creates only this last folder level, so the external app path above it must
            // already exist.
            dir.mkdir();
        }
        Log.e("开始创建特效动画目录：", path);
        for (int i = 0; i < list.size(); i++) {
            final JSONObject item = list.getJSONObject(i);
            final String name = item.getString("flajson_name");
            Log.e("判断是否需要下载：", name);
            if (FileUtils.isFileExist(path + "/" + name)) {
                Log.e("动画存在：", path + "/" + name);
                // Staleness compares the entry's modification time in seconds with "addtime". A
                // file last modified at 1000000500 ms gives 1000000 s, so an addtime of "1000001"
                // marks it stale.
                if (Long.valueOf(new File(path + "/" + name).lastModified() / 1000) < Integer.parseInt(item.getString("addtime"))) {
                    Log.e("动画存在、版本陈旧：", "删除旧文件：" + name);
                    // The old extracted entry is removed before the fresh zip is unpacked to the
                    // same path.
                    FileUtils.deleteFiles(path + "/" + name);
                    Log.e("开始下载并解压：", item.getString("zip_url"));
                    String[] params = {"application/x-zip-compressed", "application/zip"};
                    DownLoadFile.downloadFile(getApplicationContext(), item.getString("zip_url"), params, new OnDownLoadListener() {
                        @Override
                        public void OnSuccess(byte[] fileBytes) {
                            Log.e("下载成功：", "OnSuccess");
                            // The downloaded bytes go to name.zip beside the extracted folder,
                            // replacing any earlier copy, and are then unpacked into path/name.
                            File file = new File(path + "/" + name + ".zip");
                            if (file.exists()) {
                                Log.e("删除ZIP文件：", "ZIP");
                                file.delete();
                            }
                            try {
                                file.createNewFile();
                                OutputStream os = new FileOutputStream(file);
                                os.write(fileBytes);
                                os.close();
                                Log.e("转化文件流：", "开始解压缩");
                                UnZipFolder(file.getAbsolutePath(), path + "/" + name);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure() {
                            Log.e("下载失败：", "onFailure");
                        }

                        @Override
                        public void onProgress(int progress) {
                            Log.e("下载中...：", "onProgress");
                        }
                    });
                }
            } else {
                // A missing entry goes through the same download, write and unzip steps as a stale
                // one, just without the delete.
                Log.e("开始下载并解压：", item.getString("zip_url"));
                String[] params = {"application/x-zip-compressed", "application/zip"};
                DownLoadFile.downloadFile(getApplicationContext(), item.getString("zip_url"), params, new OnDownLoadListener() {
                    @Override
                    public void OnSuccess(byte[] fileBytes) {
                        Log.e("下载成功：", "OnSuccess");
                        File file = new File(path + "/" + name + ".zip");
                        if (file.exists()) {
                            Log.e("删除ZIP文件：", "ZIP");
                            file.delete();
                        }
                        try {
                            file.createNewFile();
                            OutputStream os = new FileOutputStream(file);
                            os.write(fileBytes);
                            os.close();
                            Log.e("转化文件流：", "开始解压缩");
                            UnZipFolder(file.getAbsolutePath(), path + "/" + name);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure() {
                        Log.e("下载失败：", "onFailure");
                    }

                    @Override
                    public void onProgress(int progress) {
                        Log.e("下载中...：", "onProgress");
                    }
                });
            }
        }
    }

    /**
     * 解压zip到指定的路径
     *
     * @param zipFileString ZIP的名称
     * @param outPathString 要解压缩路径
     * @throws Exception
     */
    public static void UnZipFolder(String zipFileString, String outPathString) throws Exception {
        // Reads the zip one entry at a time. Each entry's path is built under outPathString and
        // checked before any folder or file is created.
        ZipInputStream inZip = new ZipInputStream(new FileInputStream(zipFileString));
        ZipEntry zipEntry;
        String szName = "";
        // The canonical form resolves ".." and symbolic links once, so each entry's canonical path
        // can be compared with it by prefix.
        String basePath = new File(outPathString).getCanonicalPath();

        while ((zipEntry = inZip.getNextEntry()) != null) {
            szName = zipEntry.getName();
            // Directory entries end with "/", which the substring strips; for example, "fx/"
            // becomes "fx".
            if (zipEntry.isDirectory()) {
                //获取部件的文件夹名
                szName = szName.substring(0, szName.length() - 1);
                File folder = new File(outPathString + File.separator + szName);
                // An entry such as "../x" resolves outside basePath, so the stream is closed and
                // extraction stops with an exception. Entries already written stay in place.
                if (!isInsideFolder(basePath, folder)) {
                    inZip.close();
                    throw new Exception("Zip entry outside of target folder: " + zipEntry.getName());
                }
                folder.mkdirs();
            } else {
                File file = new File(outPathString + File.separator + szName);
                if (!isInsideFolder(basePath, file)) {
                    inZip.close();
                    throw new Exception("Zip entry outside of target folder: " + zipEntry.getName());
                }
                Log.e("解压缩开始：", outPathString + File.separator + szName);
                // Parent folders are created here as well, because a file entry may come before
                // its directory entry or have none at all.
                file.getParentFile().mkdirs();
                file.createNewFile();
                // 获取文件的输出流
                FileOutputStream out = new FileOutputStream(file);
                int len;
                byte[] buffer = new byte[1024];
                // 读取（字节）字节到缓冲区
                while ((len = inZip.read(buffer)) != -1) {
                    // 从缓冲区（0）位置写入（字节）字节
                    out.write(buffer, 0, len);
                    out.flush();
                }
                out.close();
            }
        }
        // Reached only after every entry has been written; the throw paths close the stream
        // themselves.
        inZip.close();
    }

    /**
     * True when target's canonical path equals basePath or lies below it. The appended separator
     * stops a sibling such as flashAnims/ab from matching a base of flashAnims/a.
     */
    private static boolean isInsideFolder(String basePath, File target) throws java.io.IOException {
        String targetPath = target.getCanonicalPath();
        return targetPath.equals(basePath) || targetPath.startsWith(basePath + File.separator);
    }
}
