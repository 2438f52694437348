/*
 * Edits one server-side record identified by the "id" extra. onCreate loads the record and fills
 * the form. Sex, education and graduation date are picked in separate screens whose results come
 * back through onActivityResult. A new avatar comes from the camera or the gallery, is cropped to
 * a square, and is kept in avatarBitmap. Saving checks three required fields, asks for
 * confirmation and uploads the form with a compressed avatar. Only after that succeeds is a
 * full-quality copy of the avatar sent to a second endpoint. The request codes, cameraUri, cropUri
 * and avatarBitmap carry state between the camera, gallery, crop and permission callbacks.
 */
package com.dranoto.square.activity;

import android.Manifest;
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
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.dranoto.intf.OnCustomClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.own.Hh0002_Own_userinfo.Hh0002_UpdateUserSexActivity;
import com.dranoto.school.activity.Hh00022_EducationExperienceUpdateEducationActivity;
import com.dranoto.school.activity.Hh00024_EducationExperienceUpdateGraduateDateActivity;
import com.dranoto.square.model.GetJobItem;
import com.dranoto.utils.Api;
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

public class Hh31009_MyCollectionUpdateActivity extends BaseActivity {

    @Bind(R.id.text_top_title)
    TextView titleText;
    /**
     * Request codes 10, 8 and 2 and the photo codes 160, 161 and 162 must all differ, because
     * onActivityResult uses a single switch over them to tell which screen replied.
     */
    public static final int REQUEST_CODE_SEX = 10;//性别
    /**
     * Kept in a field so the two button listeners can dismiss it; head_img creates a new popup on
     * every tap.
     */
    private PopupWindow popupWindow;
    @Bind(R.id.local_living_framelayout)
    FrameLayout localLivingLayout;
    /**
     * The camera writes to this fixed path at the storage root, so each new photo overwrites the
     * last one.
     */
    private File photoFile = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
    /**
     * The crop step always writes here, and requestCropPhoto reads the result back from this file
     * through cropUri.
     */
    private File cropPhotoFile = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");
    /**
     * Set just before the camera is launched and read again in the requestTakePhoto branch to feed
     * the same image into the crop step.
     */
    private Uri cameraUri;
    private Uri cropUri;
    /**
     * Stays null until a crop succeeds; saving attaches an avatar only when this is non-null, so
     * the avatar is sent only after the user has picked a new one.
     */
    private Bitmap avatarBitmap;
    /**
     * 用于请求读取系统图库Code
     */
    private static final int requestPickPhoto = 160;
    /**
     * 用于请求拍照Code
     */
    private static final int requestTakePhoto = 161;
    /**
     * 用于请求裁剪后的图片Code
     */
    private static final int requestCropPhoto = 162;
    /**
     * 权限判断Code
     */
    private static final int permissionCameraRequest = 3;
    /**
     * Used with permissionCameraRequest as the requestCode values that onRequestPermissionsResult
     * switches on.
     */
    private static final int permissionStorageRequest = 4;
    /**
     * With the 1:1 aspect passed to cropImageUri, the cropped avatar comes out as a 480 by 480
     * square.
     */
    private static final int cropWidth = 480; //裁剪宽度
    private static final int cropHeight = 480; //裁剪高度

    //头像
    @Bind(R.id.head_img)
    ImageView headImg;
    //姓名
    @Bind(R.id.usernick_name)
    EditText usernickName;
    @Bind(R.id.usernick_name_text)
    TextView usernickNameText;

    //性别
    @Bind(R.id.sex)
    TextView sex;
    //年龄
    @Bind(R.id.age)
    EditText age;
    @Bind(R.id.age_text)
    TextView ageText;
    //学历
    @Bind(R.id.education)
    TextView education;

    public static final int REQUEST_CODE_EDUCATION = 8;//学历

    //毕业院校
    @Bind(R.id.graduation_university)
    EditText graduationUniversity;

    //期望薪资
    @Bind(R.id.salary)
    EditText salary;
    //期望职位
    @Bind(R.id.position)
    EditText position;

    //科系
    @Bind(R.id.department)
    EditText department;
    //专业
    @Bind(R.id.major)
    EditText major;
    @Bind(R.id.graduation_date)
    TextView graduationDate;
    public static final int REQUEST_CODE_GRADUATE_DATE = 2;//毕业日期

