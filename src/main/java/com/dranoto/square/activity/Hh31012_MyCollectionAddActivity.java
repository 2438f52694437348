/*
 * Collects a job-seeking résumé form, lets the user set an avatar through the camera or the album
 * followed by a square crop, and posts the form to the server. Tapping the avatar row opens a
 * bottom popup whose two entries call takePhoto or openAlbum. Missing permissions are requested
 * first, and onRequestPermissionsResult resumes the same launch once they are granted.
 * onActivityResult chains camera or album, then crop, then avatarBitmap, and also reads back the
 * values chosen in the sex, education and graduation-date screens. On a confirmed submit the form
 * is uploaded, and the returned id is then sent with a second image upload.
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
import android.view.ViewGroup;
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
import com.dranoto.customviews.SFProgrssDialog;
import com.dranoto.intf.OnCustomClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.own.Hh0002_Own_userinfo.Hh0002_UpdateUserSexActivity;
import com.dranoto.school.activity.Hh00022_EducationExperienceUpdateEducationActivity;
import com.dranoto.school.activity.Hh00024_EducationExperienceUpdateGraduateDateActivity;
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

/**
 * avatarBitmap is the only state shared between the image chain and the submit path; photoUri and
 * cropUri carry the image between the separate onActivityResult calls.
 */
