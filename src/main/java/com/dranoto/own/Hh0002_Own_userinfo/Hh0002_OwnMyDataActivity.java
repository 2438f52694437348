/*
 * Shows and edits the signed-in user's profile: on create it reads the stored token, fetches the
 * profile and fills the views. Each row click opens an editor screen with startActivityForResult,
 * and onActivityResult writes the returned value back into the matching view by request code. The
 * avatar path runs popup, then camera or gallery (runtime permission answers return through
 * onRequestPermissionsResult), then a system crop into cropFile, then a bitmap kept in
 * avatarBitmap and shown. Saving checks the required fields, asks for confirmation and uploads
 * every field plus a quality-60 JPEG of any new avatar. On success it sends a quality-100 copy to
 * a second endpoint, and a 504 from either request routes to the relogin screen.
 */
package com.dranoto.own.Hh0002_Own_userinfo;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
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
import android.view.WindowManager;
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

/**
 * 类描述：个人信息页
 */
public class Hh0002_OwnMyDataActivity extends BaseActivity {
    private static final int MODE_DONE = 2;
    protected static final int MODE_NONE = 0;
    protected static final int MODE_ACTIVE = 1;
    /**
     * Request codes for the editor screens; onActivityResult switches on these together with the
     * photo codes, so all eight values (5, 6, 7, 10, 8, 160, 161, 162) must stay distinct.
     */
    public static final int REQUEST_SEX = 5;
    public static final int REQUEST_BIRTHDAY = 6;
    private static final int REQUEST_CITY = 7;
    private static final int REQUEST_TAG = 10;
    private static final int REQUEST_TEL = 8;
    /**
     * The photo flow chains pick (160) or take (161) into crop (162), and the crop result is read
     * back from cropUri rather than from the returned Intent.
     */
    private static final int REQUEST_PICK_PHOTO = 160;
    private static final int REQUEST_TAKE_PHOTO = 161;
    private static final int REQUEST_CROP_PHOTO = 162;
    /**
     * Permission request codes are matched only in onRequestPermissionsResult, which is a separate
     * channel from the activity result codes above.
     */
    private static final int PERMISSION_CAMERA = 3;
    private static final int PERMISSION_STORAGE = 4;
    /**
     * Passed to PhotoUtils.cropImageUri as the output size together with an aspect of 1 by 1.
     */
    private static final int CROP_WIDTH = 480;
    private static final int CROP_HEIGHT = 480;
    @Bind(R.id.text_user_nick)
    TextView nickText;
    @Bind(R.id.text_user_name)
    EditText nameEdit;
    @Bind(R.id.text_user_email)
    EditText emailEdit;
    @Bind(R.id.sign)
    EditText signEdit;
    private int screenWidth;
    private int imageHeight;
    @Bind(R.id.image_user_avatar)
    ImageView avatarImage;
    @Bind(R.id.text_user_sign)
    TextView signText;
    @Bind(R.id.text_user_sex)
    TextView sexText;
    @Bind(R.id.text_user_birthday)
    TextView birthdayText;
    @Bind(R.id.text_user_city)
    TextView cityText;
    @Bind(R.id.mobile_status)
    TextView mobileText;
    @Bind(R.id.text_user_tag)
    TextView tagText;
    private PopupWindow avatarPopup;
    @Bind(R.id.text_top_title)
    TextView titleText;

    protected static Uri cameraOutputUri;
    /**
     * Fixed capture path on external storage, so every photo taken reuses this same file name.
     */
    private File cameraFile = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
    /**
     * Crop output path: cropUri is rebuilt from it before every crop request, and
     * REQUEST_CROP_PHOTO decodes the image from it.
     */
    private File cropFile = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");
    AlertDialog alertDialog;
    /**
     * Set only from a crop result; when it is non-null at save time, both avatar file uploads are
     * attached.
     */
    private Bitmap avatarBitmap;
    @Bind(R.id.local_living_framelayout)
    FrameLayout localLivingFrame;
    /**
     * Held in a field because the camera result does not hand the Uri back; REQUEST_TAKE_PHOTO
     * passes it to the crop step.
     */
    private Uri cameraUri;
    private Uri cropUri;
    private Context mContext;
    /**
     * Set by loadPersonalInfo; conservation reads its own fresh copy from preferences instead of
     * using this field.
     */
    String token;
    String userId;
    String defaultTag = "0";

