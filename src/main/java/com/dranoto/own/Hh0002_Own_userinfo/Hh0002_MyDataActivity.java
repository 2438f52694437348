/*
 * Runs the screen where a signed-in user views and edits a personal profile and saves it to the
 * server. onCreate loads the profile with the stored token and writes each value into the bound
 * views. Each row launches a picker activity with startActivityForResult, and onActivityResult
 * writes the returned value back into the matching view by request code. Changing the avatar is a
 * chain: a popup offers camera or gallery, and permission checks may detour through
 * onRequestPermissionsResult. The chosen image is then cropped to a square and kept in
 * avatarBitmap. conservation validates the form and sends every view's text plus a compressed
 * avatar; after a successful save it sends a second, full-quality copy.
 */
package com.dranoto.own.Hh0002_Own_userinfo;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.loopj.android.http.RequestParams;
import com.qiniu.pili.droid.shortvideo.demo.utils.PermissionChecker;
import com.dranoto.ActionSheet.AndroidActionSheetFragment;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.R;
import com.dranoto.base.BaseActivity;
import com.dranoto.citypicker.CityPickerActivity;
import com.dranoto.intf.OnCustomClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.login.LoginActivity;
import com.dranoto.login.UpdatePhoneActivity;
import com.dranoto.utils.Api;
import com.dranoto.utils.DensityUtils;
import com.dranoto.utils.DialogEnsureUtiles;
import com.dranoto.utils.GlideCircleTransform;
import com.dranoto.utils.PhotoUtils;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;
import com.dranoto.utils.Utile;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 个人信息模块
 */

public class Hh0002_MyDataActivity extends BaseActivity {

    /**
     * Holds the nickname. loadPersonalInfo fills it from user_nicename, conservation refuses to
     * submit while it is empty, and the save sends it back as user_nicename.
     */
    @Bind(R.id.text_user_name)
    EditText nameEdit;

    /**
     * Shows 公开 (public) or 保密 (private). Loading maps tel_is_open "0" to 公开 and anything else to
     * 保密; saving maps 公开 back to "0" and anything else to "1".
     */
    @Bind(R.id.mobile_status_ispub)
    TextView telPublicText;
    @Bind(R.id.image_user_avatar)
    ImageView avatarImage; //用户头像
    @Bind(R.id.text_user_nick)
    TextView nickText; //用户头像下方昵称

    /**
     * Editable signature that conservation sends. signText only displays the loaded signature and
     * is never read on save.
     */
    @Bind(R.id.sign)
    EditText signEdit;   // 个性签名

    @Bind(R.id.text_top_title)
    TextView titleText; //顶部标题
    @Bind(R.id.text_user_sign)
    TextView signText;    //个性签名
    @Bind(R.id.text_user_sex)
    TextView sexText;     //性别
    @Bind(R.id.text_user_birthday)
    TextView birthdayText;     //生日

    @Bind(R.id.text_user_city)
    TextView cityText;    // 所在地区

    /**
     * Holds the phone number itself, not a status. It is loaded from mobile, required and sent as
     * mobile on save, and handed to the phone-change screen.
     */
    @Bind(R.id.mobile_status)
    TextView mobileStatusText;    //绑定手机
    @Bind(R.id.text_user_email)
    EditText emailEdit;    //Email

    @Bind(R.id.text_user_tag)
    TextView tagText;    //用户标签




    //获取个人资料页面修改过的值
    public static final int REQUEST_SEX = 5;
    /**
     * Request codes for startActivityForResult. onActivityResult picks its branch by value, so
     * each must differ from every other code handled there (5, 6, 7, 8, 10, 160, 161, 162).
     */
    public static final int REQUEST_BIRTHDAY = 6;
    private static final int REQUEST_CITY = 7 ;
    private static final int REQUEST_TAG =10 ;
    private static final int REQUEST_TEL = 8 ;

    // 相机，相册宏定义
    private static final int REQUEST_PICK_PHOTO =160;
    /**
     * Camera and gallery results are not used directly. Both are passed to a crop screen under
     * REQUEST_CROP_PHOTO, and the crop result becomes the avatar.
     */
    private static final int REQUEST_TAKE_PHOTO = 161;
    private static final int REQUEST_CROP_PHOTO = 162;

