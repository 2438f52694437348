/*
 * Runs the screen where a user sets up a live broadcast before publishing: whether and where it is
 * recorded, an optional column, an optional paid price, a title and a square cover image. On
 * creation it asks the server for the recording choices and the column list, and only attaches the
 * pickers once each reply arrives. The cover comes from the camera or the gallery, goes through a
 * 1:1 crop, and lands in the bitmap field through onActivityResult and showCover. The save button
 * checks the choices in order, then packs them and the cover as PNG bytes into a Bundle for
 * PublishActivity.
 */
package com.dranoto.excellent_articles.activity;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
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

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.ViewUtils;
import com.dranoto.ActionSheet.AndroidActionSheetFragment;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.R;
import com.dranoto.customviews.SFProgrssDialog;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.living.PublishActivity;
import com.dranoto.utils.Api;
import com.dranoto.utils.DensityUtils;
import com.dranoto.utils.PhotoUtils;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.Utile;
import com.suke.widget.SwitchButton;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * Also acts as the listener for the paid switch, so onCheckedChanged below keeps isPay and the
 * price row in step with the switch.
 */
public class Hh21013_Living_Before_Activity extends AppCompatActivity implements SwitchButton.OnCheckedChangeListener {
    private ImageView localImageView;
    private ImageView saveImageView;
    private ImageView backImageView;

    /**
     * Three distinct request codes (160, 161, 162) let onActivityResult tell gallery, camera and
     * crop results apart; the chain is pick or take, then crop.
     */
    private static final int REQUEST_PICK_PHOTO = 0xa0;
    private static final int REQUEST_TAKE_PHOTO = 0xa1;
    private static final int REQUEST_CROP_PHOTO = 0xa2;
    /**
     * Permission request codes routed by onRequestPermissionsResult; 3 leads on to the camera and
     * 4 to the gallery.
     */
    private static final int PERMISSION_CAMERA_REQUEST = 3;
    private static final int PERMISSION_STORAGE_REQUEST = 4;
    /**
     * Output size handed to the crop step together with a 1:1 aspect ratio, so covers come back as
     * 480 by 480.
     */
    private static final int CROP_WIDTH = 480;
    private static final int CROP_HEIGHT = 480;

    private LinearLayout recordLayout;
    private TextView recordTextView;
    /**
     * Id of the chosen recording option, taken from the same index as the label shown in
     * recordTextView; null until the user picks one.
     */
    private String recordId;
    private LinearLayout columnLayout;
    private TextView columnTextView;
    private EditText moneyEditText;
    private LinearLayout moneyLayout;
    /**
     * Id of the chosen column, set only from the column action sheet; stays null if the user never
     * picks one.
     */
    private String columnId;
    FrameLayout localFrameLayout;
    private TextView titleTextView;
    /**
     * Either "0" or "1", flipped only by onCheckedChanged and sent as is_pay when saving.
     */
    private String isPay = "0";
    /**
     * Snapshot of the price field at the moment the switch turns on; the save handler reads
     * moneyEditText directly instead of this field.
     */
    private String price = "0";
    public SFProgrssDialog progressDialog;
    private Button changeImageButton;
    private PopupWindow popupWindow;
    SwitchButton switchButton;

    // 拍照临时图片
    private File photoFile = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
    // 剪裁后的图片路径
    private File cropFile = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");
    /**
     * Where the camera writes its photo, a plain file Uri before Android N and a FileProvider
     * content Uri from N on; the crop step reads from it afterwards.
     */
    private Uri cameraUri;
    /**
     * Target of the crop intent, always pointing at cropFile; REQUEST_CROP_PHOTO decodes the
     * result from here.
     */
    private Uri cropUri;