public class Hh31012_MyCollectionAddActivity extends BaseActivity {
    /*  标题*/
    @Bind(R.id.text_top_title)
    TextView titleView;
    /**
     * Kept as a field so the popup's click listeners can dismiss it after starting the camera or
     * the album; each tap on the avatar row replaces it with a new window.
     */
    private PopupWindow popupWindow;
    /*  邮箱*/
    @Bind(R.id.mail)
    EditText mailEdit;
    /*  性别*/
    @Bind(R.id.sex)
    TextView sexText;
    /**
     * The request codes 10, 8, 2, 160, 161 and 162 are all distinct, so the single switch in
     * onActivityResult can tell each screen's result apart.
     */
    public static final int REQUEST_USER_SEX = 10;
    /* 年龄*/
    @Bind(R.id.age)
    EditText ageEdit;
    /*   年龄*/
    @Bind(R.id.age_text)
    TextView ageText;
    /* 学历*/
    @Bind(R.id.education)
    TextView educationText;
    public static final int REQUEST_EDUCATION = 8;
    /*  毕业院校*/
    @Bind(R.id.graduation_university)
    EditText graduationUniversityEdit;
    /* 期望薪资*/
    @Bind(R.id.salary)
    EditText salaryEdit;
    /* 期望职务*/
    @Bind(R.id.position)
    EditText positionEdit;
    /*   学院系部*/
    @Bind(R.id.department)
    EditText departmentEdit;
    /*  主修专业*/
    @Bind(R.id.major)
    EditText majorEdit;
    /*  毕业日期*/
    @Bind(R.id.graduation_date)
    TextView graduationDateText;
    public static final int REQUEST_GRADUATE_DATE = 2;
    /*  联系电话*/
    @Bind(R.id.telphone)
    EditText telphoneEdit;
    /*   联系电话*/
    @Bind(R.id.telphone_text)
    TextView telphoneText;
    /* 实习/工作经验*/
    @Bind(R.id.work_experience)
    EditText workExperienceEdit;
    /*  实习/工作经验*/
    @Bind(R.id.work_experience_text)
    TextView workExperienceText;
    @Bind(R.id.head_img)
    ImageView headImage;
    /*  用户姓名*/
    @Bind(R.id.usernick_name)
    EditText usernickNameEdit;
    /*  用户姓名*/
    @Bind(R.id.usernick_name_text)
    TextView usernickNameText;
    /*  设置头像*/
    @OnClick(R.id.head_img_linear)
    public void head_img() {
        // Starts as true so that below Android M the popup opens with no check at all.
        boolean isGrantCamera = true;
        // 6.0 以下的默认给权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionChecker checker = new PermissionChecker(Hh31012_MyCollectionAddActivity.this);
            // Only this checker's answer decides whether the popup opens; takePhoto and openAlbum
            // still check their own permissions before launching anything.
            isGrantCamera = checker.checkPermission();
        }
        if (isGrantCamera) {
            // 获取虚拟导航栏的高度，作为弹窗距底部的偏移
            int navigationBarHeight = Utile.getNavigationBarSize(Hh31012_MyCollectionAddActivity.this).y;
            View popupView = LayoutInflater.from(Hh31012_MyCollectionAddActivity.this).inflate(R.layout.alert_dialog_video, null);
            // Full screen width, with height wrapping the inflated layout.
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            //点击空白区域时，隐藏菜单
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x50000000));
            //使其聚集
            popupWindow.setFocusable(true);
            //显示在屏幕底部，导航栏之上
            popupWindow.showAtLocation(localLivingFrame, Gravity.BOTTOM, 0, navigationBarHeight);
            TextView mSendRecording = (TextView) popupView.findViewById(R.id.recording);
            TextView mLocalRecording = (TextView) popupView.findViewById(R.id.local);
            // The shared popup layout is relabelled here: its first entry becomes "take photo" and
            // its second becomes "open album".
            mSendRecording.setText("拍照");
            mLocalRecording.setText("打开相册");
            mSendRecording.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    takePhoto();
                    // The camera launch is issued first and the popup is dismissed afterwards.
                    popupWindow.dismiss();
                }
            });
            mLocalRecording.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openAlbum();
                    popupWindow.dismiss();
                }
            });
        } else {
            toast("请打开相应权限");
        }
    }

    /*   性别类别*/
    @OnClick(R.id.sex_linear)
    public void sex_linear(View v) {
        // Sends the current text under "text_user_sex", the same key that onActivityResult reads
        // back for REQUEST_USER_SEX.
        Intent intent = new Intent(Hh31012_MyCollectionAddActivity.this, Hh0002_UpdateUserSexActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("text_user_sex", sexText.getText().toString());
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_USER_SEX);
    }

    /*   学历*/
    @OnClick(R.id.education_linear)
    public void education(View v) {
        // Same round trip as the sex row, using the key "education".
        Intent intent = new Intent(Hh31012_MyCollectionAddActivity.this, Hh00022_EducationExperienceUpdateEducationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("education", educationText.getText().toString());
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_EDUCATION);
    }

    /*   毕业日期*/
    @OnClick(R.id.graduation_date_linear)
    public void graduation_date_linear(View v) {
        // Same round trip, using the key "graduate_date_text".
        Intent intent = new Intent(Hh31012_MyCollectionAddActivity.this, Hh00024_EducationExperienceUpdateGraduateDateActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("graduate_date_text", graduationDateText.getText().toString());
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_GRADUATE_DATE);
    }

    /**
     * Codes for the image chain: album pick or camera capture comes first, and both lead to a crop
     * that returns as REQUEST_CROP_PHOTO.
     */
    private static final int REQUEST_PICK_PHOTO = 160;  // 相册选取
    private static final int REQUEST_TAKE_PHOTO = 161;  // 拍照
    private static final int REQUEST_CROP_PHOTO = 162;  // 图片裁剪

    /**
     * These codes only reach onRequestPermissionsResult and never reach onActivityResult.
     */
    private static final int PERMISSION_CAMERA_REQUEST = 3;
    private static final int PERMISSION_STORAGE_REQUEST = 4;

    /**
     * Set only when a crop result decodes to a bitmap; while it stays null, the submit sends no
     * image.
     */
    private Bitmap avatarBitmap;
    /**
     * Set by takePhoto, or by the permission callback, just before the camera starts; the camera
     * result branch then reads it as the crop source.
     */
    private Uri photoUri;
    /**
     * Assigned in the camera and album branches before a crop starts, and read when the crop
     * result comes back.
     */
    private Uri cropUri;
    /**
     * Both file names are fixed in the external storage root, so every capture and every crop
     * overwrites the same two files.
     */
    private File photoFile = new File(Environment.getExternalStorageDirectory().getPath(), "photo.jpg");
    private File cropPhotoFile = new File(Environment.getExternalStorageDirectory().getPath(), "crop_photo.jpg");


    // 裁剪后头像的宽高
    private static final int CROP_WIDTH = 480;
    /**
     * Passed with a 1:1 aspect ratio, so the crop output is a 480 by 480 square.
     */
    private static final int CROP_HEIGHT = 480;
    @Override
    public int getLayoutResource() {
        return R.layout.hh31012_activity_my_collection_add;
    }
    @Bind(R.id.local_living_framelayout)
    FrameLayout localLivingFrame;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // titleView is used right after super.onCreate, so the views have to be bound by the time
        // that call returns.
        titleView.setText("求职");
    }

    /**
     * 打开相册
     */
    private void openAlbum() {
        // The album needs only READ_EXTERNAL_STORAGE. When it is missing, the album opens later
        // from onRequestPermissionsResult under PERMISSION_STORAGE_REQUEST instead of here.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_STORAGE_REQUEST);
        } else {
            PhotoUtils.openPic(this, REQUEST_PICK_PHOTO);
        }
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        // Both CAMERA and READ_EXTERNAL_STORAGE are needed; if either one is missing, both are
        // requested together.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // 判断是否需要 向用户解释，为什么要申请该权限
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CAMERA))

                Toast.makeText(this, "您已经拒绝过一次", Toast.LENGTH_SHORT).show();

            // The if above has no braces, so it governs only the toast; the request is made
            // whether or not the rationale applies.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_CAMERA_REQUEST);
        } else {
            if (hasSdcard()) {
                // On Android N and later, a FileProvider content URI replaces the file URI. The
                // same authority string is used in all three places that build one.
                photoUri = Uri.fromFile(photoFile);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    photoUri = FileProvider.getUriForFile(Hh31012_MyCollectionAddActivity.this, "com.dranoto.fileprovider", photoFile);
                }
                // The camera writes into photoFile, and its result comes back as
                // REQUEST_TAKE_PHOTO.
                PhotoUtils.takePicture(this, photoUri, REQUEST_TAKE_PHOTO);
            } else {
                Toast.makeText(this, "设备没有SD卡", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_CAMERA_REQUEST:
                // Only grantResults[0] is checked, which is CAMERA because of the order of the
                // request array. An empty array, such as an interrupted request, counts as a
                // denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Repeats takePhoto's launch branch, so a granted request goes straight to the
                    // camera without a second tap.
                    if (hasSdcard()) {
                        photoUri = Uri.fromFile(photoFile);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            photoUri = FileProvider.getUriForFile(Hh31012_MyCollectionAddActivity.this, "com.dranoto.fileprovider", photoFile);
                        }
                        PhotoUtils.takePicture(this, photoUri, REQUEST_TAKE_PHOTO);
                    } else {
                        Toast.makeText(this, "设备没有SD卡", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(Hh31012_MyCollectionAddActivity.this, "请允许打开相机！！", Toast.LENGTH_SHORT).show();
                }
                break;
            case PERMISSION_STORAGE_REQUEST: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The storage grant resumes the album launch that openAlbum postponed.
                    PhotoUtils.openPic(this, REQUEST_PICK_PHOTO);
                } else {
                    Toast.makeText(Hh31012_MyCollectionAddActivity.this, "请允许打操作SDCard！！", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default:
                break;

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result leaves photoUri, cropUri and avatarBitmap as they were. For example,
        // backing out of the crop keeps the previous avatar.
        if (resultCode == RESULT_CANCELED) {
            // 取消
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        switch (requestCode) {
            case REQUEST_CROP_PHOTO:
                // 获取返回的图片
                avatarBitmap = PhotoUtils.getBitmapFromUri(cropUri, Hh31012_MyCollectionAddActivity.this);
                if (avatarBitmap != null) {    // 显示头像
                    showAvatar(avatarBitmap);
                }
                break;
            case REQUEST_TAKE_PHOTO:
                // 裁剪图片
                cropUri = Uri.fromFile(cropPhotoFile);
                PhotoUtils.cropImageUri(this, photoUri, cropUri, 1, 1, CROP_WIDTH, CROP_HEIGHT, REQUEST_CROP_PHOTO);
                break;
            case REQUEST_PICK_PHOTO:
                if (hasSdcard()) {
                    cropUri = Uri.fromFile(cropPhotoFile);
                    // The picked content URI from data is turned into a filesystem path by
                    // PhotoUtils and parsed back into a Uri. On N and later it is then rewrapped
                    // through FileProvider so the crop can read it.
                    Uri newUri = Uri.parse(PhotoUtils.getPath(this, data.getData()));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        newUri = FileProvider.getUriForFile(Hh31012_MyCollectionAddActivity.this, "com.dranoto.fileprovider", new File(newUri.getPath()));
                    }
                    PhotoUtils.cropImageUri(this, newUri, cropUri, 1, 1, CROP_WIDTH, CROP_HEIGHT, REQUEST_CROP_PHOTO);
                } else {
                    Toast.makeText(this, "设备没有SD卡！", Toast.LENGTH_SHORT).show();
                }
                break;
            case REQUEST_GRADUATE_DATE:
                // A null data leaves the text as it was; otherwise the same key that was sent in
                // is read back.
                if (data != null) {
                    graduationDateText.setText(data.getStringExtra("graduate_date_text"));
                }
                break;
            case REQUEST_EDUCATION:
                if (data != null) {
                    educationText.setText(data.getStringExtra("education"));
                }
                break;
            case REQUEST_USER_SEX:
                if (data != null) {
                    sexText.setText(data.getStringExtra("text_user_sex"));
                }
                break;
            default:
                break;
        }
        // Results that were not cancelled also reach super, but only after the local handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    // 显示头像
    private void showAvatar(Bitmap bitmap) {
        // Display is done entirely by saveAvatar, which writes the bitmap to a file and loads it
        // from there.
        saveAvatar(bitmap);
    }

    /**
     * 保存头像到文件并显示*/

    private void saveAvatar(Bitmap bitmap) {
        // The name is the current time in milliseconds with ".jpg" appended; for example, 1500
        // gives "1500.jpg". Each call therefore writes a new file.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(),
                String.valueOf(System.currentTimeMillis() + ".jpg"));

        if (!file.exists()) {
            try {
                // A failure here is only logged, and writing continues with FileOutputStream,
                // which creates the file itself if it is missing.
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            // Full quality, 100, for the copy shown on screen.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Loads the file just written and shows it with a circular transform; if that load fails,
        // the default avatar drawable is shown.
        Glide.with(Hh31012_MyCollectionAddActivity.this)
                .load(file)
                .error(R.drawable.icon_avatar_default)
                .transform(new GlideCircleTransform(Hh31012_MyCollectionAddActivity.this))
                .into(headImage);
    }

    /*  保存简历*/
    @OnClick(R.id.conservation)
    public void conservation(View view) {
        // Name, salary and position are checked in that order, and the first empty one stops the
        // submit with a toast. Every other field may be empty.
        if (StringUtils.isEmpty(usernickNameEdit.getText().toString())) {
            toast("姓名为空");
        } else if (StringUtils.isEmpty(salaryEdit.getText().toString())) {
            toast("薪资待遇为空");
        } else if (StringUtils.isEmpty(positionEdit.getText().toString())) {
            toast("职位为空");
        } else {
            // The string passed to the confirm callback is not used; confirming alone starts the
            // upload.
            DialogEnsureUtiles.showConfirm(Hh31012_MyCollectionAddActivity.this, "确定提交吗？", new OnCustomClickListener() {
                @Override
                public void onClick(String result) {
                    RequestParams params = new RequestParams();
                    // An avatar is attached only after a crop has produced a bitmap.
                    if (avatarBitmap != null) {
                        File img_file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(),
                                String.valueOf(System.currentTimeMillis() + ".jpg"));
                        Log.e(img_file.toString(), "2222222222222222222222222222222222222222222222222222222");
                        if (!img_file.exists()) {
                            try {
                                img_file.createNewFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        try {
                            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(img_file));
                            // Quality 60 for this form upload, compared with 100 for the img_high
                            // upload made after success.
                            avatarBitmap.compress(Bitmap.CompressFormat.JPEG, 60, bos);
                            bos.flush();
                            bos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                            // If the write fails, the submit is abandoned before any request is
                            // sent. The progress dialog has not been created yet, so none is left
                            // open.
                            toast("图片保存失败");
                            return;
                        }
                        try {
                            params.put("avatar", img_file);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                    SFProgrssDialog progrssDialog;
                    // Created after the avatar step, then handed to excuteUpload together with the
                    // request.
                    progrssDialog = SFProgrssDialog.show(Hh31012_MyCollectionAddActivity.this, "请稍后...");
                    // The token comes from the "user" preferences, and defaults to "" when none is
                    // stored.
                    params.put("token", (String) SharePrefsUtils.get(Hh31012_MyCollectionAddActivity.this, "user", "token", ""));

                    // Only the exact text "女" maps to "2"; any other text, including an empty one,
                    // is sent as "1".
                    if ("女".equals(sexText.getText().toString())) {
                        // 女为2，其他为1
                        params.put("sex", "2");
                    } else {
                        params.put("sex", "1");
                    }

                    // These fields are sent as raw text, and empty strings are allowed.
                    params.put("age", ageEdit.getText().toString());
                    params.put("mail", mailEdit.getText().toString());
                    params.put("education", educationText.getText().toString());
                    //毕业学校
                    params.put("college", graduationUniversityEdit.getText().toString());
                    //期望薪资
                    params.put("pay", salaryEdit.getText().toString());
                    //期望职务
                    params.put("duty", positionEdit.getText().toString());
                    //院系
                    params.put("school", departmentEdit.getText().toString());
                    //主攻专业
                    params.put("major", majorEdit.getText().toString());
                    //毕业日期
                    params.put("graduation", graduationDateText.getText().toString());
                    //联系方式
                    params.put("tel", telphoneEdit.getText().toString());
                    //实习工作经验
                    params.put("work_history", workExperienceEdit.getText().toString());
                    //姓名
                    params.put("name", usernickNameEdit.getText().toString());
                    Api.excuteUpload(Api.ADD_JOB_EXPERIENCE_URL, Hh31012_MyCollectionAddActivity.this, params, progrssDialog, new OnRequestDataListener() {
                        @Override
                        public void requestSuccess(int statusCode, JSONObject object) {
                            RequestParams params2 = new RequestParams();
                            // The success response is expected to carry a new_data object with an
                            // id. That id is what links the second upload to the created record.
                            JSONObject new_data_obj = object.getJSONObject("new_data");
                            String id = new_data_obj.getString("id");
                            toast("成功");
                            // finish() runs before the follow-up upload, which is still issued
                            // from this callback.
                            finish();
                            //上传所获得Id的图片
                            if (avatarBitmap != null) {
                                File img_file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(),
                                        String.valueOf(System.currentTimeMillis() + ".jpg"));
                                Log.e(img_file.toString(), "2222222222222222222222222222222222222222222222222222222");
                                if (!img_file.exists()) {
                                    try {
                                        img_file.createNewFile();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                                try {
                                    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(img_file));
                                    avatarBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                                    bos.flush();
                                    bos.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    toast("图片保存失败");
                                    return;
                                }
                                try {
                                    params2.put("img_high", img_file);
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                }
                            }
                            // The id is sent even when no avatar was chosen; the follow-up request
                            // then carries only the id.
                            params2.put("id", id);
                            // No progress dialog is passed. Success is ignored, and only a 504
                            // status leads to any action.
                            Api.excuteUpload(Api.UPLOAD_CLEAR_JOB_PIC_URL, Hh31012_MyCollectionAddActivity.this, params2, null, new OnRequestDataListener() {
                                @Override
                                public void requestSuccess(int statusCode, JSONObject object) {
                                }

                                @Override
                                public void requestFailure(int statusCode, String message) {
                                    // A 504 status opens the relogin screen and closes this one.
                                    if (504 == statusCode) {
                                        openActivity(Hh000_ReloginActivity.class);
                                        finish();
                                    }
                                }
                            });

                        }

                        @Override
                        public void requestFailure(int statusCode, String message) {
                            // The server message is shown for every failure; a 504 status also
                            // opens the relogin screen.
                            toast(message);
                            if (504 == statusCode) {
                                openActivity(Hh000_ReloginActivity.class);
                                finish();
                            }
                        }
                    });

                }
            });
        }
    }

    // 判断是否有SD卡
    public static boolean hasSdcard() {
        // Returns true only for MEDIA_MOUNTED, so a read-only or removed card returns false.
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }

    }

    String token;
    String userId;
    @OnClick(R.id.image_back)
    public void back(View v) {
        // The caller receives RESULT_CANCELED even after a successful submit has finished.
        setResult(RESULT_CANCELED);
        finish();
    }

}
