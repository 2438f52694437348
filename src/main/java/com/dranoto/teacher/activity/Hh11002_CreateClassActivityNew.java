/*
 * Drives a screen where a teacher fills in a new class: cover image, name, start time, recording
 * option, optional column, paid or free, and public or private. At creation it loads the recording
 * options and the column list from the server and attaches pickers to them. The cover comes from
 * the camera or the album, is cropped to 480x480 and kept in coverBitmap. Save and "live now" both
 * validate the form, write the cover as JPEG, ask for confirmation and post to
 * CREATE_CLASS_0724_URL; each then re-uploads the cover at full quality through uploadClassCover.
 * "Live now" also fetches the newest class and opens PublishForTeaActivity with its fields.
 */
package com.dranoto.teacher.activity;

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
import com.loopj.android.http.RequestParams;
import com.dranoto.ActionSheet.AndroidActionSheetFragment;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.R;
import com.dranoto.customviews.SFProgrssDialog;
import com.dranoto.intf.OnCustomClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.living.PublishForTeaActivity;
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
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;

/**
 * 创建课堂
 */
public class Hh11002_CreateClassActivityNew extends AppCompatActivity implements SwitchButton.OnCheckedChangeListener {
    /**
     * Both are set to a quarter of the screen width in onCreate and size the cover preview as a
     * square; the click handler that places the photo popup declares its own local height, which
     * hides this field there.
     */
    private int height;
    private int width;
    /**
     * Set to "1" while the pay switch is on and "0" otherwise; it is sent as is_pay and decides
     * whether the typed price or "0" goes out as money.
     */
    private String payFlag = "0";
    /**
     * Holds the price text at the moment the pay switch turns on and "0" when it turns off; the
     * create requests read moneyEdit directly rather than this field.
     */
    private String moneyValue = "0";
    private static final int REQUEST_CODE_BASE = 1001;
    /**
     * These three request codes are told apart in onActivityResult: album pick and camera capture
     * both lead into a crop, and the crop result becomes the cover.
     */
    private static final int REQUEST_PICK_IMAGE = 160;
    private static final int REQUEST_TAKE_PHOTO = 161;
    private static final int REQUEST_CROP_IMAGE = 162;
    /**
     * Permission request codes matched in onRequestPermissionsResult; the camera one covers CAMERA
     * and READ_EXTERNAL_STORAGE together.
     */
    private static final int PERMISSION_CAMERA_REQUEST = 3;
    private static final int PERMISSION_STORAGE_REQUEST = 4;
    /**
     * Crop output size in pixels, passed with a 1:1 aspect ratio, so the cover is always square.
     */
    private static final int CROP_WIDTH = 480;
    private static final int CROP_HEIGHT = 480;
    /**
     * Request code for the start-time picker; its answer is written into startTimeText.
     */
    private static final int REQUEST_CLASS_START_TIME = 6;
    /**
     * The cropped cover; it is assigned only in the crop branch of onActivityResult and is
     * compressed to disk by both submit paths and by uploadClassCover.
     */
    private Bitmap coverBitmap;
    private Button liveNowButton;
    private Button changeImageButton;
    private LinearLayout recordLayout;
    private LinearLayout columnLayout;
    private TextView recordText;
    private TextView columnText;
    private ImageView coverImage;
    private ImageView backButton;
    private ImageView saveButton;
    private EditText classNameEdit;
    private TextView startTimeText;
    private LinearLayout startTimeLayout;
    FrameLayout photoFrame;
    private LinearLayout moneyLayout;
    private EditText moneyEdit;
    SwitchButton paySwitch;
    SwitchButton publicSwitch;
    private String columnId;
    public SFProgrssDialog progressDialog;
    /**
     * Stays true until setCover runs; both submit buttons refuse to continue while it is true,
     * which keeps coverBitmap from being read before a crop has succeeded.
     */
    private Boolean coverMissing = true;
    /**
     * "1" is the default while the public switch is off; the switch listener sets "0" when it is
     * turned on. The value is sent as privacy.
     */
    private String privacy = "1";
    /**
     * The server id of the chosen recording option; stays null until the user picks one from the
     * action sheet.
     */
    private String recordType;
    private PopupWindow photoPopup;
    /**
     * Points at photoFile, as a file URI or, on Android N and later, a FileProvider URI; the
     * camera branch of onActivityResult hands it to the cropper.
     */
    private Uri cameraUri;
    private Uri cropUri;
    /**
     * Fixed paths at the root of external storage, so each capture and each crop overwrites the
     * previous photo.jpg and crop_photo.jpg.
     */
    private File photoFile = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
    private File cropFile = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");
    /**
     * The quality-60 JPEG written just before a create request; its name is the current time in
     * milliseconds plus ".jpg".
     */
    private File coverFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().getExtras();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hh11002_activity_create_class_new);
        ViewUtils.inject(this);
        startTimeLayout = (LinearLayout) findViewById(R.id.linear_class_start_time);
        startTimeText = (TextView) findViewById(R.id.class_start_time);
        classNameEdit = (EditText) findViewById(R.id.class_name);
        liveNowButton = (Button) findViewById(R.id.living_class_now);

        // Passes the text currently shown so the picker can start from it; the chosen value comes
        // back under REQUEST_CLASS_START_TIME.
        startTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Hh11002_CreateClassActivityNew.this, Hh11005_ClassStartTimeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("class_start_time", startTimeText.getText().toString());
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_CLASS_START_TIME);
            }
        });

        columnLayout = (LinearLayout) findViewById(R.id.linear_change_zl_living);
        columnText = (TextView) findViewById(R.id.text_zl_living);
        paySwitch = (SwitchButton) findViewById(R.id.switchButton);
        publicSwitch = (SwitchButton) findViewById(R.id.switchButton_public);
        photoFrame = (FrameLayout) findViewById(R.id.local_living_framelayout);
        moneyEdit = (EditText) findViewById(R.id.text_money);
        moneyLayout = (LinearLayout) findViewById(R.id.linear_money);
        changeImageButton = (Button) findViewById(R.id.linear_change_img_living);
        recordLayout = (LinearLayout) findViewById(R.id.linear_is_record_living);
        recordText = (TextView) findViewById(R.id.text_is_record_living);
        paySwitch.setOnCheckedChangeListener(this);
        publicSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Reads the switch's own state rather than the isChecked argument; checked means
                // public, which is sent as privacy "0".
                if (view.isChecked()) {
                    privacy = "0";
                } else {
                    privacy = "1";
                }
            }
        });

        // The token comes from the "user" preferences with "" as the default, and the same JSON
        // object is sent to both list requests below.
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);
        // The click listener for the recording row is attached only inside the success callback,
        // so before the response arrives, or after a failure, tapping the row does nothing.
        Api.getChannelChooseCr(this, jsonObject, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject data) {
                JSONArray jsonArray = data.getJSONArray("data");
                // Two parallel arrays of equal length: index i in recordNames is the label of the
                // option whose id is recordIds[i], so the position the action sheet returns
                // indexes both.
                final String[] recordNames = new String[jsonArray.size()];
                final String[] recordIds = new String[jsonArray.size()];
                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject recordsdata = jsonArray.getJSONObject(i);
                    String record = recordsdata.getString("record");//获取所有的 录制
                    String id = recordsdata.getString("id");//获取所有的 录制的ID
                    recordNames[i] = record;
                    recordIds[i] = id;
                }
                Log.e("living_typeliving_type", Arrays.toString(recordNames));
                recordLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AndroidActionSheetFragment.build(getSupportFragmentManager())
                                .setChoice(AndroidActionSheetFragment.Builder.CHOICE.ITEM)
                                .setTitle("是否录制")
                                .setTag(("Hh21013_Living_Before_Activity"))
                                .setItems(recordNames)
                                .setOnItemClickListener(new AndroidActionSheetFragment.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(int position) {
                                        Log.e("position", String.valueOf(position));
                                        recordText.setText(recordNames[position]);
                                        recordType = recordIds[position];
                                        // Only id "6" reveals the column row; any other choice
                                        // hides it but leaves columnId and columnText as they
                                        // were.
                                        if ("6".equals(recordType)) {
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
            public void requestFailure(int code, String msg) {
                // 504 is handled as an expired session by opening the relogin screen and closing
                // this one; other failure codes are ignored.
                if (504 == code) {
                    Intent intent = new Intent(Hh11002_CreateClassActivityNew.this, Hh000_ReloginActivity.class);
                    startActivity(intent);
                    finish();
                }
            }

        });
        //专栏
        Api.getColumnList(this, jsonObject, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject data) {
                JSONArray jsonArray = data.getJSONArray("data");
                final String[] columnTitles = new String[jsonArray.size()];
                final String[] columnIds = new String[jsonArray.size()];
                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject columndata = jsonArray.getJSONObject(i);
                    String title = columndata.getString("title");//获取所有的 专栏标题
                    String id = columndata.getString("id");//获取所有的 专栏的ID
                    columnTitles[i] = title;
                    columnIds[i] = id;
                }
                columnLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AndroidActionSheetFragment.build(getSupportFragmentManager())
                                .setChoice(AndroidActionSheetFragment.Builder.CHOICE.ITEM)
                                .setTitle("选择专栏")
                                .setTag(("Hh21013_Living_Before_Activity"))
                                .setItems(columnTitles)
                                .setOnItemClickListener(new AndroidActionSheetFragment.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(int position) {
                                        Log.e("position", String.valueOf(position));
                                        // columnId is sent only when the recording label equals
                                        // "录制到视频专栏"; picking a different recording option later
                                        // does not clear it.
                                        columnId = columnIds[position];
                                        columnText.setText(columnTitles[position]);
                                    }
                                })
                                .show();
                    }
                });
            }

            @Override
            public void requestFailure(int code, String msg) {
                if (504 == code) {
                    Intent intent = new Intent(Hh11002_CreateClassActivityNew.this, Hh000_ReloginActivity.class);
                    startActivity(intent);
                    finish();
                }
            }

        });

        changeImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The y size of the navigation bar is used as the bottom offset, which places the
                // popup above it.
                int height = Utile.getNavigationBarSize(Hh11002_CreateClassActivityNew.this).y;
                View contentView = LayoutInflater.from(Hh11002_CreateClassActivityNew.this).inflate(R.layout.alert_dialog_video, null);
                photoPopup = new PopupWindow(contentView,
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // 0x50000000 is black with alpha 0x50, a translucent backdrop behind the two
                // choices.
                photoPopup.setBackgroundDrawable(new ColorDrawable(0x50000000));
                photoPopup.setFocusable(true);
                photoPopup.showAtLocation(photoFrame, Gravity.BOTTOM, 0, height);

                TextView recording = (TextView) contentView.findViewById(R.id.recording);
                TextView local = (TextView) contentView.findViewById(R.id.local);
                // The video dialog layout is reused, with its two labels replaced by "拍照" (take
                // photo) and "打开相册" (open album).
                recording.setText("拍照");
                local.setText("打开相册");

                recording.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each choice starts its flow and then dismisses the popup; any permission
                        // prompt continues in onRequestPermissionsResult.
                        takePhoto();
                        photoPopup.dismiss();
                    }
                });
                local.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openAlbum();
                        photoPopup.dismiss();
                    }
                });
            }
        });
        coverImage = (ImageView) findViewById(R.id.local_img_living);
        backButton = (ImageView) findViewById(R.id.image_back);
        // For example, a 1080-pixel-wide screen gives 1080 * 1 / 4 = 270, a 270x270 preview.
        width = DensityUtils.screenWidth(this) * 1 / 4;
        height = DensityUtils.screenWidth(this) * 1 / 4;
        FrameLayout.LayoutParams imageParamets = new FrameLayout.LayoutParams(width, height);
        coverImage.setLayoutParams(imageParamets);
        saveButton = (ImageView) findViewById(R.id.conservation);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save checks the recording choice and the column first, then, after computing the
                // end time, the cover, the name and the start time. Each failure shows a toast and
                // stops there.
                if ("".equals(recordText.getText().toString())) {
                    Toast.makeText(Hh11002_CreateClassActivityNew.this, "请选择是否录制", Toast.LENGTH_SHORT).show();
                } else if ("录制到视频专栏".equals(recordText.getText().toString()) && ("".equals(columnText.getText().toString()))) {
                    Toast.makeText(Hh11002_CreateClassActivityNew.this, "请选择专栏", Toast.LENGTH_SHORT).show();
                } else {
                    SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                    // The end time is now plus one hour, formatted as "yyyy-MM-dd HH:mm", and does
                    // not depend on the chosen start time; at 14:05 it ends in "15:05", and at
                    // 23:30 it rolls over to 00:30 of the next day.
                    long currentTimeMillis = System.currentTimeMillis() + 60 * 60 * 1000L;
                    final String endTime = sDateFormat.format(new java.util.Date(currentTimeMillis));
                    if (coverMissing) {
                        Toast.makeText(Hh11002_CreateClassActivityNew.this, "请上传封面", Toast.LENGTH_SHORT).show();
                    } else if ("".equals(classNameEdit.getText().toString())) {
                        Toast.makeText(Hh11002_CreateClassActivityNew.this, "请填写课堂名称", Toast.LENGTH_SHORT).show();
                    } else if ("".equals(startTimeText.getText().toString())) {
                        Toast.makeText(Hh11002_CreateClassActivityNew.this, "请选择开课时间", Toast.LENGTH_SHORT).show();
                    } else {
                        // A new millisecond-named file is created for every attempt; a failure of
                        // createNewFile is only logged, because FileOutputStream below creates the
                        // file on its own or throws.
                        coverFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), String.valueOf(System.currentTimeMillis() + ".jpg"));
                        if (!coverFile.exists()) {
                            try {
                                coverFile.createNewFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        BufferedOutputStream bos = null;
                        try {
                            bos = new BufferedOutputStream(new FileOutputStream(coverFile));
                            // Quality 60 is the copy sent with the create request;
                            // uploadClassCover later sends a separate quality-100 copy. If writing
                            // fails, a toast is shown and the method returns before the
                            // confirmation dialog.
                            coverBitmap.compress(Bitmap.CompressFormat.JPEG, 60, bos);
                            bos.flush();
                            bos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(Hh11002_CreateClassActivityNew.this, "图片保存失败", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        //确定提交
                        DialogEnsureUtiles.showConfirm(Hh11002_CreateClassActivityNew.this, "确定提交吗？", new OnCustomClickListener() {
                            @Override
                            public void onClick(String id) {
                                //提交到服务器
                                SFProgrssDialog progressDialog = SFProgrssDialog.show(Hh11002_CreateClassActivityNew.this, "请稍后...");
                                String token = (String) SharePrefsUtils.get(Hh11002_CreateClassActivityNew.this, "user", "token", "");
                                RequestParams params = new RequestParams();
                                params.put("token", token);
                                params.put("privacy", privacy);
                                // is_record is sent on both branches; the only difference is that
                                // column_id is added when recording to a column.
                                if ("录制到视频专栏".equals(recordText.getText().toString())) {
                                    params.put("is_record", recordType);
                                    params.put("column_id", columnId);
                                } else {
                                    params.put("is_record", recordType);
                                }
                                params.put("is_pay", payFlag);
                                // The typed price goes out only when paid is on; it is not
                                // checked, so an empty box sends an empty money value.
                                if ("1".equals(payFlag)) {
                                    params.put("money", moneyEdit.getText().toString());
                                } else {
                                    params.put("money", "0");
                                }
                                params.put("title", classNameEdit.getText().toString());
                                params.put("btime", startTimeText.getText().toString());
                                params.put("etime", endTime);
                                try {
                                    // If the file cannot be opened, the exception is only logged
                                    // and the request is sent without the avatar part.
                                    params.put("avatar", coverFile);
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                }
                                Api.excuteUpload(Api.CREATE_CLASS_0724_URL, Hh11002_CreateClassActivityNew.this, params, progressDialog, new OnRequestDataListener() {
                                    @Override
                                    public void requestSuccess(int code, JSONObject data) {
                                        Toast.makeText(Hh11002_CreateClassActivityNew.this, "成功", Toast.LENGTH_SHORT).show();
                                        // The response must carry new_data.id; that id is the only
                                        // thing the follow-up cover upload needs.
                                        JSONObject jsonObject = data.getJSONObject("new_data");
                                        String classId = jsonObject.getString("id");
                                        // finish() only schedules the close, so uploadClassCover
                                        // still runs afterwards with the coverBitmap this instance
                                        // holds.
                                        finish();
                                        uploadClassCover(classId);
                                    }

                                    @Override
                                    public void requestFailure(int code, String msg) {
                                        // The server's message is shown for every failure, and 504
                                        // also sends the user to relogin.
                                        Toast.makeText(Hh11002_CreateClassActivityNew.this, msg, Toast.LENGTH_SHORT).show();
                                        if (504 == code) {
                                            Intent intent = new Intent(Hh11002_CreateClassActivityNew.this, Hh000_ReloginActivity.class);
                                            startActivity(intent);
                                            finish();
                                        }
                                    }
                                });
                            }
                        });
                    }
                }
            }
        });

        // "Live now" runs the same checks as save, except that the cover is checked first, and it
        // uses the same one-hour end time.
        liveNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                long currentTimeMillis = System.currentTimeMillis() + 60 * 60 * 1000L;
                final String endTime = sDateFormat.format(new java.util.Date(currentTimeMillis));
                if (coverMissing) {
                    Toast.makeText(Hh11002_CreateClassActivityNew.this, "请上传封面", Toast.LENGTH_SHORT).show();
                } else if ("".equals(recordText.getText().toString())) {
                    Toast.makeText(Hh11002_CreateClassActivityNew.this, "请选择是否录制", Toast.LENGTH_SHORT).show();
                } else if ("录制到视频专栏".equals(recordText.getText().toString()) && ("".equals(columnText.getText().toString()))) {
                    Toast.makeText(Hh11002_CreateClassActivityNew.this, "请选择专栏", Toast.LENGTH_SHORT).show();
                } else if ("".equals(classNameEdit.getText().toString())) {
                    Toast.makeText(Hh11002_CreateClassActivityNew.this, "请填写课堂名称", Toast.LENGTH_SHORT).show();
                } else if ("".equals(startTimeText.getText().toString())) {
                    Toast.makeText(Hh11002_CreateClassActivityNew.this, "请选择开课时间", Toast.LENGTH_SHORT).show();
                } else {
                    // As in save, the quality-60 cover is written to a new millisecond-named file
                    // before the confirmation dialog.
                    coverFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), String.valueOf(System.currentTimeMillis() + ".jpg"));
                    if (!coverFile.exists()) {
                        try {
                            coverFile.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    BufferedOutputStream bos = null;
                    try {
                        bos = new BufferedOutputStream(new FileOutputStream(coverFile));
                        coverBitmap.compress(Bitmap.CompressFormat.JPEG, 60, bos);
                        bos.flush();
                        bos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(Hh11002_CreateClassActivityNew.this, "图片保存失败", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    //确认立即开课
                    DialogEnsureUtiles.showConfirm(Hh11002_CreateClassActivityNew.this, "立即开课吗？", new OnCustomClickListener() {
                        @Override
                        public void onClick(String id) {
                            //提交到服务器
                            SFProgrssDialog progressDialog = SFProgrssDialog.show(Hh11002_CreateClassActivityNew.this, "请稍后...");
                            // Declared final because it is read again inside the nested
                            // getNewClass request.
                            final String token = (String) SharePrefsUtils.get(Hh11002_CreateClassActivityNew.this, "user", "token", "");
                            RequestParams params = new RequestParams();
                            params.put("token", token);
                            params.put("privacy", privacy);
                            if ("录制到视频专栏".equals(recordText.getText().toString())) {
                                params.put("is_record", recordType);
                                params.put("column_id", columnId);
                            } else {
                                params.put("is_record", recordType);
                            }
                            params.put("is_pay", payFlag);
                            if ("1".equals(payFlag)) {
                                params.put("money", moneyEdit.getText().toString());
                            } else {
                                params.put("money", "0");
                            }
                            params.put("title", classNameEdit.getText().toString());
                            params.put("btime", startTimeText.getText().toString());
                            params.put("etime", endTime);
                            try {
                                params.put("avatar", coverFile);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                            Api.excuteUpload(Api.CREATE_CLASS_0724_URL, Hh11002_CreateClassActivityNew.this, params, progressDialog, new OnRequestDataListener() {
                                @Override
                                public void requestSuccess(int code, JSONObject data) {
                                    // classId from the create response is kept only for the cover
                                    // upload; the crid handed to the live screen comes from the
                                    // getNewClass response.
                                    JSONObject jsonObject = data.getJSONObject("new_data");
                                    final String classId = jsonObject.getString("id");
                                    Intent intent = new Intent(Hh11002_CreateClassActivityNew.this, PublishForTeaActivity.class);
                                    final Bundle liveBundle = new Bundle();
                                    liveBundle.putString("title", classNameEdit.getText().toString());
                                    JSONObject jsonObject1 = new JSONObject();
                                    jsonObject1.put("token", token);
                                    // A second request fetches the class list and takes element 0
                                    // of its data array as the class just created; an empty array
                                    // would fail at getJSONObject(0).
                                    Api.getNewClass(Hh11002_CreateClassActivityNew.this, jsonObject1, new OnRequestDataListener() {
                                        @Override
                                        public void requestSuccess(int code, JSONObject data) {
                                            JSONObject jsData = data.getJSONArray("data").getJSONObject(0);
                                            String avatarId = jsData.getString("avatar");
                                            String our_columnId = jsData.getString("column_id");
                                            String ourIs_pay = jsData.getString("is_pay");
                                            String ourPrice = jsData.getString("price");
                                            String ourRecord = jsData.getString("is_record");
                                            String crid = jsData.getString("id");
                                            String is_private = jsData.getString("privacy");
                                            Log.e("is_private_new----", is_private);
                                            liveBundle.putString("crid", crid);
                                            liveBundle.putString("is_private",is_private);
                                            // When not recording to a column, column_id is filled
                                            // with the literal string "column_id" instead of the
                                            // server value.
                                            if ("录制到视频专栏".equals(recordText.getText().toString())) {
                                                liveBundle.putString("is_record", ourRecord);
                                                liveBundle.putString("column_id", our_columnId);
                                            } else {
                                                liveBundle.putString("is_record", ourRecord);
                                                liveBundle.putString("column_id", "column_id");
                                            }

                                            liveBundle.putString("is_pay", ourIs_pay);
                                            liveBundle.putString("price", ourPrice);
                                            liveBundle.putString("avatar",avatarId);
                                            // The live screen receives title, crid, is_private,
                                            // is_record, column_id, is_pay, price and avatar, all
                                            // except title taken from the fetched class.
                                            intent.putExtras(liveBundle);
                                            startActivity(intent);
                                            finish();
                                            // As in save, finish() comes first and the
                                            // full-quality cover upload is started afterwards.
                                            uploadClassCover(classId);
                                        }
                                    @Override
                                    public void requestFailure(int code, String msg) {
                                        // If the newest-class lookup fails with any code other
                                        // than 504, nothing happens and the screen stays open.
                                        if (504 == code) {
                                            Intent intent = new Intent(Hh11002_CreateClassActivityNew.this, Hh000_ReloginActivity.class);
                                            startActivity(intent);
                                            finish();
                                        }
                                    }
                                });
                            }
                        @Override
                        public void requestFailure ( int code, String msg){
                            // A failed create shows the server's message; on 504 the user is also
                            // sent to relogin.
                            Toast.makeText(Hh11002_CreateClassActivityNew.this, msg, Toast.LENGTH_SHORT).show();
                            if (504 == code) {
                                Intent intent = new Intent(Hh11002_CreateClassActivityNew.this, Hh000_ReloginActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }
                    });
                        }
                    });
                }
        }
    });

}

    //上传封面图片
    private void uploadClassCover(String crid) {
        // This millisecond name differs from the one used at submit, so the quality-60 file is
        // kept and a second file is written.
        File coverFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), String.valueOf(System.currentTimeMillis() + ".jpg"));
        if (!coverFile.exists()) {
            try {
                coverFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(coverFile));
            // The cover is re-encoded at quality 100 and sent as img_high with the class id as id;
            // if writing fails, a toast is shown and no upload happens.
            coverBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(Hh11002_CreateClassActivityNew.this, "图片保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        RequestParams params = new RequestParams();
        params.put("id", crid);
        try {
            params.put("img_high", coverFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // No progress dialog is passed, and success is ignored; only failures show a toast, plus
        // relogin on 504.
        Api.excuteUpload(Api.UPLOAD_CLASS_CLEAR_PIC_URL, this, params, null, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject data) {
            }

            @Override
            public void requestFailure(int code, String msg) {
                Toast.makeText(Hh11002_CreateClassActivityNew.this, msg, Toast.LENGTH_SHORT).show();
                if (504 == code) {
                    Intent intent = new Intent(Hh11002_CreateClassActivityNew.this, Hh000_ReloginActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void onCheckedChanged (SwitchButton view,boolean isChecked){
        // Bound to the pay switch: turning it on shows the price row, and turning it off hides it
        // and resets both payFlag and moneyValue to "0".
        if (view.isChecked()) {
            payFlag = "1";
            moneyLayout.setVisibility(View.VISIBLE);
            moneyValue = moneyEdit.getText().toString();
        } else {
            payFlag = "0";
            moneyValue = "0";
            moneyLayout.setVisibility(View.GONE);
        }
    }


        /**
         * Both the camera and storage read permissions are needed; if either is missing, both are
         * requested under PERMISSION_CAMERA_REQUEST and the capture resumes in
         * onRequestPermissionsResult.
         */
        private void takePhoto () {
            int checkCameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            int checkstoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (checkCameraPermission != PackageManager.PERMISSION_GRANTED
                    || checkstoragePermission != PackageManager.PERMISSION_GRANTED) {
                // The rationale check is true only after the camera permission was denied before,
                // so the toast appears just on a repeat attempt.
                if (ActivityCompat.shouldShowRequestPermissionRationale(Hh11002_CreateClassActivityNew.this, Manifest.permission.CAMERA)) {
                    Toast.makeText(Hh11002_CreateClassActivityNew.this, "您已经拒绝过一次", Toast.LENGTH_SHORT).show();
                }
                ActivityCompat.requestPermissions(Hh11002_CreateClassActivityNew.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_CAMERA_REQUEST);
            } else {
                if (hasSdcard()) {
                    cameraUri = Uri.fromFile(photoFile);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        cameraUri = FileProvider.getUriForFile(this, "com.dranoto.fileprovider", photoFile);
                    }
                    PhotoUtils.takePicture(this, cameraUri, REQUEST_TAKE_PHOTO);
                } else {
                    Toast.makeText(Hh11002_CreateClassActivityNew.this, "设备没有SD卡", Toast.LENGTH_SHORT).show();
                }
            }
        }


        @Override
        public void onRequestPermissionsResult ( int requestCode, @NonNull String[] permissions,@NonNull int[] grantResults){
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // Only grantResults[0] is checked; for the camera request that entry is CAMERA, since
            // it comes first in the requested array.
            switch (requestCode) {
                case PERMISSION_CAMERA_REQUEST:
                    // On a grant, this repeats the capture steps of takePhoto so the user does not
                    // have to tap again.
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        if (hasSdcard()) {
                            cameraUri = Uri.fromFile(photoFile);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                cameraUri = FileProvider.getUriForFile(this, "com.dranoto.fileprovider", photoFile);
                            }
                            PhotoUtils.takePicture(this, cameraUri, REQUEST_TAKE_PHOTO);
                        } else {
                            Toast.makeText(Hh11002_CreateClassActivityNew.this, "设备没有SD卡", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(Hh11002_CreateClassActivityNew.this, "请允许打开相机！！", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case PERMISSION_STORAGE_REQUEST:
                    // A storage grant opens the album picker directly; a denial only shows a
                    // toast.
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        PhotoUtils.openPic(this, REQUEST_PICK_IMAGE);
                    } else {
                        Toast.makeText(Hh11002_CreateClassActivityNew.this, "请允许打操作SDCard！！", Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:

            }
        }

        @Override
        protected void onActivityResult ( int requestCode, int resultCode, Intent data){
            super.onActivityResult(requestCode, resultCode, data);
            // Results other than RESULT_OK, such as a cancelled pick or crop, are ignored, so the
            // previous cover and start time stay.
            if (resultCode == RESULT_OK) {
                switch (requestCode) {
                    case REQUEST_PICK_IMAGE:
                        if (hasSdcard()) {
                            cropUri = Uri.fromFile(cropFile);
                            // The picked content URI is turned into a file path by
                            // PhotoUtils.getPath; on N and later that path is wrapped again as a
                            // FileProvider URI for the cropper.
                            Uri newUri = Uri.parse(PhotoUtils.getPath(Hh11002_CreateClassActivityNew.this, data.getData()));
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                newUri = FileProvider.getUriForFile(this, "com.dranoto.fileprovider", new File(newUri.getPath()));
                            }
                            // The crop is 1:1 with 480x480 output, written to cropFile through
                            // cropUri; its result arrives as REQUEST_CROP_IMAGE.
                            PhotoUtils.cropImageUri(this, newUri, cropUri, 1, 1, CROP_WIDTH, CROP_HEIGHT, REQUEST_CROP_IMAGE);
                        } else {
                            Toast.makeText(Hh11002_CreateClassActivityNew.this, "设备没有SD卡！", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case REQUEST_TAKE_PHOTO:
                        cropUri = Uri.fromFile(cropFile);
                        // cameraUri already points at photoFile from takePhoto or the permission
                        // callback, so the capture goes straight into the crop.
                        PhotoUtils.cropImageUri(this, cameraUri, cropUri, 1, 1, CROP_WIDTH, CROP_HEIGHT, REQUEST_CROP_IMAGE);
                        break;
                    case REQUEST_CROP_IMAGE:
                        // The bitmap is read back from cropUri; a null result leaves coverMissing
                        // unchanged, so submit still asks for a cover.
                        coverBitmap = PhotoUtils.getBitmapFromUri(cropUri, this);
                        if (coverBitmap != null) {
                            setCover(coverBitmap);
                        }
                        break;
                    case REQUEST_CLASS_START_TIME:
                        // The picker returns its value under "class_start_time", the same key used
                        // to send the current value.
                        if (data != null) {
                            String startTime = data.getStringExtra("class_start_time");
                            startTimeText.setText(startTime);
                        }
                        break;
                }
            }
        }

        private void openAlbum () {
            // Without storage permission a request is made, and the album opens from the
            // PERMISSION_STORAGE_REQUEST branch once it is granted.
            int checkstoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (checkstoragePermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(Hh11002_CreateClassActivityNew.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_STORAGE_REQUEST);
            } else {
                PhotoUtils.openPic(this, REQUEST_PICK_IMAGE);
            }
        }

        /**
         * Clearing coverMissing here is what unlocks both submit buttons, and nothing sets it back
         * to true.
         */
        private void setCover (Bitmap bitmap){
            coverImage.setImageBitmap(bitmap);
            coverMissing = false;
        }

        /**
         * Returns true only for MEDIA_MOUNTED; a read-only mount or no storage returns false,
         * which leads to the "no SD card" toasts.
         */
        public static boolean hasSdcard () {
            String status = Environment.getExternalStorageState();
            return status.equals(Environment.MEDIA_MOUNTED);
        }

    }
