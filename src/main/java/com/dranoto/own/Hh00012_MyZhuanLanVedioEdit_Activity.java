/*
 * Edits one column video entry. On open it fetches the entry's cover, description, work count and
 * pay settings. The user can replace the cover with a camera or gallery image cropped to a square,
 * then upload the changes or delete the entry. The new image goes from camera or gallery through
 * onActivityResult and the crop into cropFile, then into the bitmap field; conservation writes
 * that to a new JPEG and attaches it as avatar. The save and delete callbacks finish the activity
 * on success, and all three requests open Hh000_ReloginActivity and finish on failure flag 504.
 */
package com.dranoto.own;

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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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

public class Hh00012_MyZhuanLanVedioEdit_Activity extends BaseActivity implements SwitchButton.OnCheckedChangeListener {
	@Bind(R.id.local_img_living)
	ImageView localImg;
	@Bind(R.id.image_back)
	ImageView backImage;
	@Bind(R.id.conservation)
	ImageView uploadButton;
	@Bind(R.id.video_sort)
	TextView videoSortText;
	@Bind(R.id.linear_money)
	LinearLayout moneyLayout;
	@Bind(R.id.text_money)
	EditText moneyEdit;
	@Bind(R.id.linear_change_img_living)
	Button changeImgButton;
	@Bind (R.id.switchButton)
	SwitchButton paySwitch;
	@Bind(R.id.local_living_framelayout)
	FrameLayout localLivingLayout;
	@Bind (R.id.detail_zl)
	EditText detailEdit;
	@Bind (R.id.text_top_title)
	TextView titleText;
	@Bind (R.id.sum_work)
	TextView sumWorkText;