    //电话
    @Bind(R.id.telphone)
    EditText telphone;
    @Bind(R.id.telphone_text)
    TextView telphoneText;
    //邮箱
    @Bind(R.id.mail)
    EditText mail;
    //工作经验
    @Bind(R.id.work_experience)
    EditText workExperience;
    @Bind(R.id.work_experience_text)
    TextView workExperienceText;

    /**
     * Read from the launching intent in onCreate and sent with the load request and with both
     * upload requests.
     */
    private String id;

    GetJobItem jobItem = new GetJobItem();

    /**
     * 选择头像：拍照或打开相册
     */
    @OnClick(R.id.head_img_linear)
    public void head_img() {
        // Below Android M, permissions are granted at install time, so the runtime check is
        // skipped and this stays true.
        boolean hasPermission = true;
        //兼容行处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            hasPermission = new PermissionChecker(this).checkPermission();
        }
        if (hasPermission) {
            // The popup is shown at the bottom of the screen, raised by the navigation bar height
            // so it sits above the bar.
            int navigationBarSize = Utile.getNavigationBarSize(this).y;
            View view = LayoutInflater.from(this).inflate(R.layout.alert_dialog_video, null);
            popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // A background drawable together with focus lets the popup take key focus and close on
            // back or an outside touch.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x50000000));
            popupWindow.setFocusable(true);
            popupWindow.showAtLocation(localLivingLayout, Gravity.BOTTOM, 0, navigationBarSize);
            // The shared dialog layout is reused with its two buttons relabelled as "take photo"
            // and "open album".
            TextView Recording = (TextView) view.findViewById(R.id.recording);
            TextView local = (TextView) view.findViewById(R.id.local);
            Recording.setText("拍照");
            local.setText("打开相册");
            Recording.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    takePhoto();
                    popupWindow.dismiss();
                }
            });

            local.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openGallery();
                    popupWindow.dismiss();
                }
            });
        } else {
            toast("请打开相应权限");
        }
    }

    /**
     * 跳转拍照界面
     */
    private void takePhoto() {
        //先判断是否已拥有相机和读取存储的权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //没有相应的权限则申请权限，请求码用于回调时判断
            //同时判断是否需要向用户解释
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                // This toast only informs the user that they refused before; the permission
                // request below is still made.
                Toast.makeText(this, "您已经拒绝过一次", Toast.LENGTH_SHORT).show();
            }
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA
                    , Manifest.permission.READ_EXTERNAL_STORAGE}, permissionCameraRequest);
        } else {
            // The camera must not be launched unless external storage is mounted, because
            // photoFile lives on it.
            if (hasSdcard()) {
                //获得相机拍摄出来的图片的Uri
                cameraUri = Uri.fromFile(photoFile);
                //Android 7.0 及以上通过 FileProvider 获取 Uri
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    cameraUri = FileProvider.getUriForFile(Hh31009_MyCollectionUpdateActivity.this
                            , "com.dranoto.fileprovider", photoFile);
                }
                // The camera app writes straight to cameraUri, and its result arrives as
                // requestTakePhoto.
                PhotoUtils.takePicture(this, cameraUri, requestTakePhoto);
            } else {
                Toast.makeText(this, "设备没有SD卡", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 处理权限申请的回调
     *
     * @param requestCode  权限请求码
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each case resumes the action that asked for the permission. Only grantResults[0] is
        // read, so for the camera request only the CAMERA grant is checked.
        switch (requestCode) {
            case permissionCameraRequest: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //判断sdCard是否存在
                    if (hasSdcard()) {
                        //获得相机拍摄出来的图片的Uri
                        cameraUri = Uri.fromFile(photoFile);
                        //Android 7.0 及以上通过 FileProvider 获取 Uri
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            cameraUri = FileProvider.getUriForFile(Hh31009_MyCollectionUpdateActivity.this
                                    , "com.dranoto.fileprovider", photoFile);
                        }
                        PhotoUtils.takePicture(this, cameraUri, requestTakePhoto);
                    } else {
                        Toast.makeText(this, "设备没有SD卡", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "请允许打开相机！！", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case permissionStorageRequest: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The storage permission was asked for by openGallery, so the gallery is
                    // opened as soon as it is granted.
                    PhotoUtils.openPic(this, requestPickPhoto);
                } else {
                    Toast.makeText(this, "请允许打操作SDCard！！", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default:
                break;
        }
    }

    @OnClick(R.id.sex_linear)
    public void sex_linear(View v) {//性别

        // The current text is sent under "text_user_sex", and onActivityResult reads the chosen
        // value back under the same key.
        Intent intent = new Intent(Hh31009_MyCollectionUpdateActivity.this, Hh0002_UpdateUserSexActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("text_user_sex", sex.getText().toString());
        intent.putExtras(bundle);

        startActivityForResult(intent, REQUEST_CODE_SEX);
    }

    @OnClick(R.id.education_linear)
    public void education(View v) {//学历

        Intent intent = new Intent(Hh31009_MyCollectionUpdateActivity.this, Hh00022_EducationExperienceUpdateEducationActivity.class);
        Bundle bundle = new Bundle();
        // The same key "education" is used to send the current value and to read the returned one.
        bundle.putString("education", education.getText().toString());
        intent.putExtras(bundle);

        startActivityForResult(intent, REQUEST_CODE_EDUCATION);
    }

    @OnClick(R.id.graduation_date_linear)
    public void graduation_date_linear(View v) {//毕业日期
        Intent intent = new Intent(Hh31009_MyCollectionUpdateActivity.this, Hh00024_EducationExperienceUpdateGraduateDateActivity.class);
        Bundle bundle = new Bundle();
        // "graduate_date_text" is both the outgoing key and the key read back in onActivityResult.
        bundle.putString("graduate_date_text", graduationDate.getText().toString());
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE_GRADUATE_DATE);
    }

    @Override
    public int getLayoutResource() {
        // BaseActivity gets the screen layout from here; the bound views are used only after
        // super.onCreate has run.
        return R.layout.hh31009_activity_getjob_information_update;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result is ignored for every request code, so backing out of a picker or the
        // crop leaves the field and avatarBitmap unchanged.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case REQUEST_CODE_SEX://性别
                    // Each picker result is applied only when an Intent was returned with it.
                    if (null != data)
                        sex.setText(data.getStringExtra("text_user_sex"));
                    break;

                case REQUEST_CODE_EDUCATION://学历
                    if (null != data)
                        education.setText(data.getStringExtra("education"));
                    break;

                case REQUEST_CODE_GRADUATE_DATE://毕业日期
                    if (null != data)
                        graduationDate.setText(data.getStringExtra("graduate_date_text"));
                    break;

                case requestPickPhoto:
                    if (hasSdcard()) {
                        //获得图库图片的Uri
                        cropUri = Uri.fromFile(cropPhotoFile);
                        // The gallery returns a content Uri. PhotoUtils.getPath turns it into a
                        // file path, which is wrapped again with FileProvider on Android N and
                        // later so the crop app can read it.
                        Uri uri = Uri.parse(PhotoUtils.getPath(this, data.getData()));
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            uri = FileProvider.getUriForFile(this, "com.dranoto.fileprovider", new File(uri.getPath()));
                        }
                        // The crop uses a 1:1 aspect and a 480 by 480 output, writes to cropUri
                        // and replies with requestCropPhoto.
                        PhotoUtils.cropImageUri(this, uri, cropUri, 1, 1, cropWidth, cropHeight, requestCropPhoto);
                    } else {
                        Toast.makeText(this, "设备没有SD卡！", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case requestTakePhoto:
                    //设置保存裁剪图片的Uri ＋ 调用裁剪方法＋ 传入宽度参数＋ 请求码
                    cropUri = Uri.fromFile(cropPhotoFile);
                    // The photo is already at cameraUri, so the returned Intent is not needed; the
                    // crop writes to the same crop file as in the gallery path.
                    PhotoUtils.cropImageUri(this, cameraUri, cropUri, 1, 1, cropWidth, cropHeight, requestCropPhoto);
                    break;
                case requestCropPhoto:
                    // A null bitmap, for example when the crop file cannot be decoded, leaves the
                    // previous avatar and avatarBitmap as they were.
                    avatarBitmap = PhotoUtils.getBitmapFromUri(cropUri, this);
                    if (avatarBitmap != null) {
                        setAvatar(avatarBitmap);
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 保存裁剪之后的图片数据并显示为头像
     *
     * @param bitmap
     */

    private void saveAndShowAvatar(Bitmap bitmap) {
        // The millisecond timestamp gives each save its own file name, so earlier copies are not
        // overwritten.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(),
                String.valueOf(System.currentTimeMillis() + ".jpg"));//获取SD 卡的路径
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // If Glide cannot load the file, the default avatar drawable is shown.
        Glide.with(this)
                .load(file)
                .error(R.drawable.icon_avatar_default)
                .transform(new GlideCircleTransform(this))
                .into(headImg);
    }

    @OnClick(R.id.image_back)
    public void back(View v) {
        // RESULT_CANCELED tells the calling screen that nothing was saved through the back button.
        setResult(RESULT_CANCELED);
        finish();
    }

    @OnClick(R.id.conservation)
    public void conservation(View v) {
        // Only name, salary and position are required; every other field is sent as it stands,
        // even when empty.
        if (StringUtils.isEmpty(usernickName.getText().toString())
                ) {
            toast("姓名为空");
            return;
        }

        if (StringUtils.isEmpty(salary.getText().toString())
                ) {
            toast("薪资待遇为空");
            return;
        }

        if (StringUtils.isEmpty(position.getText().toString())) {
            toast("职位为空");
            return;
        }

        // All of the submission happens inside the confirm callback, so nothing is sent until the
        // user confirms.
        DialogEnsureUtiles.showConfirm(this, "确定提交吗？", new OnCustomClickListener() {
            @Override
            public void onClick(String str) {
                // The token is read from the "user" preferences under the key "token", with an
                // empty string when it is absent.
                String token = (String) SharePrefsUtils.get(Hh31009_MyCollectionUpdateActivity.this, "user", "token", "");
                RequestParams params = new RequestParams();

                //把从手机上拍的照片装换成一个File即可
                if (null != avatarBitmap) {
                    // For the form upload, the avatar is written at JPEG quality 60 to a new
                    // timestamped file. If the write fails, the return ends the whole submission
                    // before any request is sent.
                    File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(),
                            String.valueOf(System.currentTimeMillis() + ".jpg"));//保存到SD 卡

                    Log.e(file.toString(), "2222222222222222222222222222222222222222222222222222222");
                    if (!file.exists()) {
                        try {
                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    try {
                        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                        avatarBitmap.compress(Bitmap.CompressFormat.JPEG, 60, bos);
                        bos.flush();
                        bos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        toast("图片保存失败");
                        return;
                    }

                    try {
                        // If the file cannot be opened, the error is only logged and the form is
                        // sent without an avatar.
                        params.put("avatar", file);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }

                params.put("token",token);
                params.put("id", id);
                // "女" maps to "2" and any other text, including empty, maps to "1";
                // loadReleaseInfo uses the reverse mapping, where "1" shows as "男" and anything
                // else as "女".
                if ("女".equals(sex.getText().toString())) {
                    params.put("sex", "2");
                } else {
                    params.put("sex", "1");
                }

                params.put("age", age.getText().toString());
                params.put("mail", mail.getText().toString());
                params.put("education", education.getText().toString());
                params.put("college", graduationUniversity.getText().toString());
                params.put("pay", salary.getText().toString());
                params.put("duty", position.getText().toString());
                params.put("school", department.getText().toString());
                params.put("major", major.getText().toString());
                params.put("graduation", graduationDate.getText().toString());
                params.put("tel", telphone.getText().toString());
                params.put("work_history", workExperience.getText().toString());
                params.put("name", usernickName.getText().toString());

                // The first upload saves the form; the full-quality image upload is started only
                // from its success callback.
                Api.excuteUpload(Api.EDIT_JOB_EXPERIENCE_URL, Hh31009_MyCollectionUpdateActivity.this,
                        params, null, new OnRequestDataListener() {
                            @Override
                            public void requestSuccess(int count, JSONObject object) {

                                // A separate parameter set is used for the second upload, so it
                                // carries only the image and the id, not the form fields or the
                                // token.
                                RequestParams params = new RequestParams();

                                toast("成功");
                                // finish() only schedules the activity to close, so the rest of
                                // this callback still runs and starts the second upload.
                                finish();
                                //把从手机上拍的照片装换成一个File即可
                                if (null != avatarBitmap) {
                                    // Writes a quality 100 copy to another timestamped file for
                                    // "img_high". If this write fails, the second upload is
                                    // skipped, but the form has already been saved.
                                    File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(),
                                            String.valueOf(System.currentTimeMillis() + ".jpg"));//保存到SD 卡

                                    Log.e(file.toString(), "2222222222222222222222222222222222222222222222222222222");
                                    if (!file.exists()) {
                                        try {
                                            file.createNewFile();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    try {
                                        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                                        avatarBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                                        bos.flush();
                                        bos.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        toast("图片保存失败");
                                        return;
                                    }

                                    try {
                                        params.put("img_high", file);
                                    } catch (FileNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                }

                                // The id is added even when no new avatar was picked, so the
                                // second request is still sent, just without an image.
                                params.put("id", id);

                                Api.excuteUpload(Api.UPLOAD_CLEAR_JOB_PIC_URL, Hh31009_MyCollectionUpdateActivity.this,
                                        params, null, new OnRequestDataListener() {
                                            @Override
                                            public void requestSuccess(int count, JSONObject object) {

                                            }

                                            @Override
                                            public void requestFailure(int errorCode, String errorMsg) {
                                                // Error code 504 sends the user to the re-login
                                                // screen; any other failure of the image upload is
                                                // silent, and success does nothing.
                                                if (504 == errorCode) {
                                                    openActivity(Hh000_ReloginActivity.class);
                                                    finish();
                                                }
                                            }
                                        });
                            }

                            @Override
                            public void requestFailure(int errorCode, String errorMsg) {
                                // A failed form upload shows the server's message and keeps the
                                // screen open. On error code 504, the re-login screen is opened as
                                // well.
                                toast(errorMsg);
                                if (504 == errorCode) {
                                    openActivity(Hh000_ReloginActivity.class);
                                    finish();
                                }
                            }
                        });
            }
        });
    }

    /**
     * 调用系统相册
     */
    private void openGallery() {
        // Only READ_EXTERNAL_STORAGE is needed here; if it is missing, the request under
        // permissionStorageRequest opens the gallery once it is granted.
        if (ContextCompat.checkSelfPermission(Hh31009_MyCollectionUpdateActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //申请读取权限
            ActivityCompat.requestPermissions(Hh31009_MyCollectionUpdateActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, permissionStorageRequest);
        } else {
            PhotoUtils.openPic(this, requestPickPhoto);
        }
    }

    /**
     * 设置修改头像
     */
    private void setAvatar(Bitmap bitmap) {
        // Delegates to saveAndShowAvatar, which stores the bitmap in a file and displays it.
        saveAndShowAvatar(bitmap);
    }

    /**
     * Returns true only for MEDIA_MOUNTED; a read-only mount or a removed card both count as
     * having no card.
     */
    public static boolean hasSdcard() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The launching intent must carry an "id" string; it is read from the extras before the
        // base setup runs.
        Bundle bundle = getIntent().getExtras();

        super.onCreate(savedInstanceState);

        id = bundle.getString("id");

        // Views are set only after super.onCreate, once the bound fields exist.
        titleText.setText("我的发布");

        //加载原始的数据
        loadReleaseInfo();

    }

    /**
     * 加载原始数据
     */
    private void loadReleaseInfo() {
        // Sends the token and id as JSON, then copies the "data" object's fields into the form.
        // "duty", "pay", "college" and "school" correspond to the same keys that conservation
        // sends back.
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject params = new JSONObject();
        params.put("token", token);
        params.put("id", id);
        Api.getMyReleaseSingleInfoJob(this, params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int count, JSONObject object) {
                JSONObject json = object.getJSONObject("data");
                position.setText(json.getString("duty"));
                salary.setText(json.getString("pay"));
                usernickName.setText(json.getString("name"));
                if ("1".equals(json.getString("sex"))) {
                    sex.setText("男");
                } else {
                    sex.setText("女");
                }
                age.setText(json.getString("age"));
                education.setText(json.getString("education"));
                graduationUniversity.setText(json.getString("college"));
                department.setText(json.getString("school"));
                major.setText(json.getString("major"));
                // A "0000-00-00" graduation date is shown as blank, so saving without choosing a
                // date sends an empty string instead.
                if ("0000-00-00".equals(json.getString("graduation"))) {
                    graduationDate.setText("");
                } else {
                    graduationDate.setText(json.getString("graduation"));
                }
                telphone.setText(json.getString("tel"));
                workExperience.setText(json.getString("work_history"));
                mail.setText(json.getString("mail"));

                // The avatar URL is shown as a circle, with the default drawable if it fails to
                // load; avatarBitmap stays null, so the avatar is not re-uploaded unless a new one
                // is picked.
                Glide.with(Hh31009_MyCollectionUpdateActivity.this).load(json.getString("avatar"))
                        .error(R.drawable.icon_avatar_default).transform(new GlideCircleTransform(Hh31009_MyCollectionUpdateActivity.this))
                        .into(headImg);

            }

            @Override
            public void requestFailure(int errorCode, String errorMsg) {
                // Apart from 504, which forces re-login, a failed load leaves the form empty with
                // no message.
                if (504 == errorCode) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }
}