    /**
     * Kept in a field so the button listeners created in mydataUserAvatar can dismiss it; each tap
     * on the avatar row builds a new popup that replaces it.
     */
    private PopupWindow avatarPopup;
    /**
     * Used only as the anchor view when avatarPopup is shown at the bottom of the window.
     */
    @Bind(R.id.local_living_framelayout)
    FrameLayout localLivingLayout ;
    //性别
    protected static final int SEX_MALE = 1;
    protected static final int SEX_FEMALE = 0;

    AlertDialog  alertDialog;
    /**
     * Read in onCreate from the user preferences, with an empty string when none is stored.
     */
    String userId;
    private int screenWidth; // 屏幕宽度
    private int avatarHeight;

    private Context mContext;

    /**
     * Runtime-permission request codes, matched in onRequestPermissionsResult; they form a
     * separate code space from the activity request codes above.
     */
    private static final int PERMISSION_CAMERA_REQUEST = 3;
    private static final int PERMISSION_STORAGE_REQUEST = 4;
    /**
     * Null until a crop finishes in this activity instance; conservation uploads an avatar only
     * when it is set.
     */
    private Bitmap avatarBitmap;

    /**
     * Output URI handed to the camera. It must still be set when REQUEST_TAKE_PHOTO returns,
     * because that branch crops from it rather than from the result intent.
     */
    private Uri cameraUri;
    /**
     * Destination of the crop, always the file URI of cropPhotoFile; REQUEST_CROP_PHOTO reads the
     * bitmap back from it.
     */
    private Uri cropUri;
    protected static Uri tempUri;
    /**
     * Fixed paths in the external storage root, so each new capture or crop overwrites the
     * previous file.
     */
    private File photoFile = new File(Environment.getExternalStorageDirectory().getPath()+"/photo.jpg");
    private File cropPhotoFile  = new File(Environment.getExternalStorageDirectory().getPath()+"/crop_photo.jpg");

    private static final int REQUEST_RELOGIN = 2 ;
    /**
     * Crop output size in pixels; it is used together with a 1:1 aspect ratio, so the avatar comes
     * out square.
     */
    private static final int CROP_WIDTH = 480;
    private static final int CROP_HEIGHT = 480;

    /**
     * Set by loadPersonalInfo. conservation reads the token again from preferences instead of
     * using this field.
     */
    String token;

    // 选项
    String selectedChoice = "0";

    @OnClick({R.id.linear_user_tel_ispub})
    public void linear_user_tel_ispub() {
        // The index passed to onItemClick indexes this array, so 0 selects 公开 and 1 selects 保密.
        // conservation later maps that text to tel_is_open.
        final String[] choices = new String[]{"公开", "保密"};
        AndroidActionSheetFragment.build(getSupportFragmentManager())
                .setChoice(AndroidActionSheetFragment.Builder.CHOICE.ITEM)
                .setTitle("是否公开")
                .setTag("Hh0002_MyDataActivity")
                .setItems(choices)

                .setOnItemClickListener(new AndroidActionSheetFragment.OnItemClickListener() {
                    @Override
                    public void onItemClick(int which) {
                        Log.e("position", String.valueOf(which));
                        // Only the label changes here; nothing reaches the server until
                        // conservation runs.
                        telPublicText.setText(choices[which]);
                    }
                })
                .show();
    }

