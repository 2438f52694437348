/*
 * Edits an existing column's title, description, cover image and paid or free setting, then
 * uploads the changes. onCreate takes the column id from the launching intent, and loadColumnInfo
 * fills the form from the server; the pay switch shows or hides the price row. A new cover comes
 * from the camera or the gallery, each gated by runtime permission checks, and both paths pass
 * through a square crop whose result is decoded into the bitmap field. conservation validates the
 * form, writes that bitmap, if any, to a JPEG file, and after a confirmation dialog posts
 * everything to the edit endpoint; photoUri and cropUri carry state between the launched intents
 * and onActivityResult.
 */
package com.dranoto.own;

import android.Manifest;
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.R;
import com.dranoto.base.BaseActivity;
import com.dranoto.customviews.SFProgrssDialog;
import com.dranoto.intf.OnCustomClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.utils.Api;
import com.dranoto.utils.DensityUtils;
import com.dranoto.utils.DialogEnsureUtiles;
import com.dranoto.utils.PhotoUtils;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.Utile;
import com.suke.widget.SwitchButton;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class Hh00012_MyZhuanLanEdit_Activity extends BaseActivity implements SwitchButton.OnCheckedChangeListener {
    @Bind(R.id.local_img_living)
    ImageView livingImage;
    @Bind(R.id.title_zl)
    EditText titleEdit;
    @Bind(R.id.detail_zl)
    EditText detailEdit;
    @Bind(R.id.text_top_title)
    TextView topTitleText;
    @Bind(R.id.image_back)
    ImageView backImage;
    @Bind(R.id.conservation)
    ImageView conservationImage;
    @Bind(R.id.linear_change_img_living)
    Button changeImageButton;
    @Bind(R.id.local_living_framelayout)
    FrameLayout livingFrameLayout;
    @Bind(R.id.linear_money)
    LinearLayout moneyLayout;
    @Bind(R.id.text_money)
    EditText moneyEdit;
    @Bind(R.id.switchButton)
    SwitchButton paySwitch;
    /**
     * Holds the cropped cover picked in this session. It stays null until a crop succeeds, and
     * conservation attaches an avatar file only when it is set, so otherwise the request carries
     * no avatar.
     */
    private Bitmap bitmap;
    public SFProgrssDialog progressDialog;
    /**
     *复制到sdcard的照片的uri
     */
    private Uri cropUri, photoUri;
    /**
     *拍照图片的缓冲地址
     */
    private File photoFile = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
    /**
     *最终被截切图片存放地址
     */
    private File cropPhotoFile = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");
    /**
     * Request codes for the two permission prompts; onRequestPermissionsResult switches on these
     * values to decide which flow to resume.
     */
    private static final int PERMISSION_CAMERA = 3;
    private static final int PERMISSION_STORAGE = 4;
    /**
     * Request codes for the gallery, camera and crop intents; onActivityResult routes on them, so
     * the three must stay distinct from each other.
     */
    private static final int REQUEST_PICK = 160;
    private static final int REQUEST_CAMERA = 161;
    private static final int REQUEST_CROP = 162;
    /**
     * 截图输出的宽高
     */
    private static final int CROP_WIDTH = 480;
    /**
     * Equal to CROP_WIDTH, matching the 1:1 aspect passed to the crop, so the requested output is
     * 480 by 480 pixels.
     */
    private static final int CROP_HEIGHT = 480;
    /**
     * 图片的宽高
     */
    private int width;
    /**
     * Both width and height are set in onCreate to a quarter of the screen width, so the cover
     * preview is square.
     */
    private int height;

    /**
     * Column id taken from the launching intent's "id" extra; it is sent both when loading and
     * when saving, so both requests refer to the same column.
     */
    private String id;

    /**
     * Replaced on every cover-button tap; the option listeners dismiss whichever popup is current
     * at that moment.
     */
    private PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The screen expects an extras bundle holding an "id" string; a launch without extras
        // fails at the getString call below.
        Bundle bundle = getIntent().getExtras();
        super.onCreate(savedInstanceState);
        topTitleText.setText("我的专栏");
        id = bundle.getString("id");
        // Integer arithmetic multiplies before dividing, so a 1080-pixel-wide screen gives 1080 *
        // 1 / 4 = 270 pixels; the same value is used for the height.
        width = DensityUtils.screenWidth(this) * 1 / 4;
        height = DensityUtils.screenWidth(this) * 1 / 4;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        livingImage.setLayoutParams(params);
        paySwitch.setOnCheckedChangeListener(this);
        loadColumnInfo();
    }

    @OnClick(R.id.conservation)
    public void conservation() {
        // Checks run in order: first an empty title, then, for a paid column, an empty price.
        // Either one shows a toast and returns before any file is written or any request is sent.
        // A title of only spaces is not empty and passes.
        if ("".equals(titleEdit.getText().toString())) {
            Toast.makeText(this, "标题为空", Toast.LENGTH_SHORT).show();
        } else {
            // Declared final because the confirmation callback captures it and sends it later.
            final RequestParams requestParams = new RequestParams();
            Boolean isChecked = paySwitch.isChecked();
            // A paid column sends is_pay "1" with the price text exactly as typed, not parsed. A
            // free one sends is_pay "0" and pay_price "0", whatever the hidden price field still
            // holds.
            if (isChecked) {
                // 收费
                requestParams.put("is_pay", "1");
                if ("".equals(moneyEdit.getText().toString())) {
                    Toast.makeText(this, "金额为空", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    requestParams.put("pay_price", moneyEdit.getText().toString());
                }
            } else {
                // 免费
                requestParams.put("pay_price", "0");
                requestParams.put("is_pay", "0");
            }
            requestParams.put("id", id);
            requestParams.put("title", titleEdit.getText().toString());
            requestParams.put("des", detailEdit.getText().toString());

            if (bitmap != null) {
                // The file is named after the current time in milliseconds, so each save writes a
                // new file at the storage root instead of overwriting an earlier one.
                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(),
                        String.valueOf(System.currentTimeMillis() + ".jpg"));
                // 在SDCard创建文件
                if (!file.exists()) {
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // 压缩图片
                try {
                    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                    // Quality 100 is the highest JPEG setting, so the cropped image is
                    // recompressed with the least loss.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    bos.flush();
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show();
                    // A failed write aborts the save before the dialog appears, so no request goes
                    // out without the picked cover.
                    return;
                }
                try {
                    // RequestParams.put with a File throws FileNotFoundException when the file is
                    // missing; that case is only logged, and the request continues without the
                    // avatar.
                    requestParams.put("avatar", file);
                } catch (FileNotFoundException e) {

                    e.printStackTrace();
                }
            }
            // 确认是否修改
            DialogEnsureUtiles.showConfirm(this, "确定提交吗？", new OnCustomClickListener() {
                @Override
                public void onClick(String content) {
                    Api.excuteUpload(Api.EDIT_COLUMN_URL, Hh00012_MyZhuanLanEdit_Activity.this, requestParams, null, new OnRequestDataListener() {
                        @Override
                        public void requestSuccess(int flag, JSONObject jsonObject) {
                            // The toast text comes from the response's "descrp" field, and the
                            // screen then closes.
                            Toast.makeText(Hh00012_MyZhuanLanEdit_Activity.this, jsonObject.getString("descrp"), Toast.LENGTH_SHORT).show();
                            finish();
                        }

                        @Override
                        public void requestFailure(int flag, String msg) {
                            // Only flag 504 is acted on. Any other failure flag leaves the form
                            // open and unchanged.
                            if (504 == flag) {
                                // 请求失败,重新验证账号信息
                                Intent intent = new Intent(Hh00012_MyZhuanLanEdit_Activity.this, Hh000_ReloginActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }
                    });
                }
            });
        }
    }

    @OnClick(R.id.image_back)
    public void image_back() {
        finish();
    }

    @OnClick(R.id.linear_change_img_living)
    public void linear_change_img_living() {
        // The navigation bar's height becomes the bottom offset in showAtLocation, which lifts the
        // popup above the bar.
        Point navigationBarSize = Utile.getNavigationBarSize(this);
        int bottomBarHeight = navigationBarSize.y;
        View contentView = LayoutInflater.from(this).inflate(R.layout.alert_dialog_video, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置背景颜色
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x50000000));
        //设置点击外部消失
        popupWindow.setFocusable(true);
        // livingFrameLayout serves only as the parent that supplies the window; Gravity.BOTTOM
        // places the popup along the bottom edge.
        popupWindow.showAtLocation(livingFrameLayout, Gravity.BOTTOM, 0, bottomBarHeight);
        TextView recording = (TextView) contentView.findViewById(R.id.recording);
        TextView local = (TextView) contentView.findViewById(R.id.local);
        recording.setText("拍照");
        local.setText("打开相册");
        //点击事件
        recording.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 拍照
                takePhoto();
                // Each option dismisses the popup right after starting its flow, whether or not a
                // permission prompt comes first.
                popupWindow.dismiss();
            }
        });
        local.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 从相册选择
                pickFromGallery();
                popupWindow.dismiss();
            }
        });
    }
    @Override
    public int getLayoutResource() {
        return R.layout.hh00012_activity_myzhuanlan_edit;
    }

    private void loadColumnInfo() {
        // The token is read from the "user" preferences, and an empty string is sent when none is
        // stored.
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject params = new JSONObject();
        params.put("token", token);
        params.put("id", id);
        Api.getSingleColumn(this, params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int flag, JSONObject jsonObject) {
                // Fields are read from the response's "data" object, and a cover that fails to
                // load shows the default avatar drawable instead.
                JSONObject data = jsonObject.getJSONObject("data");
                String title = data.getString("title");
                String thumb = data.getString("thumb");
                String authorUid = data.getString("author_uid");
                String createDate = data.getString("create_date");
                String isPay = data.getString("is_pay");
                String payPrice = data.getString("pay_price");
                String userName = data.getString("user_nicename");
                String des = data.getString("des");
                titleEdit.setText(title);
                detailEdit.setText(des);
                Glide.with(Hh00012_MyZhuanLanEdit_Activity.this)
                        .load(thumb)
                        .error(R.drawable.icon_avatar_default)
                        .into(livingImage);
                // 判断是否是付费
                if ("1".equals(isPay)) {
                    // 收费
                    paySwitch.setChecked(true);
                    moneyLayout.setVisibility(View.VISIBLE);
                    // The price is shown as text exactly as the server sent it.
                    moneyEdit.setText(payPrice);
                } else {
                    // 免费
                    paySwitch.setChecked(false);
                    // This branch takes every is_pay value other than "1", including a missing
                    // one, so the column is shown as free with the price reset to "0".
                    moneyLayout.setVisibility(View.GONE);
                    moneyEdit.setText("0");
                }
            }

            @Override
            public void requestFailure(int flag, String msg) {
                if (504 == flag) {
                    // 请求失败,重新验证账号信息
                    Intent intent = new Intent(Hh00012_MyZhuanLanEdit_Activity.this, Hh000_ReloginActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // Hiding the row keeps whatever price was typed; conservation ignores that price while the
        // switch is off.
        if (view.isChecked()) {
            moneyLayout.setVisibility(View.VISIBLE);
        } else {
            // 不显示
            moneyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 拍照获取图片的处理
     */
    private void takePhoto() {
        //直接调用系统相机
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                ||
                ContextCompat.checkSelfPermission(this,
                        Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // This returns true only after the user has refused once before, which is why the
            // toast says so; the permission request below is made either way.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                Toast.makeText(this, "您已经拒绝过一次", Toast.LENGTH_SHORT).show();
            }
            // Both permissions are requested together under PERMISSION_CAMERA. On a grant,
            // onRequestPermissionsResult runs the same capture steps, so the user does not need to
            // tap again.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE},
                    PERMISSION_CAMERA);
        } else {

            if (hasSdcard()) {
                photoUri = Uri.fromFile(photoFile);
                if (Build.VERSION.SDK_INT >= 24) {
                    photoUri = FileProvider.getUriForFile(this, "com.dranoto.fileprovider", photoFile);
                }
                // photoUri is kept in a field because onActivityResult hands it to the crop once
                // the camera returns.
                PhotoUtils.takePicture(this, photoUri, REQUEST_CAMERA);
            } else {
                Toast.makeText(this, "设备没有SD卡", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 回调请求参数
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_CAMERA:
                // grantResults[0] is the camera permission, the first one requested in takePhoto;
                // a grant repeats the capture steps from there.
                if (grantResults.length > 0
                        && grantResults[0]
                        == PackageManager.PERMISSION_GRANTED) {
                    if (hasSdcard()) {
                        photoUri = Uri.fromFile(photoFile);
                        if (Build.VERSION.SDK_INT >= 24) {
                            photoUri = FileProvider.getUriForFile(this, "com.dranoto.fileprovider", photoFile);
                        }
                        PhotoUtils.takePicture(this, photoUri, REQUEST_CAMERA);
                    } else {
                        Toast.makeText(this, "设备没有SD卡", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "请允许打开相机！！", Toast.LENGTH_SHORT).show();
                }
                break;
            case PERMISSION_STORAGE:
                if (grantResults.length > 0
                        && grantResults[0]
                        == PackageManager.PERMISSION_GRANTED) {
                    // Once read access is granted, the gallery opens just as pickFromGallery would
                    // have opened it directly.
                    PhotoUtils.openPic(this, REQUEST_PICK);
                } else {
                    Toast.makeText(this, "请允许打操作SDCard！！", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnIntent);
        // Cancelled or failed results are ignored, so the bitmap field keeps its previous value.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PICK:
                    if (hasSdcard()) {
                        cropUri = Uri.fromFile(cropPhotoFile);
                        // The picked item is first turned into a file path. On API 24 and up it is
                        // then wrapped again as a FileProvider content URI for the crop app.
                        Uri imageUri = Uri.parse(PhotoUtils.getPath(this, imageReturnIntent.getData()));
                        if (Build.VERSION.SDK_INT >= 24) {
                            imageUri = FileProvider.getUriForFile(this, "com.dranoto.fileprovider", new File(imageUri.getPath()));
                        }
                        // The 1:1 aspect and 480 by 480 size ask the cropper for a square cover.
                        // Its output goes to cropUri and comes back as REQUEST_CROP.
                        PhotoUtils.cropImageUri(this, imageUri, cropUri, 1, 1, CROP_WIDTH, CROP_HEIGHT, REQUEST_CROP);
                    } else {
                        Toast.makeText(this, "设备没有SD卡！", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case REQUEST_CAMERA:
                    // The camera wrote its photo to photoUri, which was set before launch, so that
                    // URI is the crop input; this branch does no storage check.
                    cropUri = Uri.fromFile(cropPhotoFile);
                    PhotoUtils.cropImageUri(this, photoUri, cropUri, 1, 1, CROP_WIDTH, CROP_HEIGHT, REQUEST_CROP);
                    break;
                case REQUEST_CROP:
                    // Decoding from cropUri fills the bitmap field that conservation uploads; a
                    // null result leaves the preview unchanged.
                    bitmap = PhotoUtils.getBitmapFromUri(cropUri, this);
                    if (bitmap != null) {
                        setPreviewBitmap(bitmap);
                    }
                    break;
            }
        }
    }

    /**
     * 图库获取图片的处理
     */
    private void pickFromGallery() {
        // Check if we have read permission
        boolean hasReadPermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;

        if (!hasReadPermission) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    PERMISSION_STORAGE
            );
        } else {
            PhotoUtils.openPic(this, REQUEST_PICK);
        }
    }

    /**
     * 加载图片
     */
    private void setPreviewBitmap(Bitmap bitmap) {
        livingImage.setImageBitmap(bitmap);
    }

    /**
     * @method 判断是否存在sdcard
     */
    public static boolean hasSdcard() {
        // Only MEDIA_MOUNTED counts, so read-only or removed storage returns false.
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }
}
