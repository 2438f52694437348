/*
 * Runs the screen for publishing a ship schedule entry: ship details, contact fields, up to nine
 * photos, and two dates picked on separate screens. onCreate binds the views, loads the user's
 * avatar and nickname, and wires the date rows, the photo grid and the submit button.
 * onActivityResult writes returned dates into their text views and refills selectedPaths from the
 * picker or preview screen. On confirm, each photo is downsampled, rotated by its EXIF
 * orientation, saved as a quality-60 JPEG and uploaded with the form fields. When that succeeds,
 * the returned id goes out in a second upload with the same photos saved at quality 100.
 */
package com.dranoto.square.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.loopj.android.http.RequestParams;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.R;
import com.dranoto.customviews.SFProgrssDialog;
import com.dranoto.intf.OnCustomClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.login.LoginActivity;
import com.dranoto.photopicker.ImageCaptureManager;
import com.dranoto.photopicker.SelectModel;
import com.dranoto.photopicker.intent.PhotoPickerIntent;
import com.dranoto.photopicker.intent.PhotoPreviewIntent;
import com.dranoto.utils.Api;
import com.dranoto.utils.BitmapUtil;
import com.dranoto.utils.DialogEnsureUtiles;
import com.dranoto.utils.GlideCircleTransform;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;

public class Hh31024_ShipMyCollectionAdd extends AppCompatActivity {

    /**
     * Photo limit passed to the picker; the adapter also hides the add cell once the list holds
     * this many paths.
     */
    private static final int MAX_PHOTO_COUNT = 9;//照片最大数目
    /**
     * Picker and preview request codes, told apart in onActivityResult together with the two date
     * codes below, so all four values must stay distinct.
     */
    private static final int REQUEST_SELECT_PHOTO = 10;//选择照片请求码
    private static final int REQUEST_PREVIEW_PHOTO = 20;//预览照片请求码
    /**
     * Request code whose result carries the chosen ship build date under the extra tongyong_text,
     * which is written into createTimeText.
     */
    public static final int REQUEST_CREATE_TIME = 2;//船生产日期请求码
    /**
     * Request code whose result carries the unloading time under tongyong_text, which is written
     * into unloadedTimeText.
     */
    public static final int REQUEST_UNLOADED_TIME = 6;//准备卸港时间请求码
    //发布船期
    private TextView shipNameLabel;
    private TextView flagLabel;
    private TextView createTimeLabel;
    private TextView typeLabel;
    private TextView loadLabel;
    private TextView portLabel;
    private TextView unloadedTimeLabel;
    private TextView loadedTimeLabel;
    private TextView companyLabel;
    private TextView contactLabel;
    private TextView telephoneLabel;
    //我的库存
    private EditText emailEdit;//邮箱账号
    private EditText telNumEdit;//电话号码
    private EditText qqNumberEdit;//QQ号码
    private EditText skypeEdit;//skype账号
    private EditText telephoneEdit;//固定电话
    private EditText contactEdit;//联系人
    private EditText companyEdit;//公司名称
    private LinearLayout telephoneLayout;//固定电话layout
    private LinearLayout contactLayout;//联系人layout
    private LinearLayout companyLayout;//公司名称layout
    private LinearLayout portLayout;//收货港口Layout
    private LinearLayout routeLayout;//航线Layout
    private EditText shipNameEdit;//船舶名字
    private EditText flagEdit;//船旗国
    private TextView createTimeText;//船生产日期
    private LinearLayout createTimeLayout;//船生产日期Layout
    private EditText typeEdit;//船型
    private EditText loadTonEdit;//载重吨
    private LinearLayout loadTonLayout;//载重吨Layout
    private EditText unloadedPortEdit;//是否卸港
    private LinearLayout unloadedPortLayout;//是否卸港Layout
    private TextView unloadedTimeText;//准备卸港时间
    private LinearLayout unloadedTimeLayout;//准备卸港时间Layout
    private EditText routeEdit;//航线
    private LinearLayout emailLayout;//电子邮箱layout
    private LinearLayout flagLayout;//船旗国Layout
    private ImageCaptureManager captureManager; // 相机拍照处理类
    private GridView gridView;//九宫图
    private GridAdapter gridAdapter;//九宫图适配器
    private int columnWidth;//图片宽度
    private ImageView confirmButton;//提交按钮变量
    private ImageView avatarView; // 用户头像
    private TextView nicknameText; // 发布者账号名
    /**
     * Paths of the chosen photos, in display and upload order. GridAdapter holds this same
     * instance, so it is changed in place rather than reassigned.
     */
    private ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * JPEG written for the current photo in the quality-60 pass; overwritten for each photo after
     * the previous file has been attached to the request.
     */
    private File tempFile;
    private String imageUrl;
    //back
    private ImageView backButton;
    //标题变量
    private TextView titleText;
    /**
     * Path of the photo being processed in the submit loop; after the loop it holds the last path
     * handled.
     */
    private String url;
    /**
     * Returns a copy of bitmap rotated by rotate degrees, or null for null input. Passing the full
     * width and height keeps the whole image, and for 90 or 270 degrees the sides swap, so a
     * 480x640 bitmap becomes 640x480.
     */
    private Bitmap rotateBitmap(Bitmap bitmap,float rotate){
        if(bitmap ==null)
            return null;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.setRotate(rotate);
        Bitmap bitmap1 = Bitmap.createBitmap(bitmap,0,0,w,h,matrix,false);
        // Bitmap.createBitmap can return the source itself when the matrix changes nothing. The
        // source is recycled only when a new bitmap was made, since recycling a shared instance
        // would also invalidate the returned one.
        if(!bitmap1.equals(bitmap)){
            bitmap.recycle();
        }
        return bitmap1;
    }