    // 修改头像
    @OnClick({R.id.head_pic})
    public void mydataUserAvatar() {
        PermissionChecker mChecker = new PermissionChecker(this);
        boolean isPermissionOK;
        // Runtime permissions exist only from API 23, so older devices skip the check and go
        // straight to the popup.
        if (Build.VERSION.SDK_INT >= 23) {
            isPermissionOK = mChecker.checkPermission();
        } else {
            isPermissionOK = true;
        }
        if (isPermissionOK) {
            // The navigation bar height is the bottom offset, which places the popup just above
            // the bar instead of under it.
            Point navigationBar = Utile.getNavigationBarSize(this);
            int height = navigationBar.y;
            View content = LayoutInflater.from(this).inflate(R.layout.alert_dialog_video, null);
            avatarPopup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A background drawable plus focus lets the popup take the back key and outside
            // touches; 0x50000000 is a translucent black.
            avatarPopup.setBackgroundDrawable(new ColorDrawable(0x50000000));
            avatarPopup.setFocusable(true);
            avatarPopup.showAtLocation(localLivingLayout, Gravity.BOTTOM, 0, height);

            // The two buttons of the inflated layout are relabelled as camera and gallery.
            final TextView camera = (TextView) content.findViewById(R.id.recording);
            TextView gallery = (TextView) content.findViewById(R.id.local);
            camera.setText("拍照");
            gallery.setText("打开相册");

            camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    takePhotoWithPermission();
                    avatarPopup.dismiss();
                }
            });

            gallery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pickPhotoWithPermission();
                    avatarPopup.dismiss();
                }
            });
        } else {
            toast("请打开相应权限");
        }
    }

    private void takePhotoWithPermission() {
        // Both camera and read-storage permission must be granted. If either is missing, both are
        // requested together under PERMISSION_CAMERA_REQUEST, and the capture resumes in
        // onRequestPermissionsResult.
        int hasCameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int readStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (hasCameraPermission == PackageManager.PERMISSION_GRANTED
                && readStoragePermission == PackageManager.PERMISSION_GRANTED) {
            if (hasSdcard()){
                cameraUri = Uri.fromFile(photoFile);
                if (Build.VERSION.SDK_INT >= 24) {//7.0及以上
                    cameraUri = FileProvider.getUriForFile(this,"com.dranoto.fileprovider",photoFile);
                }
                PhotoUtils.takePicture(this , cameraUri, REQUEST_TAKE_PHOTO);
            }else {
                Toast.makeText(Hh0002_MyDataActivity.this, "设备没有SD卡", Toast.LENGTH_SHORT).show();
            }
        } else {
            // True when the user has denied the camera before without choosing never to ask again.
            // The request below is made in both cases.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                // 当拒绝了权限后在调用时返回true
                Toast.makeText(this, "您已经拒绝过一次", Toast.LENGTH_SHORT).show();
            }
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_CAMERA_REQUEST);
        }
    }

    //动态权限管理

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Empty results mean the request was cancelled. For the camera request only
        // grantResults[0] is checked, which is CAMERA because it was listed first; the storage
        // result at index 1 is not read.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_CAMERA_REQUEST:
                // Camera一般与存储权限一起使用
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission Granted
                    if (hasSdcard()){
                        // Same URI choice as in takePhotoWithPermission; the two copies have to
                        // change together.
                        cameraUri = Uri.fromFile(photoFile);
                        if (Build.VERSION.SDK_INT >= 24) {//7.0及以上
                            cameraUri = FileProvider.getUriForFile(Hh0002_MyDataActivity.this,"com.dranoto.fileprovider",photoFile);
                        }
                        PhotoUtils.takePicture(Hh0002_MyDataActivity.this, cameraUri, REQUEST_TAKE_PHOTO);
                    }else {
                        Toast.makeText(Hh0002_MyDataActivity.this, "设备没有SD卡", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Permission Denied
                    Toast.makeText(this, "请允许打开相机！！", Toast.LENGTH_SHORT).show();
                }
                break;
            case PERMISSION_STORAGE_REQUEST:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Storage was granted, so the gallery opens and its result arrives as
                    // REQUEST_PICK_PHOTO.
                    PhotoUtils.openPic(this, REQUEST_PICK_PHOTO);
                } else {
                    // Permission Denied
                    Toast.makeText(this, "请允许打操作SDCard！！", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }



    @OnClick({R.id.linear_user_tel})
    public void linear_user_tel() {
        // The current number goes out under text_user_tel, and the REQUEST_TEL branch of
        // onActivityResult reads the new one back under the same key.
        Intent intent = new Intent(this, UpdatePhoneActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("text_user_tel", mobileStatusText.getText().toString());
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_TEL);
    }

    /**
     * 选择用户标签
     */
    @OnClick(R.id.linear_user_tag)
    public void linear_user_tag() {
        // The current tags are sent under text_user_tag, but the result is read back under
        // taglist.
        Intent intent = new Intent(this, Hh0002_UpdateUserTagActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("text_user_tag", tagText.getText().toString());
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_TAG);
    }
/**
        * 所在地区
        */
@OnClick(R.id.linear_user_city_container)
public void linear_user_city_container() {
        // No current value is passed; the picked city comes back in the picked_city extra.
        Intent intent = new Intent(this, CityPickerActivity.class);
        startActivityForResult(intent,REQUEST_CITY);
   }
    /**
     * 用户生日选择
     */
    @OnClick({R.id.linear_user_birthday_container})
    public void text_user_birthday() {
        // The current birthday text travels out and back under the key text_user_birthday.
        Intent intent = new Intent(this, Hh0002_UpdateUserBirthdayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("text_user_birthday", birthdayText.getText().toString());
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_BIRTHDAY);

    }

    /**
     * 个人资料_性别选择
     */
    @OnClick({R.id.linear_user_sex_container})
    public void linear_user_sex_container() {
        // Same round trip as the birthday row, under the key text_user_sex. The returned text must
        // be exactly 女 for conservation to send "2".
        Intent intent = new Intent(this, Hh0002_UpdateUserSexActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("text_user_sex", sexText.getText().toString());
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_SEX);
    }

    @OnClick(R.id.image_back)
    public void back(View view) {
        // Back reports RESULT_OK, while the save path finishes without setting any result.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 上传个人信息_同步到服务器
     */
    @OnClick({R.id.conservation})
    public void conservation(View view) {
        // Checks run in the order name, sex, phone; the first empty one shows a toast and nothing
        // is sent. Email, birthday, city, tag and signature may be empty.
        if (StringUtils.isEmpty(nameEdit.getText().toString())) {
            toast("请填写姓名");
        } else if (StringUtils.isEmpty(sexText.getText().toString())) {
            toast("请填写性别");
        } else if (StringUtils.isEmpty(mobileStatusText.getText().toString())) {
            toast("请填写手机");
        } else {
            // The upload runs only after the user confirms; the string passed to onClick is not
            // used.
            DialogEnsureUtiles.showConfirm(this, "确定提交吗？", new OnCustomClickListener() {
                @Override
                public void onClick(String str) {
                    RequestParams params = new RequestParams();
                    //上传头像
                        if(avatarBitmap != null){
                            // RequestParams attaches files, not bitmaps, so the bitmap is written
                            // to a new file named after the current time in milliseconds.
                            File imgCut = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), String.valueOf(System.currentTimeMillis()) + ".jpg");
                            Log.e(imgCut.toString(),"2222222222222222222222222222222222222222222222222222222");
                            if (!imgCut.exists()) {
                                try {
                                    imgCut.createNewFile();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            try {
                                // The avatar field is written at JPEG quality 60; the second
                                // upload after a successful save uses quality 100.
                                OutputStream outs = new BufferedOutputStream(new FileOutputStream(imgCut));
                                //将压缩后的文件保存到本地
                                avatarBitmap.compress(Bitmap.CompressFormat.JPEG, 60, outs);
                                outs.flush();
                                outs.close();

                            } catch (IOException e1) {
                                e1.printStackTrace();
                                toast("图片保存失败");
                                // A failed write aborts the whole submission: this return leaves
                                // onClick before the token check and before any request is sent.
                                return;
                            }
                            try {
                                // put(File) throws FileNotFoundException when the file is missing;
                                // the request then goes out without an avatar.
                                params.put("avatar", imgCut);
                            } catch (FileNotFoundException e1) {
                                e1.printStackTrace();
                            }
                        }

                    //上传个人信息
                    final String savedToken = (String) SharePrefsUtils.get(Hh0002_MyDataActivity.this, "user", "token", "");
                    // An empty stored token sends the user to login and closes this screen instead
                    // of uploading.
                    if (StringUtils.isNotEmpty(savedToken)) {
                        params.put("token", savedToken);
                        params.put("user_nicename", nameEdit.getText().toString());
                        // Only the exact text 女 sends "2"; 男 or any other text sends "1". For
                        // example, a loaded sex of "1" shows 男 and is sent back as "1".
                        if ("女".equals(sexText.getText().toString())) {
                            params.put("sex", "2");
                        }else {
                            params.put("sex", "1");
                        }
                        params.put("birthday", birthdayText.getText().toString());
                        params.put("location", cityText.getText().toString());
                        params.put("mobile", mobileStatusText.getText().toString());
                        params.put("user_email", emailEdit.getText().toString());
                        params.put("tag", tagText.getText().toString());
                        params.put("signature", signEdit.getText().toString());
                        // Mirrors the load mapping: 公开 sends "0", and 保密 or any other text sends
                        // "1".
                        if ("公开".equals(telPublicText.getText().toString())) {
                            params.put("tel_is_open", "0");
                        }else {
                            params.put("tel_is_open", "1");
                        }
                        // On success the screen closes and a second request carrying the
                        // full-quality avatar follows; on failure the server's reason is shown.
                        Api.excuteUpload(Api.UPDATE_MY_PERSONAL_INFO_20180730_URL, Hh0002_MyDataActivity.this, params, null, new OnRequestDataListener() {
                            @Override
                            public void requestSuccess(int what, JSONObject response) {
                                // A fresh params object shadows the outer one, so the second
                                // request carries only img_high and the token.
                                RequestParams params = new RequestParams();
                                toast(response.getString("descrp"));
                                // finish() only schedules the close, so the code below still runs
                                // and the second upload is sent from a finishing activity.
                                finish();
                                if(avatarBitmap != null){
                                    // A second file, again named by the current time, holds the
                                    // same bitmap at full quality.
                                    File imgCut = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), String.valueOf(System.currentTimeMillis()) + ".jpg");
                                    Log.e(imgCut.toString(),"2222222222222222222222222222222222222222222222222222222");
                                    if (!imgCut.exists()) {
                                        try {
                                            imgCut.createNewFile();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    try {
                                        OutputStream outs = new BufferedOutputStream(new FileOutputStream(imgCut));
                                        //将压缩后的文件保存到本地
                                        avatarBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outs);
                                        outs.flush();
                                        outs.close();

                                    } catch (IOException e1) {
                                        e1.printStackTrace();
                                        toast("图片保存失败");
                                        // This return skips only the second upload; the profile
                                        // save has already succeeded.
                                        return;
                                    }
                                    try {
                                        params.put("img_high", imgCut);
                                    } catch (FileNotFoundException e1) {
                                        e1.printStackTrace();
                                    }
                                }
                                // The token is added whether or not an image was attached, so the
                                // second request is sent after every successful save that reaches
                                // this line.
                                params.put("token", savedToken);
                                Api.excuteUpload(Api.UPLOAD_CLEAR_AVATAR_URL, Hh0002_MyDataActivity.this, params, null, new OnRequestDataListener() {
                                    // The result of the second upload is ignored on success; the
                                    // user has already seen the first toast.
                                    @Override
                                    public void requestSuccess(int what, JSONObject response) {

                                    }

                                    @Override
                                    public void requestFailure(int what, String errorReason) {
                                        // A failure code of 504 opens the re-login screen; any
                                        // other failure of this second request passes silently.
                                        if(504 == what){
                                            openActivity(Hh000_ReloginActivity.class);
                                            finish();
                                        }
                                    }
                                });
                            }

                            @Override
                            public void requestFailure(int what, String errorReason) {
                                toast(errorReason);
                                // Here every failure shows its reason, and 504 also opens re-login
                                // and closes this screen.
                                if(504 == what){
                                    openActivity(Hh000_ReloginActivity.class);
                                    finish();
                                }
                            }
                        });
                    } else {
                        openActivity(LoginActivity.class);
                        finish();
                    }

                }
            });
        }

    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh0002_activity_my_data_own;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views are used right after super.onCreate, so they must be bound by the time
        // it returns.
        super.onCreate(savedInstanceState);
        titleText.setText("个人信息");
        userId = (String) SharePrefsUtils.get(this, "user", "userId", "");
        screenWidth = DensityUtils.screenWidth(this);
        // Keeps a 330:750 height-to-width ratio with integer division. A 1080-pixel-wide screen
        // gives 1080 * 330 / 750 = 475, since 475.2 is truncated.
        avatarHeight = (screenWidth * 330) / 750;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth, avatarHeight);
        // The form is filled asynchronously; until the response arrives, the views show their
        // layout defaults.
        loadPersonalInfo();
    }

    /**
     * 加载个人信息
     */
    private void loadPersonalInfo() {
        token = (String) SharePrefsUtils.get(Hh0002_MyDataActivity.this, "user", "token", "");
        // Without a stored token no request is made, and the login screen opens instead.
        if (!StringUtils.isEmpty(token)) {
            JSONObject params = new JSONObject();
            params.put("token", token);
            Api.getPersonalInfo(Hh0002_MyDataActivity.this, params, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int what, JSONObject response) {

                    // Every value below comes from the data object. Glide loads the avatar URL
                    // into avatarImage, transformed into a circle, and shows the default icon if
                    // loading fails.
                    JSONObject jsonDatas = response.getJSONObject("data");

                    // 图标的赋值
                    Glide.with(Hh0002_MyDataActivity.this).load(jsonDatas.getString("avatar"))
                            .error(R.drawable.icon_avatar_default)
                            .transform(new GlideCircleTransform(Hh0002_MyDataActivity.this))
                            .into(avatarImage);
                    // The nickname fills both the header label and the editable field; editing the
                    // field later does not update the header.
                    nickText.setText(jsonDatas.getString("user_nicename"));
                    nameEdit.setText(jsonDatas.getString("user_nicename"));
                    // Only "1" shows 男; any other value, including an empty one, shows 女.
                    if ("1".equals(jsonDatas.getString("sex"))) {
                        sexText.setText("男");
                    } else {
                        sexText.setText("女");
                    }
                    birthdayText.setText(jsonDatas.getString("birthday"));
                    cityText.setText(jsonDatas.getString("location"));
                    mobileStatusText.setText(jsonDatas.getString("mobile"));
                    emailEdit.setText(jsonDatas.getString("user_email"));
                    tagText.setText(jsonDatas.getString("tag"));
                    // An empty signature shows placeholder text in both views. signEdit shows it
                    // as a hint and stays empty, and conservation sends whatever signEdit holds.
                    if("".equals(jsonDatas.getString("signature"))){
                            signEdit.setHint("暂未设置签名");
                        signText.setText("暂未设置签名");
                    }else{
                        signEdit.setText(jsonDatas.getString("signature"));
                        signText.setText(jsonDatas.getString("signature"));
                    }
                    // tel_is_open "0" shows 公开 (public); any other value shows 保密.
                    if ("0".equals(jsonDatas.getString("tel_is_open"))) {
                        telPublicText.setText("公开");
                    } else {
                        telPublicText.setText("保密");
                    }


                }

                @Override
                public void requestFailure(int what, String errorReason) {
                    toast(errorReason);
                    // 504 sends the user to re-login and closes this screen; other failures only
                    // show the reason.
                    if(504 == what){
                        openActivity(Hh000_ReloginActivity.class);
                        finish();
                    }
                }
            });
        } else {
            // Unlike the save path, this screen is not finished here.
            openActivity(LoginActivity.class);
        }

    }

    /* 打开相册/拍摄照片返回图像 */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //结果处理
        if (resultCode!=RESULT_CANCELED) {
            // Any result other than RESULT_CANCELED is handled here; request codes not listed
            // below fall through untouched.
            switch (requestCode) {
                // 性别选择
                case REQUEST_SEX:
                   if (data != null) {
                       // The key matches the one linear_user_sex_container sent out.
                       sexText.setText(data.getExtras().getString("text_user_sex"));
                   }
                    break;

                // 生日选择
                case REQUEST_BIRTHDAY:
                   if (data != null) {
                       birthdayText.setText(data.getExtras().getString("text_user_birthday"));
                   }
                    break;
                // 用户城市选择
                case REQUEST_CITY:
                    if (data != null) {
                        // picked_city is the only value the city picker returns that this screen
                        // uses.
                        String city = data.getStringExtra("picked_city"); //获取结果set
                        cityText.setText(city);
                    }
                    break;
                // 用户手机修改
                case REQUEST_TEL:
                   if (data!= null){
                       // The new number replaces the shown one, but it reaches the server only on
                       // the next save.
                       mobileStatusText.setText(data.getExtras().getString("text_user_tel"));
                   }
                    break;

                 // 用户标签选择
                case REQUEST_TAG:
                    if (data !=null){
                        // Unlike the outgoing extra, the result key here is taglist.
                        tagText.setText(data.getStringExtra("taglist"));
                    }
                    break;
                // 从相册取图片
                case REQUEST_PICK_PHOTO:
                    //有的点击相册中的照片后返回的uri类似于file:///...../abc.jpg这样的以file开头的uri，这样的uri安卓7.0是无法处理的
                    //我们判段当前Android系统版本号是否不低于24，如果是则进行转换操作。
                    if (hasSdcard()) {
                        // The crop always writes to cropPhotoFile, whichever image it starts from.
                        cropUri = Uri.fromFile(cropPhotoFile);
                        // The gallery URI is resolved to a file path and parsed back into a URI,
                        // so both branches below start from the same file.
                        String path = PhotoUtils.getPath(this,data.getData());
                        Uri pickPhotoUri = Uri.parse(path);
                        if (Build.VERSION.SDK_INT >= 24) {//7.0及以上
                            File inputPhoto  = new File(pickPhotoUri.getPath());
                            Uri inputUri = FileProvider.getUriForFile(Hh0002_MyDataActivity.this,"com.dranoto.fileprovider",inputPhoto);
                            PhotoUtils.cropImageUri(this, inputUri, cropUri, 1, 1, CROP_WIDTH, CROP_HEIGHT, REQUEST_CROP_PHOTO);
                        }else {
                            PhotoUtils.cropImageUri(this, pickPhotoUri, cropUri, 1, 1, CROP_WIDTH, CROP_HEIGHT, REQUEST_CROP_PHOTO);
                        }
                    } else {
                        Toast.makeText(Hh0002_MyDataActivity.this, "设备没有SD卡！", Toast.LENGTH_SHORT).show();
                    }
                    break;

                // 从相机取图片
                case REQUEST_TAKE_PHOTO:
                    // The camera wrote its image to cameraUri, so the capture is read from there
                    // rather than from data.
                    cropUri = Uri.fromFile(cropPhotoFile);
                    PhotoUtils.cropImageUri(this, cameraUri, cropUri, 1, 1, CROP_WIDTH, CROP_HEIGHT, REQUEST_CROP_PHOTO);
                    break;
                // 从剪裁图片返回的数据
                case REQUEST_CROP_PHOTO:
                    // Reads the crop output back into a bitmap. A null result keeps the shown
                    // image but clears any earlier bitmap, so conservation then sends no avatar.
                    avatarBitmap = PhotoUtils.getBitmapFromUri(cropUri, this);
                    if (avatarBitmap != null) {
                        showAvatar(avatarBitmap);
                    }
                    break;
            }
        }
        // super is called for every result, whether or not a case above handled it.
        super.onActivityResult(requestCode, resultCode, data);

    }

    private void pickPhotoWithPermission() {
        // The gallery needs only read-storage permission. If it is missing, the request goes out
        // under PERMISSION_STORAGE_REQUEST and the gallery opens from onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_STORAGE_REQUEST);
        } else {
            PhotoUtils.openPic(this, REQUEST_PICK_PHOTO);
        }
    }

    private void showAvatar(Bitmap avatar) {
        // Only the view changes here; the upload reads avatarBitmap, not the displayed image.
        avatarImage.setImageBitmap(avatar);
    }

    /**
     * 判断sdcard是否被挂载
     */
    public static boolean hasSdcard(){
        // Only MEDIA_MOUNTED counts. Read-only or absent storage returns false, and the photo
        // paths then show a toast instead of launching.
        return  Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED) ;
    }
}