	/**
	 * Codes 160 to 162 and 500 are matched in onActivityResult, and 3 and 4 in
	 * onRequestPermissionsResult.
	 */
	private static final int REQUEST_SORT = 500;
	private static final int REQUEST_PICK_IMAGE = 160;
	private static final int REQUEST_TAKE_PHOTO = 161;
	private static final int REQUEST_CROP = 162;
	private static final int PERMISSION_CAMERA_REQUEST = 3;
	private static final int PERMISSION_STORAGE_REQUEST = 4;
	/**
	 * The crop output is 480 by 480 pixels, passed to cropImageUri together with a 1:1 aspect
	 * ratio.
	 */
	private static final int CROP_WIDTH = 480;
	private static final int CROP_HEIGHT = 480;
	/**
	 * Set only by the crop result; while it is null, conservation attaches no avatar file.
	 */
	private Bitmap bitmap;
	public SFProgrssDialog progressDialog;
	private PopupWindow popupWindow;
	private Uri takePhotoUri;
	private Uri cropUri;
	/**
	 * Fixed paths in the external storage root, so each new capture or crop overwrites the
	 * previous one.
	 */
	private File photoFile = new File(Environment.getExternalStorageDirectory()
		.getPath() + "/photo.jpg");
	private File cropFile = new File(Environment.getExternalStorageDirectory()
		.getPath() + "/crop_photo.jpg");
	private int width;
	private int height;
	private String position;
	private String videoId;
	private String id;
	private String colId;
	String sumWork;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		super.onCreate(savedInstanceState);
		titleText.setText("我的视频");
		// The launching intent must carry an extras bundle with these keys; posi is shown as-is in
		// videoSortText.
		position = bundle.getString("posi");
		videoSortText.setText(position);
		colId = bundle.getString("col_id");
		videoId = bundle.getString("vedio_id");
		id = bundle.getString("id");
		// The cover preview is a square a quarter of the screen width; for example, a screen 1080
		// px wide gives 270 by 270.
		width = DensityUtils.screenWidth (this) * 1 / 4;
		height = DensityUtils.screenWidth (this) * 1 / 4;
		FrameLayout.LayoutParams linearParams = new FrameLayout.LayoutParams (width, height);
		localImg.setLayoutParams (linearParams);
		// loadVideoInfo runs last, once the id it sends has been read and the views it fills are
		// set up.
		paySwitch.setOnCheckedChangeListener(this);
		loadVideoInfo();
	}

	@OnClick(R.id.del_my_column_vedio)
	public void delMyColumnVedio() {
		DialogEnsureUtiles.showConfirm(this, "确定删除吗？", new OnCustomClickListener() {
			@Override
			public void onClick(String str) {
				JSONObject jsonObject = new JSONObject();
				// The token comes from the "user" shared prefs; if none is stored, an empty string
				// is sent.
				jsonObject.put("token", (String) SharePrefsUtils.get(Hh00012_MyZhuanLanVedioEdit_Activity.this, "user", "token", ""));
				jsonObject.put("id", id);
				jsonObject.put("video_id", videoId);
				// Success finishes the activity. Any failure toasts the server message, and flag
				// 504 also opens the relogin screen and finishes.
				Api.delOneWork_0808(Hh00012_MyZhuanLanVedioEdit_Activity.this, jsonObject, new OnRequestDataListener() {
					@Override
					public void requestSuccess(int flg, JSONObject obj) {
						toast("成功");
						finish();
					}

					@Override
					public void requestFailure(int flg, String msg) {
						toast(msg);
						if(504 == flg) {
							openActivity(Hh000_ReloginActivity.class);
							finish();
						}
					}
				});
			}
		});

	}

	@OnClick(R.id.conservation)
	public void conservation() {
		final RequestParams requestParams = new RequestParams();
		// In paid mode is_pay is 1 and the typed amount is required; an empty field shows a toast
		// and nothing is sent. In free mode the price sent is 0.
		if (paySwitch.isChecked()) {
			requestParams.put("is_pay", "1");
			if ("".equals(moneyEdit.getText().toString())) {
				Toast.makeText(this, "金额为空", Toast.LENGTH_SHORT).show();
				return;
			}
			requestParams.put("pay_price", moneyEdit.getText().toString());
		} else {
			requestParams.put("pay_price", "0");
			requestParams.put("is_pay", "0");
		}
		requestParams.put("id", id);
		requestParams.put("des", detailEdit.getText().toString());
		// The cropped bitmap is written at JPEG quality 100 to a file named from the clock in the
		// external storage root; a clock reading of 1000 ms gives 1000.jpg.
		if (bitmap != null) {
			File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(),
				String.valueOf(System.currentTimeMillis() + ".jpg"));
			if (!file.exists()) {
				// A failure here is only logged. The write below then fails too, and that failure
				// stops the save.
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
				Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show();
				return;
			}
			try {
				// A photo that could not be written has already stopped the save above, so the
				// file is here.
				requestParams.put("avatar", file);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}


		// The upload starts only after the user confirms; requestParams is final so the dialog
		// callback can use it.
		DialogEnsureUtiles.showConfirm (this, "确定提交吗？", new OnCustomClickListener () {
		@Override
		public void onClick (String str){
			Api.excuteUpload(Api.EDIT_VIDEO_URL, Hh00012_MyZhuanLanVedioEdit_Activity.this, requestParams, null, new OnRequestDataListener () {
				@Override
				public void requestSuccess (int flg, JSONObject obj){
					// The toast shows the descrp field of the response.
					Toast.makeText (Hh00012_MyZhuanLanVedioEdit_Activity.this, obj.getString("descrp"), Toast.LENGTH_SHORT).show();
					finish();
				}

				@Override
				public void requestFailure (int flg, String msg){
					// Failures other than flag 504 show nothing and leave the screen open.
					if(504 == flg) {
						Intent intent = new Intent(Hh00012_MyZhuanLanVedioEdit_Activity.this, Hh000_ReloginActivity.class);
						startActivity(intent);
						finish();
					}
				}
			});
		}
	});
	}

	@OnClick(R.id.image_back)
	public void image_back() {
		finish ();
	}

	@OnClick(R.id.linear_change_img_living)
	public void linear_change_img_living() {
		// The popup sits at the bottom, raised by the y value from getNavigationBarSize; this
		// local height hides the field of the same name.
		int height = Utile.getNavigationBarSize(Hh00012_MyZhuanLanVedioEdit_Activity.this).y;
		final View layout = LayoutInflater.from(Hh00012_MyZhuanLanVedioEdit_Activity.this).inflate(R.layout.alert_dialog_video, null);
		// Each tap creates a new popup and stores it in popupWindow, which the two option handlers
		// dismiss.
		popupWindow = new PopupWindow(layout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		popupWindow.setBackgroundDrawable(new ColorDrawable(0x50000000));
		popupWindow.setFocusable(true);
		popupWindow.showAtLocation(localLivingLayout, Gravity.BOTTOM, 0, height);
		TextView takePhoto = (TextView) layout.findViewById(R.id.recording);
		TextView addFromLocal = (TextView) layout.findViewById(R.id.local);
		takePhoto.setText("拍照");
		addFromLocal.setText("打开相册");
		takePhoto.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openCamera();
				popupWindow.dismiss();
			}
		});
		addFromLocal.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openGallery();
				popupWindow.dismiss();
			}
		});
	}

	@Override
	public void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
		// The money row is visible only while the switch is on; conservation reads the same switch
		// to choose between paid and free.
		if (switchButton.isChecked()) {
			moneyLayout.setVisibility(View.VISIBLE);
		} else {
			moneyLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public int getLayoutResource() {
		return R.layout.hh00012_activity_myzhuanlan_vedio_edit;
	}
	
	private void loadVideoInfo() {
		String token = (String) SharePrefsUtils.get(this, "user", "token", "");
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("token", token);
		jsonObject.put("id", id);
		Api.getSingleVideo(this, jsonObject, new OnRequestDataListener() {
			@Override
			public void requestSuccess(int flg, JSONObject obj) {
				// The response must contain a data object holding pic, is_pay, pay_price, des and
				// sum_work.
				JSONObject json = obj.getJSONObject("data");
				String pic = json.getString("pic");
				String isPay = json.getString("is_pay");
				String payPrice = json.getString("pay_price");
				String des = json.getString("des");
				sumWork = json.getString("sum_work");
				sumWorkText.setText(sumWork);
				detailEdit.setText(des);
				// If the cover fails to load, the default avatar drawable is shown instead.
				Glide.with(Hh00012_MyZhuanLanVedioEdit_Activity.this)
					.load(pic).error(R.drawable.icon_avatar_default).into(localImg);
				// Only the string "1" counts as paid; any other value, null included, hides the
				// money row and puts 0 in the amount field.
				if("1".equals(isPay)) {
					paySwitch.setChecked(true);
					moneyLayout.setVisibility(View.VISIBLE);
					moneyEdit.setText(payPrice);
				} else {
					paySwitch.setChecked(false);
					moneyLayout.setVisibility(View.GONE);
					moneyEdit.setText("0");
				}
			}

			@Override
			public void requestFailure(int flg, String msg) {
				if(504 == flg) {
					Intent intent = new Intent(Hh00012_MyZhuanLanVedioEdit_Activity.this, Hh000_ReloginActivity.class);
					startActivity(intent);
					finish();
				}
			}
		});
	}

	private void openCamera() {
		// The camera starts only when both CAMERA and READ_EXTERNAL_STORAGE are granted. Otherwise
		// both are requested with code 3, and the capture continues in onRequestPermissionsResult.
		if (ContextCompat.checkSelfPermission(Hh00012_MyZhuanLanVedioEdit_Activity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
			&&
			ContextCompat.checkSelfPermission(Hh00012_MyZhuanLanVedioEdit_Activity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
			if (hasSdcard()) {
				takePhotoUri = Uri.fromFile(photoFile);
				// From SDK 24 the file Uri is replaced by a content Uri, because file Uris can no
				// longer be passed to other apps; the authority must match a FileProvider declared
				// for the app.
				if (Build.VERSION.SDK_INT >= 24) {
					takePhotoUri = FileProvider.getUriForFile(Hh00012_MyZhuanLanVedioEdit_Activity.this, "com.dranoto.fileprovider", photoFile);
				}
				PhotoUtils.takePicture(Hh00012_MyZhuanLanVedioEdit_Activity.this, takePhotoUri, REQUEST_TAKE_PHOTO);
			} else {
				Toast.makeText(Hh00012_MyZhuanLanVedioEdit_Activity.this, "设备没有SD卡", Toast.LENGTH_SHORT).show();
			}
		} else {
			if (ActivityCompat.shouldShowRequestPermissionRationale(Hh00012_MyZhuanLanVedioEdit_Activity.this, Manifest.permission.CAMERA)) {
				Toast.makeText(Hh00012_MyZhuanLanVedioEdit_Activity.this, "您已经拒绝过一次", Toast.LENGTH_SHORT).show();
			}
			ActivityCompat.requestPermissions(Hh00012_MyZhuanLanVedioEdit_Activity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_CAMERA_REQUEST);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
			case PERMISSION_CAMERA_REQUEST:
				// Only the first result is checked, which for code 3 is CAMERA; the capture then
				// repeats the granted branch of openCamera.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					if (hasSdcard()) {
						takePhotoUri = Uri.fromFile(photoFile);
						if (Build.VERSION.SDK_INT >= 24) {
							takePhotoUri = FileProvider.getUriForFile(Hh00012_MyZhuanLanVedioEdit_Activity.this, "com.dranoto.fileprovider", photoFile);
						}
						PhotoUtils.takePicture(Hh00012_MyZhuanLanVedioEdit_Activity.this, takePhotoUri, REQUEST_TAKE_PHOTO);
					} else {
						Toast.makeText(Hh00012_MyZhuanLanVedioEdit_Activity.this, "设备没有SD卡", Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(Hh00012_MyZhuanLanVedioEdit_Activity.this, "请允许打开相机！！", Toast.LENGTH_SHORT).show();
				}
				break;
			case PERMISSION_STORAGE_REQUEST:
				// For code 4 the single result is READ_EXTERNAL_STORAGE; if it is granted, the
				// gallery picker opens.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					PhotoUtils.openPic(Hh00012_MyZhuanLanVedioEdit_Activity.this, REQUEST_PICK_IMAGE);
				} else {
					Toast.makeText(Hh00012_MyZhuanLanVedioEdit_Activity.this, "请允许打操作SDCard！！", Toast.LENGTH_SHORT).show();
				}
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results other than RESULT_OK, such as a cancelled capture or crop, are ignored and leave
		// bitmap unchanged.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case REQUEST_TAKE_PHOTO:
					// The captured photo at takePhotoUri is cropped into cropFile; the 1:1 ratio
					// and 480 size produce a square cover.
					cropUri = Uri.fromFile(cropFile);
					PhotoUtils.cropImageUri(Hh00012_MyZhuanLanVedioEdit_Activity.this, takePhotoUri, cropUri, 1, 1, CROP_WIDTH, CROP_HEIGHT, REQUEST_CROP);
					break;
				case REQUEST_PICK_IMAGE:
					if (hasSdcard()) {
						cropUri = Uri.fromFile(cropFile);
						// The picked content Uri is first resolved to a file path, then from SDK
						// 24 wrapped as a FileProvider Uri, the same as the camera one.
						Uri newUri = Uri.parse(PhotoUtils.getPath(Hh00012_MyZhuanLanVedioEdit_Activity.this, data.getData()));
						if (Build.VERSION.SDK_INT >= 24) {
							newUri = FileProvider.getUriForFile(Hh00012_MyZhuanLanVedioEdit_Activity.this, "com.dranoto.fileprovider", new File(newUri.getPath()));
						}
						PhotoUtils.cropImageUri(Hh00012_MyZhuanLanVedioEdit_Activity.this, newUri, cropUri, 1, 1, CROP_WIDTH, CROP_HEIGHT, REQUEST_CROP);
					} else {
						Toast.makeText(Hh00012_MyZhuanLanVedioEdit_Activity.this, "设备没有SD卡！", Toast.LENGTH_SHORT).show();
					}
					break;
				case REQUEST_CROP:
					// bitmap is overwritten even when the decode returns null, so a failed decode
					// also drops any earlier crop from the next save.
					bitmap = PhotoUtils.getBitmapFromUri(cropUri, Hh00012_MyZhuanLanVedioEdit_Activity.this);
					if (bitmap != null) {
						showBitmap(bitmap);
					}
					break;
				case REQUEST_SORT:
					if(data != null) {
						// The returned sum_work extra replaces the text in videoSortText.
						videoSortText.setText(data.getExtras().getString("sum_work"));
					}
					break;
				default:
					break;
			}
		}
	}

	private void openGallery() {
		// Without READ_EXTERNAL_STORAGE the picker opens only after the code 4 permission result
		// comes back.
		if (ContextCompat.checkSelfPermission(Hh00012_MyZhuanLanVedioEdit_Activity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(Hh00012_MyZhuanLanVedioEdit_Activity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_STORAGE_REQUEST);
		} else {
			PhotoUtils.openPic(Hh00012_MyZhuanLanVedioEdit_Activity.this, REQUEST_PICK_IMAGE);
		}
	}

	private void showBitmap(Bitmap bitmap) {
		localImg.setImageBitmap(bitmap);
	}

	public static boolean hasSdcard() {
		String state = Environment.getExternalStorageState();
		// Only MEDIA_MOUNTED counts as available; a read-only mount returns false.
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			return true;
		} else {
			return false;
		}
	}
}