    /**
     * 加载用户头像和昵称
     */
    private void loadUserProfile() {
        // Token stored under the user prefs. The empty default means no saved login, which sends
        // the user to LoginActivity without calling the server.
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        if (!StringUtils.isEmpty(token)){
            JSONObject jsonParams = new JSONObject();
            jsonParams.put("token", token);
            Api.getPersonalInfo(this, jsonParams, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int result, JSONObject response) {
                    // Reads avatar and user_nicename from the data object. Glide shows the default
                    // avatar drawable if the image fails to load, and crops the picture to a
                    // circle.
                    JSONObject detail = response.getJSONObject("data");
                    Glide.with(Hh31024_ShipMyCollectionAdd.this)
                            .load(detail.getString("avatar"))
                            .error(R.drawable.icon_avatar_default)
                            .transform(new GlideCircleTransform(Hh31024_ShipMyCollectionAdd.this))
                            .into(avatarView);
                    nicknameText.setText(detail.getString("user_nicename"));
                }

                @Override
                public void requestFailure(int errcode, String msg) {
                    Toast.makeText(Hh31024_ShipMyCollectionAdd.this, msg, Toast.LENGTH_SHORT).show();
                    // Every failure shows the server message; error code 504 also opens the
                    // relogin activity and closes this screen.
                    if (504 == errcode) {
                        // 强制登录
                        Intent intent = new Intent(Hh31024_ShipMyCollectionAdd.this, Hh000_ReloginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            });
        } else {
            // Unlike the 504 path, this screen is not finished here, so it stays in the back stack
            // under the login screen.
            startActivity(new Intent(this, LoginActivity.class));
        }
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen, for example from a date or photo screen, scrolls the form to
        // its top again.
        scrollView.smoothScrollTo(0,0);
    }
    private ScrollView scrollView;
       @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hh31016_activity_my_collection_add);
        nicknameText = (TextView)findViewById(R.id.usernick_name);
        avatarView = (ImageView)findViewById(R.id.head_img);
        scrollView = (ScrollView)findViewById(R.id.scrollView);
        // Starts the form at its top before the views below are wired.
        scrollView.smoothScrollTo(0,0);
		//调用获取用户信息
        loadUserProfile();
       telephoneEdit = (EditText)findViewById(R.id.telphone);
       qqNumberEdit = (EditText)findViewById(R.id.qq_number);
       skypeEdit = (EditText)findViewById(R.id.skype);
       emailEdit = (EditText)findViewById(R.id.email);
       telNumEdit = (EditText)findViewById(R.id.tel_num);
       contactEdit = (EditText)findViewById(R.id.contact);
       companyEdit = (EditText)findViewById(R.id.company_name);
       routeEdit = (EditText)findViewById(R.id.ship_line);
       unloadedTimeText = (TextView)findViewById(R.id.unloaded_time);
       unloadedTimeLabel = (TextView)findViewById(R.id.unloaded_time_text);
       unloadedTimeLayout = (LinearLayout)findViewById(R.id.unloaded_time_linear);
       // Tapping the unloading time row opens its editor prefilled with the current text. The
       // answer comes back in onActivityResult under REQUEST_UNLOADED_TIME.
       unloadedTimeLayout.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               Intent intent = new Intent(Hh31024_ShipMyCollectionAdd.this,Hh31024_UpdateShipUnloadedTimeActivity.class);
               intent.putExtra("tongyong_text",unloadedTimeText.getText().toString());
               startActivityForResult(intent,REQUEST_UNLOADED_TIME);
           }
       });
       unloadedPortEdit = (EditText) findViewById(R.id.unloaded_port);
       loadTonEdit = (EditText) findViewById(R.id.ship_Load_ton);
       typeEdit = (EditText) findViewById(R.id.ship_type);
       flagEdit = (EditText) findViewById(R.id.ship_flag);
       shipNameEdit = (EditText) findViewById(R.id.ship_name);
       createTimeText = (TextView)findViewById(R.id.ship_create_time);
       createTimeLabel = (TextView) findViewById(R.id.ship_create_time_text);
       createTimeLayout = (LinearLayout)findViewById(R.id.ship_create_time_linear);
       // Same flow for the build date: the current text is passed in and the result returns under
       // REQUEST_CREATE_TIME.
       createTimeLayout.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               Intent intent = new Intent(Hh31024_ShipMyCollectionAdd.this,Hh31024_UpdateShipCreateTimeActivity.class);
               intent.putExtra("tongyong_text",createTimeText.getText().toString());
               startActivityForResult(intent,REQUEST_CREATE_TIME);

           }
       });
        gridView = (GridView)findViewById(R.id.gridView);
        confirmButton = (ImageView)findViewById(R.id.conservation);  //提交按钮
        backButton = (ImageView) findViewById(R.id.image_back); //返回按钮
        titleText = (TextView) findViewById(R.id.text_top_title) ; //标题
        titleText.setText("船期"); //设置标题
        // Integer division of width in pixels by density dpi gives the width in whole inches, e.g.
        // 1080 px at 420 dpi gives 2. The column count is raised to at least 3, so that screen
        // shows 3 columns and a 4-inch-wide one shows 4.
        int screenWidth = getResources().getDisplayMetrics().widthPixels/getResources().getDisplayMetrics().densityDpi;
        int gridColumnNum = screenWidth<3?3: screenWidth;
        gridView.setNumColumns(gridColumnNum);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The add cell sits at getMaxPosition()-1, one past the last photo; with 2 photos
                // maxPosition is 3, so position 2 opens the picker. The picker allows several
                // photos and the camera, and gets the current paths so they show as selected. Any
                // other cell opens the preview at that index.
                if (position == gridAdapter.getMaxPosition()-1) {
                    PhotoPickerIntent intent = new PhotoPickerIntent(Hh31024_ShipMyCollectionAdd.this);
                    intent.setSelectModel(SelectModel.MULTI);
                    intent.setShowCarema(true); // 是否显示拍照
                    intent.setMaxTotal(MAX_PHOTO_COUNT); // 最多选择照片数量
                    intent.setSelectedPaths(selectedPaths); // 已选中的照片地址， 用于回显选中状态
                    startActivityForResult(intent, REQUEST_SELECT_PHOTO);
                } else {
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(Hh31024_ShipMyCollectionAdd.this);
                    intent.setCurrentItem(position);
                    intent.setPhotoPaths(selectedPaths);
                    startActivityForResult(intent, REQUEST_PREVIEW_PHOTO);
                }
            }
        });
        // The adapter gets selectedPaths itself, so in-place changes show after
        // notifyDataSetChanged.
        gridAdapter = new GridAdapter(selectedPaths);
        gridView.setAdapter(gridAdapter);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent until the user accepts the dialog; the value it returns is not
                // used.
                DialogEnsureUtiles.showConfirm(Hh31024_ShipMyCollectionAdd.this,"确定提交吗？", new OnCustomClickListener() {
                    @Override
                    public void onClick(String value) {
                        // Progress dialog shown for the first upload; this code dismisses it only
                        // when saving an image fails, otherwise it is handed to Api.excuteUpload.
                        SFProgrssDialog dialog = SFProgrssDialog.show(Hh31024_ShipMyCollectionAdd.this, "请稍后...");
                        String token = (String) SharePrefsUtils.get(Hh31024_ShipMyCollectionAdd.this, "user", "token", "");
                        // Form fields go as plain text parameters. The build date is sent as age,
                        // the landline edit as tel and the phone number edit as tel_num.
                        RequestParams uploadParams = new RequestParams();
                        uploadParams.put("token",token);
                        uploadParams.put("name",shipNameEdit.getText().toString());
                        uploadParams.put("flag",flagEdit.getText().toString());
                        uploadParams.put("age",createTimeText.getText().toString());
                        uploadParams.put("type",typeEdit.getText().toString());
                        uploadParams.put("load",loadTonEdit.getText().toString());
                        uploadParams.put("unload_port",unloadedPortEdit.getText().toString());
                        uploadParams.put("unload_time",unloadedTimeText.getText().toString());
                        uploadParams.put("route",routeEdit.getText().toString());
                        uploadParams.put("company",companyEdit.getText().toString());
                        uploadParams.put("contact",contactEdit.getText().toString());
                        uploadParams.put("tel",telephoneEdit.getText().toString());
                        uploadParams.put("tel_num",telNumEdit.getText().toString());
                        uploadParams.put("qq_number",qqNumberEdit.getText().toString());
                        uploadParams.put("skype",skypeEdit.getText().toString());
                        uploadParams.put("email",emailEdit.getText().toString());
                        // The parameter key uses the index in selectedPaths, so a skipped photo
                        // leaves a gap: if the second of three cannot be decoded, the keys are
                        // img0 and img2.
                        for (int i = 0; i < selectedPaths.size(); i++) {
                            url = selectedPaths.get(i);
                            // Downsampled so the image stays near 480x800 before encoding.
                            Bitmap bitmap = getSmallBitmap(url);
                            // A failed decode, such as a missing or unreadable file, skips this
                            // photo without stopping the submit.
                            if (bitmap == null) {
                                continue;
                            }
                            Log.e("wechat", "压缩后图片的大小" + (bitmap.getByteCount() / 1024) + "KB" + "宽度为" + bitmap.getWidth() + "高度为" + bitmap.getHeight());
                            // The EXIF orientation value is passed to rotateBitmap as a rotation
                            // in degrees; zero takes the branch that encodes the bitmap as
                            // decoded.
                            int orientation = BitmapUtil.getExifOrientation(url);
                            Log.e("jd", String.valueOf(orientation));
                            if (orientation != 0) {
                                Bitmap bitmap1 = rotateBitmap(bitmap,orientation);
                                // Named from the current time in milliseconds, at the root of
                                // external storage.
                                tempFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath(),
                                        String.valueOf(System.currentTimeMillis() + ".jpg"));
                                if (!tempFile.exists()) {
                                    try {
                                        // Only logged on failure. FileOutputStream below opens the
                                        // file anyway, and its failure is what aborts the submit.
                                        tempFile.createNewFile();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                                try {
                                    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(tempFile));
                                    // Quality 60 keeps this first upload small; the full-quality
                                    // copies are sent later.
                                    bitmap1.compress(Bitmap.CompressFormat.JPEG, 60, bos);
                                    bos.flush();
                                    bos.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    dialog.dismiss();
                                    Toast.makeText(Hh31024_ShipMyCollectionAdd.this,"图片保存失败",Toast.LENGTH_SHORT).show();
                                    // A write failure dismisses the progress dialog, shows a toast
                                    // and abandons the submit before any request is sent.
                                    return;
                                }
                                Log.e("wechat", "file.length()=" + tempFile.length() / 1024);
                                try {
                                    // loopj's put(String, File) throws if the file is missing. The
                                    // exception is ignored, so the photo is simply left out.
                                    uploadParams.put("img" + i, tempFile);
                                } catch (Exception e) {

                                }
                            } else {
                                // Same save-and-attach steps as the rotated branch, but for the
                                // unrotated bitmap.
                                tempFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath(),
                                        String.valueOf(System.currentTimeMillis() + ".jpg"));
                                if (!tempFile.exists()) {
                                    try {
                                        tempFile.createNewFile();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                                try {
                                    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(tempFile));
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 60, bos);
                                    bos.flush();
                                    bos.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    dialog.dismiss();
                                    Toast.makeText(Hh31024_ShipMyCollectionAdd.this,"图片保存失败",Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                Log.e("wechat", "file.length()=" + tempFile.length() / 1024);
                                try {
                                    uploadParams.put("img" + i, tempFile);
                                } catch (Exception e) {

                                }
                            }

                        }
                        //网络请求
                        Api.excuteUpload(Api.SHIP_ADD_SHIP_INFO_20180611_URL, Hh31024_ShipMyCollectionAdd.this, uploadParams, dialog, new OnRequestDataListener() {
                            @Override
                            public void requestSuccess(int result, JSONObject response) {

                                // The response must contain new_data.id. That id ties the second,
                                // full-quality upload to the record just created.
                                String id = response.getJSONObject("new_data").getString("id");
                                Toast.makeText(Hh31024_ShipMyCollectionAdd.this,"成功",Toast.LENGTH_SHORT).show();
                                // The screen finishes before the second upload starts, yet the
                                // callbacks below still use this activity for toasts and intents.
                                finish();
                                RequestParams uploadParams1 = new RequestParams();
                                Log.e("发布船期返回的id",id);
                                uploadParams1.put("id",id);
                                // 上传原图质量的图片
                                for (int i = 0; i < selectedPaths.size(); i++) {
                                    String path = selectedPaths.get(i);
                                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                                    // Undecodable files are skipped here too, leaving the same key
                                    // gaps as in the first pass.
                                    if (bitmap == null) {
                                        continue;
                                    }
                                    int orientation = BitmapUtil.getExifOrientation(path);
                                    Log.e("jd", String.valueOf(orientation));
                                    if (orientation != 0) {
                                        Bitmap bitmap1 = rotateBitmap(bitmap,orientation);
                                        File imageFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath(),
                                                String.valueOf(System.currentTimeMillis() + ".jpg"));
                                        if (!imageFile.exists()) {
                                            try {
                                                imageFile.createNewFile();
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        try {
                                            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(imageFile));
                                            bitmap1.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                                            bos.flush();
                                            bos.close();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                            Toast.makeText(Hh31024_ShipMyCollectionAdd.this,"图片保存失败",Toast.LENGTH_SHORT).show();
                                            // A save failure returns from this success callback,
                                            // so the full-quality request is never sent, though
                                            // the record was already created.
                                            return;
                                        }
                                        Log.e("wechat_high", "file.length()=" + imageFile.length() / 1024);
                                        try {
                                            uploadParams1.put("img" + i, imageFile);
                                        } catch (Exception e) {

                                        }
                                    } else {
                                        File imageFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath(),
                                                String.valueOf(System.currentTimeMillis() + ".jpg"));
                                        if (!imageFile.exists()) {
                                            try {
                                                imageFile.createNewFile();
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        try {
                                            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(imageFile));
                                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                                            bos.flush();
                                            bos.close();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                            Toast.makeText(Hh31024_ShipMyCollectionAdd.this,"图片保存失败",Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        Log.e("wechat_high", "file.length()=" + imageFile.length() / 1024);
                                        try {
                                            uploadParams1.put("img" + i, imageFile);
                                        } catch (Exception e) {

                                        }
                                    }

                                }
                                // Sent with no progress dialog. Success needs no action; on
                                // failure the message is shown and code 504 opens relogin without
                                // calling finish.
                                Api.excuteUpload(Api.UPLOAD_CLEAR_SHIP_PIC_URL, Hh31024_ShipMyCollectionAdd.this, uploadParams1, null, new OnRequestDataListener() {
                                    @Override
                                    public void requestSuccess(int result, JSONObject response) {
                                    }

                                    @Override
                                    public void requestFailure(int errcode, String msg) {
                                        Toast.makeText(Hh31024_ShipMyCollectionAdd.this,msg,Toast.LENGTH_SHORT).show();
                                        if (504==errcode){
                                            Intent intent = new Intent(Hh31024_ShipMyCollectionAdd.this,Hh000_ReloginActivity.class);
                                            startActivity(intent);
                                        }
                                    }
                                });

                            }

                            @Override
                            public void requestFailure(int errcode, String msg) {
                                // If the first upload fails with code 504, the screen is replaced
                                // by relogin. Other failures keep the form filled so the user can
                                // submit again.
                                Toast.makeText(Hh31024_ShipMyCollectionAdd.this,msg,Toast.LENGTH_SHORT).show();
                                if (504==errcode){
                                    Intent intent = new Intent(Hh31024_ShipMyCollectionAdd.this,Hh000_ReloginActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        });

                    }
                });
            }
        });
        //返回按钮写法
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back reports RESULT_CANCELED to the caller whatever was entered.
                setResult(RESULT_CANCELED);
                finish();
            }
        }) ;
	   }
                  //按采样率压缩图片
        public static Bitmap getSmallBitmap(String filePath) {
            // The first decode has inJustDecodeBounds set, so it only fills outWidth and outHeight
            // and allocates no pixels. The second decode applies the computed sample size. A
            // 1920x3200 photo gets sample 4 and decodes to 480x800. Returns null when the file
            // cannot be decoded.
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);
            // Calculate inSampleSize
            options.inSampleSize = calculateInSampleSize(options, 480, 800);
            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        return bitmap;
        }
            // 这个函数根据得到的inSampleSize的值决定要取多少像素来解析这个bitmap，我们传入的宽高（480x800）表示将要输出到的ImageView的大小

        public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
            // Takes the smaller of the rounded height and width ratios, so the more constrained
            // side is not shrunk below the request. Images already within 480x800 keep 1. Example:
            // 1000x900 gives width ratio round(2.08)=2 and height ratio round(1.125)=1, so the
            // sample is 1. A ratio can round to 0, which BitmapFactory treats like 1.
            final int height = options.outHeight;
            final int width = options.outWidth;
            int inSampleSize = 1;
            if (height > reqHeight || width > reqWidth) {
                final int heightRatio = Math.round((float) height / (float) reqHeight);
                final int widthRatio = Math.round((float) width / (float) reqWidth);
                inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
            }
            return inSampleSize;
        }
    //各种按钮的点击事件处理
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results change nothing. data is used without a null check, so each OK result
        // must carry its extra.
        if (resultCode == RESULT_OK){
            switch (requestCode){
                case REQUEST_CREATE_TIME:
                    // Both date screens return their text under tongyong_text, the key also used
                    // to prefill them.
                    Bundle bundle = data.getExtras();
                    String createTime = bundle.getString("tongyong_text");
                    createTimeText.setText(createTime);
                    break;
                case REQUEST_UNLOADED_TIME:
                    Bundle bundle1 = data.getExtras();
                    String unloadedTime = bundle1.getString("tongyong_text");
                    unloadedTimeText.setText(unloadedTime);
                    break;
                case REQUEST_SELECT_PHOTO:
                    // The picker returns the whole selection under select_result and the preview
                    // returns its list under preview_result; either one replaces the current list.
                    updateSelectedPaths(data.getStringArrayListExtra("select_result"));
                    break;
                case REQUEST_PREVIEW_PHOTO:
                    updateSelectedPaths(data.getStringArrayListExtra("preview_result"));
                    break;
            }
        }
    }

    /**
     * 更新原来选择照片, 以及gridView显示
     */
    private void updateSelectedPaths(ArrayList<String> newLoadImgs){
        // Clears and refills the existing list instead of assigning a new one, because GridAdapter
        // holds a reference to it. newLoadImgs must not be null, or addAll throws.
        if (selectedPaths == null)
            selectedPaths = new ArrayList<>();
        selectedPaths.clear();

        selectedPaths.addAll(newLoadImgs);
        try {

            // Builds a JSON array of the paths only to log them.
            JSONArray array = new JSONArray(selectedPaths);
            Log.e("--", array.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Triggers getCount, which recomputes maxPosition before the cells are redrawn.
        gridAdapter.notifyDataSetChanged();
    }
    /**
     * Shows one cell per photo path plus a trailing add cell. maxPosition is updated in getCount
     * and read by getView and by the grid click listener in onCreate to find the add cell.
     */
    private class GridAdapter extends BaseAdapter{
        private ArrayList<String> photoPaths;
        private LayoutInflater inflater;
        private int maxPosition;
        public int getMaxPosition(){
            return maxPosition;
        }
        public GridAdapter(ArrayList<String> photoPaths){
            //取选择照片地址
            this.photoPaths = photoPaths;
            inflater = LayoutInflater.from(Hh31024_ShipMyCollectionAdd.this);
        }
        @Override
        public int getCount() {
            // Both branches give size+1, so there is always one more cell than photos; 9 photos
            // give 10 cells and maxPosition 10.
            if (photoPaths.size() == MAX_PHOTO_COUNT){
                maxPosition = photoPaths.size() + 1;
                return photoPaths.size()+1;
            } else{
                maxPosition = photoPaths.size() + 1;
                return photoPaths.size()+1;
            }
        }
        @Override
        public String getItem(int position) {
            // Valid only for photo cells; the add cell's index equals photoPaths.size() and is out
            // of range for the list.
            return photoPaths.get(position);
        }
        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Reuses the holder kept in the view's tag, so findViewById runs only when a cell view
            // is first inflated.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_image,parent,false);
                holder.imageView = (ImageView)convertView.findViewById(R.id.imageView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Log.d("", "position:"+position+"  mMaxPosition:"+maxPosition);
            // 最后一格显示添加图片按钮
            if (position == maxPosition-1){
                Glide.with(Hh31024_ShipMyCollectionAdd.this).load(R.drawable.default_img)
                        .placeholder(R.mipmap.default_error)
                        .error(R.mipmap.default_error)
                        .centerCrop()
                        .crossFade()
                        .into(holder.imageView);
                if (position ==9&&maxPosition==10){
                    holder.imageView.setVisibility(View.GONE);
                }else {
                    holder.imageView.setVisibility(View.VISIBLE);
                }
            }else{
                // Photo cells load the file at the stored path, center-cropped, with the error
                // image as placeholder and fallback.
                String imagePath = photoPaths.get(position);
                Glide.with(Hh31024_ShipMyCollectionAdd.this).load(new File(imagePath))
                        .placeholder(R.mipmap.default_error)
                        .error(R.mipmap.default_error)
                        .centerCrop()
                        .crossFade()
                        .into(holder.imageView);
            }
            return convertView;
        }
        /**
         * Holds the cell's image view so getView can reuse it without looking it up again.
         */
        public class ViewHolder {
            public ImageView imageView;
        }
    }
}