    private Bitmap bitmap;
    /**
     * Cleared only in showCover, which runs only after bitmap has been set, so while it is false
     * bitmap is non-null for the save handler.
     */
    private Boolean coverNotUploaded = true;
    /**
     * Side length of the cover preview, a quarter of the screen width for both values.
     */
    private int height, width;
    /**
     * JPEG copy of the latest cover on external storage, rewritten under a new time-based name on
     * each crop.
     */
    private File savedFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().getExtras();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hh21013_activity_living_before);
        // Lets the annotation-based view library process this activity; the fields here are still
        // bound by hand with findViewById below.
        ViewUtils.inject(this);
        columnLayout = (LinearLayout) findViewById(R.id.linear_change_zl_living);
        columnTextView = (TextView) findViewById(R.id.text_zl_living);
        /*付费实况*/
        switchButton = (SwitchButton) findViewById(R.id.switchButton);
        localFrameLayout = (FrameLayout) findViewById(R.id.local_living_framelayout);
        moneyEditText = (EditText) findViewById(R.id.text_money);
        moneyLayout = (LinearLayout) findViewById(R.id.linear_money);
        changeImageButton = (Button) findViewById(R.id.linear_change_img_living);
        /*录制实况*/
        recordLayout = (LinearLayout) findViewById(R.id.linear_is_record_living);
        recordTextView = (TextView) findViewById(R.id.text_is_record_living);
        // Must be set before the user can toggle, otherwise isPay would stay "0" and the price row
        // would never appear.
        switchButton.setOnCheckedChangeListener(this);
        // Token stored under the "user" preferences; an empty string is sent when none is saved,
        // and the server's 504 reply then sends the user to re-login.
        final String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject object = new JSONObject();
        // The same request object is passed to both the channel and the column requests.
        object.put("token", token);
        /*获取类型*/
        Api.getChannelChoose(this, object, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int statusCode, JSONObject obj) {
                // Builds two parallel arrays, labels and ids, with matching indexes so the sheet's
                // position can be used for both.
                JSONArray list = obj.getJSONArray("data");
                final String[] type = new String[list.size()];
                final String[] ids = new String[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    JSONObject object = list.getJSONObject(i);
                    String record = object.getString("record");
                    String id = object.getString("id");
                    type[i] = record;
                    ids[i] = id;
                }
                Log.e("living_typeliving_type", Arrays.toString(type));
                // The record row only reacts once this reply has arrived; before that, or after a
                // failure, tapping it does nothing.
                recordLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AndroidActionSheetFragment
                                .build(getSupportFragmentManager())
                                .setChoice(AndroidActionSheetFragment.Builder.CHOICE.ITEM)
                                .setTitle("是否录制")
                                .setTag("Hh21013_Living_Before_Activity")
                                .setItems(type)
                                .setOnItemClickListener(new AndroidActionSheetFragment.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(int which) {
                                        Log.e("position", String.valueOf(which));
                                        // The label is what the save handler later validates
                                        // against, so the text and recordId must be set together.
                                        recordTextView.setText(type[which]);
                                        recordId = ids[which];
                                        // When the chosen id is "6" the column row is revealed;
                                        // any other choice hides it again, but a column picked
                                        // earlier stays in columnId.
                                        if ("6".equals(recordId)) {
                                            columnLayout.setVisibility(View.VISIBLE);
                                        } else {
                                            columnLayout.setVisibility(View.GONE);
                                        }
                                    }
                                })
                                .show();
                    }
                });
            }

            @Override
            public void requestFailure(int statusCode, String error_msg) {
                // A 504 status is treated as an expired login: the re-login screen opens and this
                // one closes. Other failures are ignored silently.
                if (504 == statusCode) {
                    Intent intent = new Intent(Hh21013_Living_Before_Activity.this, Hh000_ReloginActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
        /*获取专栏*/
        Api.getColumnList(this, object, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int statusCode, JSONObject obj) {
                // Same parallel-array approach as the channel list, with titles for display and
                // ids for the Bundle.
                JSONArray list = obj.getJSONArray("data");
                final String[] titles = new String[list.size()];
                final String[] ids = new String[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    JSONObject object = list.getJSONObject(i);
                    String title = object.getString("title");
                    String id = object.getString("id");
                    titles[i] = title;
                    ids[i] = id;
                }
                columnLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AndroidActionSheetFragment
                                .build(getSupportFragmentManager())
                                .setChoice(AndroidActionSheetFragment.Builder.CHOICE.ITEM)
                                .setTitle("选择专栏")
                                .setTag("Hh21013_Living_Before_Activity")
                                .setItems(titles)
                                .setOnItemClickListener(new AndroidActionSheetFragment.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(int which) {
                                        Log.e("position", String.valueOf(which));
                                        // Both the id and the shown title change; the save check
                                        // for a column looks at the title text, not at columnId.
                                        columnId = ids[which];
                                        columnTextView.setText(titles[which]);
                                    }
                                })
                                .show();
                    }
                });
            }

            @Override
            public void requestFailure(int statusCode, String error_msg) {
                if (504 == statusCode) {
                    Intent intent = new Intent(Hh21013_Living_Before_Activity.this, Hh000_ReloginActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
        // Opens a bottom popup with two choices, camera or gallery; each choice dismisses the
        // popup after starting its flow.
        changeImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 获取虚拟按键宽高
                int virtualKeyHeight = Utile.getNavigationBarSize(Hh21013_Living_Before_Activity.this).y;
                // Inflated with a null parent because a PopupWindow supplies its own container;
                // the lint warning about this is suppressed.
                @SuppressLint("InflateParams") View pv = LayoutInflater.from(Hh21013_Living_Before_Activity.this).inflate(R.layout.alert_dialog_video, null);
                popupWindow = new PopupWindow(pv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Semi-transparent black behind the popup; setting a background together with
                // focus lets taps outside or the back key dismiss it.
                popupWindow.setBackgroundDrawable(new ColorDrawable(0x50000000));
                popupWindow.setFocusable(true);
                // Lifted by the navigation bar height so the popup sits above the on-screen keys
                // instead of under them.
                popupWindow.showAtLocation(localFrameLayout, Gravity.BOTTOM, 0, virtualKeyHeight);

                TextView recording = (TextView) pv.findViewById(R.id.recording);
                TextView local = (TextView) pv.findViewById(R.id.local);
                recording.setText("拍照");
                local.setText("打开相册");
                recording.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        takePhoto();
                        popupWindow.dismiss();
                    }
                });
                local.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openAlbum();
                        popupWindow.dismiss();
                    }
                });
            }
        });
        titleTextView = (TextView) findViewById(R.id.edit_living_title);
        localImageView = (ImageView) findViewById(R.id.local_img_living);
        backImageView = (ImageView) findViewById(R.id.image_back);
        // For example, a 1080-pixel-wide screen gives 1080 * 1 / 4 = 270, so the preview is 270 by
        // 270.
        width = DensityUtils.screenWidth(this) * 1 / 4;
        height = DensityUtils.screenWidth(this) * 1 / 4;
        // FrameLayout params, so the preview's parent must be a FrameLayout.
        FrameLayout.LayoutParams linearParams = new FrameLayout.LayoutParams(width, height);
        localImageView.setLayoutParams(linearParams);
        saveImageView = (ImageView) findViewById(R.id.conservation);
        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Hh21013_Living_Before_Activity.this.finish();
            }
        });
        saveImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order and stop at the first miss: recording choice, then the
                // column when recording to a video column, then the cover.
                if ("".equals(recordTextView.getText().toString())) {
                    Toast.makeText(Hh21013_Living_Before_Activity.this, "请选择是否录制", Toast.LENGTH_SHORT).show();
                } else if ("录制到视频专栏".equals(recordTextView.getText().toString())
                        && "".equals(columnTextView.getText().toString())) {
                    Toast.makeText(Hh21013_Living_Before_Activity.this, "请选择专栏", Toast.LENGTH_SHORT).show();
                } else if (coverNotUploaded) {
                    Toast.makeText(Hh21013_Living_Before_Activity.this, "请上传封面", Toast.LENGTH_SHORT).show();
                } else {
                    // PNG is lossless and ignores the quality value, so the full cropped bitmap is
                    // passed on as bytes.
                    ByteArrayOutputStream output = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
                    byte[] bytes = output.toByteArray();
                    Intent intent = new Intent(Hh21013_Living_Before_Activity.this, PublishActivity.class);
                    Bundle bundle = new Bundle();
                    // Only the video-column choice carries the real columnId; every other choice
                    // sends the literal text "column_id".
                    if ("录制到视频专栏".equals(recordTextView.getText().toString())) {
                        bundle.putString("record_id", recordId);
                        bundle.putString("column_id", columnId);
                    } else {
                        bundle.putString("record_id", recordId);
                        bundle.putString("column_id", "column_id");
                    }
                    bundle.putString("is_pay", isPay);
                    // The price comes straight from the text field at save time, so edits made
                    // after switching on are included; it is not checked for emptiness or format.
                    if ("1".equals(isPay)) {
                        bundle.putString("price", moneyEditText.getText().toString());
                    } else {
                        bundle.putString("price", "0");
                    }
                    bundle.putString("edit_living_title", titleTextView.getText().toString());
                    // 把bitmap直接存储到bundle
                    bundle.putByteArray("bytes", bytes);
                    // The cover travels inside the Intent extras as raw PNG bytes rather than as a
                    // file path.
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // Reads the switch's own state, which matches isChecked in this callback.
        if (view.isChecked()) {
            isPay = "1";
            moneyLayout.setVisibility(View.VISIBLE);
            // Reads the field at toggle time, so it is usually empty unless text was entered
            // before.
            price = moneyEditText.getText().toString();
        } else {
            isPay = "0";
            price = "0";
            moneyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Needs both camera and storage-read permission; if either is missing it asks for both and the
     * photo is taken later in onRequestPermissionsResult.
     */
    private void takePhoto() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Shown only when the camera was already denied once and the system still allows
            // asking.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                Toast.makeText(this, "您已经拒绝过一次", Toast.LENGTH_SHORT).show();
            }
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_CAMERA_REQUEST);
        } else {
            if (hasSdcard()) {
                cameraUri = Uri.fromFile(photoFile);
                // From Android N on, file Uris cannot be shared with another app, so a content Uri
                // from the FileProvider authority is used.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // 从文件中创建uri
                    cameraUri = FileProvider.getUriForFile(this, "com.dranoto.fileprovider", photoFile);
                }
                // The result comes back to onActivityResult with REQUEST_TAKE_PHOTO and leads on
                // to cropping.
                PhotoUtils.takePicture(this, cameraUri, REQUEST_TAKE_PHOTO);
            } else {
                Toast.makeText(this, "设备没有SD卡", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Repeats the camera start from takePhoto once permission arrives; the two copies must be
        // kept in step.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_CAMERA_REQUEST:
                // For the camera request, index 0 is the CAMERA permission, since it comes first
                // in the array passed to requestPermissions.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (hasSdcard()) {
                        cameraUri = Uri.fromFile(photoFile);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            cameraUri = FileProvider.getUriForFile(this, "com.dranoto.fileprovider", photoFile);
                        }
                        PhotoUtils.takePicture(this, cameraUri, REQUEST_TAKE_PHOTO);
                    } else {
                        Toast.makeText(this, "设备没有SD卡", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "请允许打开相机！！", Toast.LENGTH_SHORT).show();
                }
                break;
            case PERMISSION_STORAGE_REQUEST:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Gallery access was granted, so the picker opens just as openAlbum would.
                    PhotoUtils.openPic(this, REQUEST_PICK_PHOTO);
                } else {
                    Toast.makeText(this, "请允许打操作SDCard！！", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled or failed results are ignored, so the cover stays as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PICK_PHOTO:
                    if (hasSdcard()) {
                        cropUri = Uri.fromFile(cropFile);
                        // Turns the gallery content Uri into a file path so that it can be wrapped
                        // again below.
                        Uri newUri = Uri.parse(PhotoUtils.getPath(this, intent.getData()));
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                            PhotoUtils.cropImageUri(this, newUri, cropUri, 1, 1, CROP_WIDTH, CROP_HEIGHT, REQUEST_CROP_PHOTO);
                        } else {
                            // On N and later the picked file is rewrapped through the FileProvider
                            // so the crop app may read it.
                            newUri = FileProvider.getUriForFile(this, "com.dranoto.fileprovider", new File(newUri.getPath()));
                            PhotoUtils.cropImageUri(this, newUri, cropUri, 1, 1, CROP_WIDTH, CROP_HEIGHT, REQUEST_CROP_PHOTO);
                        }
                    } else {
                        Toast.makeText(this, "设备没有SD卡！", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case REQUEST_TAKE_PHOTO:
                    // Crops the camera photo with the same Uri it was written to, so cameraUri
                    // must still hold the value set in takePhoto.
                    cropUri = Uri.fromFile(cropFile);
                    PhotoUtils.cropImageUri(this, cameraUri, cropUri, 1, 1, CROP_WIDTH, CROP_HEIGHT, REQUEST_CROP_PHOTO);
                    break;
                case REQUEST_CROP_PHOTO:
                    //获取Bitmap图片,直接显示剪切过的图片
                    Bitmap cropped = PhotoUtils.getBitmapFromUri(cropUri, this);
                    // A null decode leaves the old cover and the upload flag untouched, so save
                    // still refuses when no cover was ever set.
                    if (cropped != null) {
                        bitmap = cropped;
                        showCover(bitmap);
                    }
                    break;
            }
        }
    }

    /**
     * Only read permission is needed for the gallery; without it the picker opens from
     * onRequestPermissionsResult instead.
     */
    private void openAlbum() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_STORAGE_REQUEST);
        } else {
            PhotoUtils.openPic(this, REQUEST_PICK_PHOTO);
        }
    }

    /**
     * Shows the cropped cover, writes a JPEG copy to external storage, and marks the cover as
     * present.
     */
    private void showCover(Bitmap bitmap) {
        localImageView.setImageBitmap(bitmap);
        // The name is the current milliseconds with ".jpg" appended, so each crop writes a new
        // file and does not overwrite the last.
        savedFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), String.valueOf(System.currentTimeMillis() + ".jpg"));
        if (!savedFile.exists()) {
            try {
                // A failure here is only logged; the write below then fails on its own and is
                // logged too.
                savedFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(savedFile));
            // JPEG at quality 60 for the stored copy, while the save button sends a PNG of the
            // same bitmap.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Set even if writing the file failed, since the save button uses the in-memory bitmap and
        // not this file.
        coverNotUploaded = false;
    }

    /**
     * True only when external storage is mounted with read and write access; read-only media
     * counts as absent.
     */
    public static boolean hasSdcard() {
        String state = Environment.getExternalStorageState();
        return state.equals(Environment.MEDIA_MOUNTED);
    }
}