    /**
     * 类描述：点击头像弹出对话框
     */
    @OnClick(R.id.head_pic)
    public void mydataUserAvatar() {
        // From Android M onward the checker must pass before the popup opens; below M no runtime
        // check is made and isPermissionOk stays true.
        PermissionChecker permissionChecker = new PermissionChecker(this);
        boolean isPermissionOk = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !permissionChecker.checkPermission()) {
            isPermissionOk = false;
        }
        if (!isPermissionOk) {
            toast("请打开相应权限");
        } else {
            // A Y offset with BOTTOM gravity raises the popup by the navigation bar height, so it
            // sits above the bar rather than under it.
            int navBarHeight = Utile.getNavigationBarSize(this).y;
            LayoutInflater inflater = LayoutInflater.from(this);
            View view = inflater.inflate(R.layout.alert_dialog_video, null);
            avatarPopup = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            avatarPopup.setBackgroundDrawable(new ColorDrawable(0x50000000));
            // Focusable so that the popup takes key events, such as back, while it is shown.
            avatarPopup.setFocusable(true);
            avatarPopup.showAtLocation(localLivingFrame, Gravity.BOTTOM, 0, navBarHeight);
            // The shared popup layout has two text buttons, relabelled here as "take photo" and
            // "open album".
            TextView takePic = (TextView) view.findViewById(R.id.recording);
            TextView getPic = (TextView) view.findViewById(R.id.local);
            takePic.setText("拍照");
            getPic.setText("打开相册");
            takePic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each button starts its action and then dismisses the popup, so the popup
                    // never stays open behind the camera or gallery.
                    openCamera();
                    avatarPopup.dismiss();
                }
            });
            getPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openGallery();
                    avatarPopup.dismiss();
                }
            });
        }
    }

    /**
     * CAMERA and READ_EXTERNAL_STORAGE are checked together. If either one is missing, both are
     * requested under PERMISSION_CAMERA, and the capture resumes in onRequestPermissionsResult.
     */
    private void openCamera() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // 若未获得权限，查看是否需要给用户提示（注意第一次进入的时候返回值是false）
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                //这里是在shouldShowRequestPermissionRationale 返回true 才调用的
                Toast.makeText(this, "您已经拒绝过一次", Toast.LENGTH_SHORT).show();
            }
            // 向用户申请权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_CAMERA);
        } else {
            // 已经获取到权限，则直接拍照
            if (hasSdcard()) {
                cameraUri = Uri.fromFile(cameraFile);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    cameraUri = FileProvider.getUriForFile(this, "com.dranoto.fileprovider", cameraFile);
                }
                // The camera app writes into cameraUri, and control returns through
                // onActivityResult with REQUEST_TAKE_PHOTO.
                PhotoUtils.takePicture(this, cameraUri, REQUEST_TAKE_PHOTO);
            } else {
                Toast.makeText(this, "设备没有SD卡", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only grantResults[0] is checked, so for PERMISSION_CAMERA the outcome depends on the
        // first permission in the request, CAMERA.
        switch (requestCode) {
            case PERMISSION_CAMERA:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (hasSdcard()) {
                        // Repeats the capture branch of openCamera, because that call returned
                        // right after requesting permission.
                        cameraUri = Uri.fromFile(cameraFile);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            //通过FileProvider创建一个content类型的Uri
                            cameraUri = FileProvider.getUriForFile(this, "com.dranoto.fileprovider", cameraFile);
                        }
                        PhotoUtils.takePicture(this, cameraUri, REQUEST_TAKE_PHOTO);
                    } else {
                        Toast.makeText(this, "设备没有SD卡", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Permission Denied
                    Toast.makeText(this, "请允许打开相机！！", Toast.LENGTH_SHORT).show();

                }
                break;
            case PERMISSION_STORAGE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Opens the gallery; the picked image comes back as REQUEST_PICK_PHOTO.
                    PhotoUtils.openPic(this, REQUEST_PICK_PHOTO);
                } else {
                    // Permission Denied
                    Toast.makeText(this, "请允许打操作SDCard！！", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * 类描述：跳转修改手机号页面
     */
    @OnClick(R.id.linear_user_tel)
    public void linear_user_tel() {
        // The current number goes out under the key text_user_tel, and REQUEST_TEL reads the
        // result back under the same key.
        Intent intent = new Intent(this, UpdatePhoneActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("text_user_tel", mobileText.getText().toString());
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_TEL);
    }

    /**
     * 类描述：跳转标签页面
     */
    @OnClick(R.id.linear_user_tag)
    public void linear_user_tag() {
        // The current tag is sent as text_user_tag, but the result comes back under a different
        // key, taglist.
        Intent intent = new Intent(this, Hh0002_UpdateUserTagActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("text_user_tag", tagText.getText().toString());
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_TAG);
    }

    /**
     * 类描述：城市页面
     */
    @OnClick(R.id.linear_user_city_container)
    public void linear_user_city_container() {
        // No current value is sent here; the chosen city is read back from picked_city.
        Intent intent = new Intent(this, CityPickerActivity.class);
        startActivityForResult(intent, REQUEST_CITY);
    }

    /**
     * 类描述：出生年月日
     */
    @OnClick(R.id.linear_user_birthday_container)
    public void text_user_birthday() {
        // The current birthday text is sent and read back under the same key, text_user_birthday.
        Intent intent = new Intent(this, Hh0002_UpdateUserBirthdayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("text_user_birthday", birthdayText.getText().toString());
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_BIRTHDAY);
    }

    /**
     * 类描述：跳转性别页面
     */
    @OnClick(R.id.linear_user_sex_container)
    public void linear_user_sex_container() {
        // The current sex label (男 or 女) is sent and read back under text_user_sex.
        Intent intent = new Intent(this, Hh0002_UpdateUserSexActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("text_user_sex", sexText.getText().toString());
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_SEX);
    }

    @OnClick(R.id.image_back)
    public void back(View view) {
        // Always reports RESULT_OK to the caller, whether or not a save happened.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh0002_activity_my_data;
    }

    /**
     * 类描述：提交个人信息数据到服务器
     */
    @OnClick(R.id.conservation)
    public void conservation(View view) {
        // Required checks run in the order name, sex, mobile, email, and only the first empty one
        // is toasted. Birthday, city, tag and signature may be empty.
        if (StringUtils.isEmpty(nameEdit.getText().toString())) {
            toast("请填写姓名");
        } else if (StringUtils.isEmpty(sexText.getText().toString())) {
            toast("请填写性别");
        } else if (StringUtils.isEmpty(mobileText.getText().toString())) {
            toast("请填写手机");
        } else if (StringUtils.isEmpty(emailEdit.getText().toString())) {
            toast("请填写邮箱");
        } else {
            // All upload work runs inside the confirm callback; the content string it receives is
            // not used.
            DialogEnsureUtiles.showConfirm(Hh0002_OwnMyDataActivity.this, "确定提交吗？", new OnCustomClickListener() {
                @Override
                public void onClick(String content) {
                    RequestParams params = new RequestParams();

                    // The avatar file is attached only when a crop produced a bitmap in this
                    // activity instance.
                    if (null != avatarBitmap) {
                        // The name comes from the current millis, for example 123456789.jpg, so
                        // every save writes a new file in the external storage root.
                        File fileName = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), String.valueOf(System.currentTimeMillis() + ".jpg"));
                        Log.e(fileName.toString(), "2222222222222222222222222222222222222222222222222222222");
                        if (!fileName.exists()) {
                            try {
                                fileName.createNewFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        try {
                            // JPEG quality 60 keeps this upload small. If writing fails, the whole
                            // save stops before any request is sent.
                            BufferedOutputStream btos = new BufferedOutputStream(new FileOutputStream(fileName));
                            avatarBitmap.compress(Bitmap.CompressFormat.JPEG, 60, btos);
                            btos.flush();
                            btos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                            toast("图片保存失败");
                            return;
                        }

                        try {
                            // RequestParams.put with a File throws FileNotFoundException when the
                            // file is absent. The error is only logged, and the request then goes
                            // out without an avatar.
                            params.put("avatar", fileName);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                    // An empty token skips the upload entirely and opens the login screen instead.
                    final String token = (String) SharePrefsUtils.get(Hh0002_OwnMyDataActivity.this, "user", "token", "");
                    if (StringUtils.isNotEmpty(token)) {
                        params.put("token", token);
                        params.put("user_nicename", nameEdit.getText().toString());
                        // Only the exact text 女 maps to 2; anything else sends 1. loadPersonalInfo
                        // maps in the other direction: 1 shows 男 and any other value shows 女.
                        if ("女".equals(sexText.getText().toString())) {
                            params.put("sex", "2");
                        } else {
                            params.put("sex", "1");
                        }
                        params.put("birthday", birthdayText.getText().toString());
                        params.put("location", cityText.getText().toString());
                        params.put("mobile", mobileText.getText().toString());
                        params.put("user_email", emailEdit.getText().toString());
                        params.put("tag", tagText.getText().toString());
                        params.put("signature", signEdit.getText().toString());
                        // Multipart upload of all profile fields; the server's descrp message is
                        // shown on success.
                        Api.excuteUpload(Api.UPDATE_PERSONAL_INFO_URL, Hh0002_OwnMyDataActivity.this, params, null, new OnRequestDataListener() {
                            @Override
                            public void requestSuccess(int success, JSONObject response) {
                                RequestParams myDataParams = new RequestParams();
                                toast(response.getString("descrp"));

                                // The activity finishes at once, but this callback keeps running
                                // and sends the follow-up avatar request below.
                                finish();

                                // 创建头像高清图
                                if (null != avatarBitmap) {
                                    // Same write steps as the first upload, but at quality 100 and
                                    // under a new millis name, giving a second, fuller-quality
                                    // copy sent as img_high.
                                    File fileName = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), String.valueOf(System.currentTimeMillis() + ".jpg"));
                                    Log.e(fileName.toString(), "2222222222222222222222222222222222222222222222222222222");
                                    if (!fileName.exists()) {
                                        try {
                                            fileName.createNewFile();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    try {
                                        BufferedOutputStream bts = new BufferedOutputStream(new FileOutputStream(fileName));
                                        avatarBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bts);
                                        bts.flush();
                                        bts.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        toast("图片保存失败");
                                        return;
                                    }

                                    try {
                                        myDataParams.put("img_high", fileName);
                                    } catch (FileNotFoundException e) {
                                        e.printStackTrace();
                                    }

                                }
                                // The token is always added, so with no new avatar this second
                                // request carries only the token.
                                myDataParams.put("token", token);

                                // Success is ignored here; only a 504 failure is acted on, by
                                // opening relogin.
                                Api.excuteUpload(Api.UPLOAD_CLEAR_AVATAR_URL, Hh0002_OwnMyDataActivity.this, myDataParams, null, new OnRequestDataListener() {
                                    @Override
                                    public void requestSuccess(int success, JSONObject response) {
                                    }

                                    @Override
                                    public void requestFailure(int statusCode, String error) {
                                        if (504 == statusCode) {
                                            openActivity(Hh000_ReloginActivity.class);
                                            finish();
                                        }
                                    }
                                });
                            }

                            @Override
                            public void requestFailure(int errorCode, String error) {
                                toast(error);
                                // Every failure toasts the server message, and a 504 also opens
                                // relogin and closes this screen.
                                if (504 == errorCode) {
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are used directly after super.onCreate, and the layout comes from
        // getLayoutResource.
        titleText.setText("个人信息");
        userId = (String) SharePrefsUtils.get(this, "user", "userId", "");
        screenWidth = DensityUtils.screenWidth(this);
        // Height is 330/750 of the screen width with integer division; for example, 1080 px gives
        // 1080*330/750 = 475.
        imageHeight = screenWidth * 330 / 750;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth, imageHeight);
        loadPersonalInfo();
    }

    private void loadPersonalInfo() {
        // Stored in the field. With an empty token, login opens and this screen stays open,
        // whereas the save path finishes it.
        token = (String) SharePrefsUtils.get(this, "user", "token", "");
        if (!StringUtils.isEmpty(token)) {
            JSONObject params = new JSONObject();
            params.put("token", token);
            Api.getPersonalInfo(this, params, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int success, JSONObject response) {
                    // Every view below is filled from the data object of the response.
                    JSONObject json = response.getJSONObject("data");
                    // Glide loads the avatar URL with a circle transform, and a failed load shows
                    // the default avatar icon.
                    Glide.with(Hh0002_OwnMyDataActivity.this).load(json.getString("avatar")).error(R.drawable.icon_avatar_default).transform(new GlideCircleTransform(Hh0002_OwnMyDataActivity.this)).into(avatarImage);
                    nickText.setText(json.getString("user_nicename"));
                    // user_nicename fills both the header nick and the editable name, and save
                    // writes the name field back as user_nicename.
                    nameEdit.setText(json.getString("user_nicename"));

                    // Only "1" shows 男; any other value, including a missing one, shows 女.
                    if ("1".equals(json.getString("sex"))) {
                        sexText.setText("男");
                    } else {
                        sexText.setText("女");
                    }
                    birthdayText.setText(json.getString("birthday"));
                    cityText.setText(json.getString("location"));
                    mobileText.setText(json.getString("mobile"));
                    emailEdit.setText(json.getString("user_email"));
                    tagText.setText(json.getString("tag"));
                    // An empty signature shows the placeholder as a hint in the editor but as real
                    // text in signText. A null signature fails this equals test and takes the else
                    // branch.
                    if ("".equals(json.getString("signature"))) {
                        signEdit.setHint("暂未设置签名");
                        signText.setText("暂未设置签名");
                    } else {
                        signEdit.setText(json.getString("signature"));
                        signText.setText(json.getString("signature"));
                    }
                }

                @Override
                public void requestFailure(int errorCode, String error) {
                    toast(error);
                    if (504 == errorCode) {
                        openActivity(Hh000_ReloginActivity.class);
                        finish();
                    }
                }
            });
        } else {
            openActivity(LoginActivity.class);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are skipped entirely, so the views keep their previous values.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case REQUEST_SEX:
                    // A result without an Intent leaves the view unchanged.
                    if (null != data) {
                        sexText.setText(data.getExtras().getString("text_user_sex"));
                    }
                    break;
                case REQUEST_BIRTHDAY:
                    if (null != data) {
                        birthdayText.setText(data.getExtras().getString("text_user_birthday"));
                    }
                    break;
                case REQUEST_CITY:
                    if (null != data) {
                        String city = data.getStringExtra("picked_city");
                        cityText.setText(city);
                    }
                    break;
                case REQUEST_TAG:
                    if (null != data) {
                        tagText.setText(data.getStringExtra("taglist"));
                    }
                    break;
                case REQUEST_TEL:
                    if (null != data) {
                        mobileText.setText(data.getExtras().getString("text_user_tel"));
                    }
                    break;
                case REQUEST_PICK_PHOTO:
                    // The gallery Uri is resolved to a file path by PhotoUtils.getPath and, from N
                    // on, wrapped again via FileProvider. It is then cropped into cropFile.
                    if (hasSdcard()) {
                        cropUri = Uri.fromFile(cropFile);
                        Uri newUri = Uri.parse(PhotoUtils.getPath(this, data.getData()));
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            //通过FileProvider创建一个content类型的Uri
                            newUri = FileProvider.getUriForFile(this, "com.dranoto.fileprovider", new File(newUri.getPath()));
                        }
                        PhotoUtils.cropImageUri(this, newUri, cropUri, 1, 1, CROP_WIDTH, CROP_HEIGHT, REQUEST_CROP_PHOTO);
                    } else Toast.makeText(this, "设备没有SD卡！", Toast.LENGTH_SHORT).show();
                    break;
                case REQUEST_TAKE_PHOTO:
                    // Crops the capture through the Uri stored when the camera was opened; the
                    // output always lands in cropFile.
                    cropUri = Uri.fromFile(cropFile);
                    PhotoUtils.cropImageUri(this, cameraUri, cropUri, 1, 1, CROP_WIDTH, CROP_HEIGHT, REQUEST_CROP_PHOTO);
                    break;
                case REQUEST_CROP_PHOTO:
                    // A null decode also clears any earlier avatarBitmap, so save attaches no
                    // avatar file, while the image view keeps what it last showed.
                    avatarBitmap = PhotoUtils.getBitmapFromUri(cropUri, this);
                    if (avatarBitmap != null)
                        showAvatar(avatarBitmap);
                    break;
            }
        }

        // Called for every result, cancelled ones included, so the base class also receives them.
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Only READ_EXTERNAL_STORAGE is needed here. If it is missing, it is requested under
     * PERMISSION_STORAGE, and the gallery opens from the permission callback.
     */
    private void openGallery() {
        //激活系统图库，选择一张图片
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_STORAGE);
        } else {
            // 打开相册
            PhotoUtils.openPic(this, REQUEST_PICK_PHOTO);
        }
    }

    private void showAvatar(Bitmap avatarBitmap) {
        // Shows the cropped bitmap as it is, square, without the circle transform used for the
        // avatar loaded from the server.
        avatarImage.setImageBitmap(avatarBitmap);
    }

    /**
     * 判断是否有SD卡
     *
     * @return true 有； false 没有
     */
    public static boolean hasSdcard() {
        String state = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts, so read-only or removed storage returns false, and the camera
        // and gallery crop steps toast instead of proceeding.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

}
