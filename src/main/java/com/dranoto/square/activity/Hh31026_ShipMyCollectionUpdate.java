/*
 * Edits a ship record identified by the "id" extra. onCreate binds the form, loads the avatar and
 * nickname header, then fetches the record and fills the fields and photo grid. selectedPaths
 * holds the photo list shown by GridAdapter and is replaced through setPhotos, both from the
 * server's photo URLs and from picker or preview results. The two dates are edited in separate
 * activities started for result and written back in onActivityResult. Saving sends the form with
 * downsized local photos and the already remote URLs, and after success sends the local photos
 * again at full resolution to a second endpoint.
 */
package com.dranoto.square.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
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

import com.alibaba.fastjson.JSONArray;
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
import java.util.List;

public class Hh31026_ShipMyCollectionUpdate extends AppCompatActivity
{
	private int columnWidth;

	private TextView nameLabel;
	private TextView flagLabel;
	private TextView typeLabel;
	private TextView loadLabel;
	private TextView unloadPortLabel;
	private TextView routeLabel;
	private TextView companyLabel;
	private TextView contactLabel;

	private LinearLayout nameLayout;
	private LinearLayout flagLayout;
	private LinearLayout typeLayout;
	private LinearLayout loadLayout;
	private LinearLayout unloadPortLayout;
	private LinearLayout routeLayout;
	private LinearLayout companyLayout;
	private LinearLayout contactLayout;
	private LinearLayout contactInfoLayout;

	private EditText telNumEdit;
	private EditText qqNumberEdit;
	private EditText skypeEdit;
	private EditText emailEdit;
	private EditText nameEdit;
	private EditText flagEdit;

	private TextView createTimeText;
	private TextView createTimeLabel;
	private LinearLayout createTimeLayout;
	/**
	 * Request code for the create-time editor; each request code here is distinct so
	 * onActivityResult can route the returned intent.
	 */
	public static final int requestCreateTime=2;

	private EditText typeEdit;
	private EditText loadEdit;
	private EditText unloadPortEdit;

	private TextView unloadTimeText,unloadTimeLabel;
	private LinearLayout unloadTimeLayout;
	/**
	 * Request code for the unload-time editor, whose result comes back in the same "tongyong_text"
	 * extra as the create time.
	 */
	public static final int requestUnloadTime=6;


	private EditText routeEdit;
	private EditText companyEdit;
	private EditText contactEdit;
	private EditText telephoneEdit;

	private TextView hintText;
	private GridView gridView;
	private ImageView confirmButton;
	private ImageView backButton;
	private TextView titleText;
	private GridAdapter gridAdapter;

	private ImageCaptureManager imageCaptureManager;

	/**
	 * Request codes for the photo picker and the preview screen; both results replace the whole
	 * photo list.
	 */
	private static final int requestPickPhoto=10;
	private static final int requestPreviewPhoto=20;
	/**
	 * Cap passed to the picker; GridAdapter hides the add cell once the list reaches this size.
	 */
	private static final int maxPhotos=9;

	/**
	 * Shared with GridAdapter by reference, so it must be changed in place rather than reassigned;
	 * entries starting with "http" are treated as remote and all others as local file paths.
	 */
	private ArrayList<String>selectedPaths=new ArrayList<>();
	private TextView nicknameText;
	private ImageView headImage;

	private String extraString;
	/**
	 * url is reassigned for every path during the first upload pass, so afterwards it holds only
	 * the last path checked.
	 */
	private String id,url;
	/**
	 * Reused for each downsized photo written during the first pass; the second pass declares its
	 * own local files.
	 */
	private File tempFile;
	private String imgJson;
	private ArrayList<String> photoUrls;
	private ScrollView  scrollView;



	@Override
	protected void onRestart() {
		super.onRestart();
		// Returns to the top of the form whenever the activity comes back from another screen.
		scrollView.smoothScrollTo(0, 0);
	}
	/**
	 * Fills the avatar and nickname header using the stored token; with no token it opens the
	 * login screen but leaves this activity running.
	 */
	private void  loadPersonalInfo(){
		String token=(String) SharePrefsUtils.get(this,"user","token","");

		if(!StringUtils.isEmpty(token)) {

			JSONObject paramObject = new JSONObject();
			paramObject.put("token", token);

			Api.getPersonalInfo(this, paramObject, new OnRequestDataListener() {
				@Override
				public void requestSuccess(int requestCode, JSONObject body) {

					JSONObject data = body.getJSONObject("data");

					Glide.with(Hh31026_ShipMyCollectionUpdate.this)
							.load(data.getString("avatar"))
							.error(R.drawable.icon_avatar_default)
							.transform(new GlideCircleTransform(Hh31026_ShipMyCollectionUpdate.this))
							.into(headImage);

					nicknameText.setText(data.getString("user_nicename"));

				}

				@Override
				public void requestFailure(int requestCode, String msg) {
					Toast.makeText(Hh31026_ShipMyCollectionUpdate.this, msg, Toast.LENGTH_SHORT).show();
					// Request code 504 is handled as an expired session: the relogin screen is
					// opened and this activity closed.
					if (504 == requestCode) {
						Intent intent=new Intent(Hh31026_ShipMyCollectionUpdate.this,Hh000_ReloginActivity.class);
						startActivity(intent);
						finish();
					}
				}
			});
		}else {

			Intent intent=new Intent(this, LoginActivity.class);

			startActivity(intent);

		}
	}



	/**
	 * Fetches the record by token and id and copies each server field into its widget; the "age"
	 * value goes into the create-time text.
	 */
	private void loadShipInfo(){
		String token=(String)SharePrefsUtils.get(this,"user","token","");

		JSONObject paramObject=new JSONObject();
		paramObject.put("token",token);
		paramObject.put("id",id);

		Api.getMyReleaseSingleInfoShip(this,paramObject,new OnRequestDataListener(){
			@Override
			public void requestSuccess(int requestCode,JSONObject body){
				JSONObject data=body.getJSONObject("data");
				telNumEdit.setText(data.getString("tel_num"));
				qqNumberEdit.setText(data.getString("qq_number"));
				skypeEdit.setText(data.getString("skype"));
				emailEdit.setText(data.getString("email"));
				nameEdit.setText(data.getString("name"));
				flagEdit.setText(data.getString("flag"));
				createTimeText.setText(data.getString("age"));
				typeEdit.setText(data.getString("type"));
				loadEdit.setText(data.getString("load"));
				unloadPortEdit.setText(data.getString("unload_port"));
				unloadTimeText.setText(data.getString("unload_time"));
				routeEdit.setText(data.getString("route"));
				companyEdit.setText(data.getString("company"));
				contactEdit.setText(data.getString("contact"));
				telephoneEdit.setText(data.getString("tel"));
				// The img field is itself a JSON string whose "photo" array holds objects with a
				// "url"; each URL is trimmed because the save and GridAdapter decide remote versus
				// local by the "http" prefix.
				imgJson=data.getString("img");
				JSONObject jsonObject=JSONObject.parseObject(imgJson);
				JSONArray photoArray=jsonObject.getJSONArray("photo");
				photoUrls=new ArrayList<>();
				for(int i=0;i<photoArray.size();i++){
					JSONObject photo=photoArray.getJSONObject(i);
					String url=photo.getString("url").trim();
					photoUrls.add(url);
				}
				// Loads the remote URLs into selectedPaths, so a later save sends them back in the
				// urls parameter instead of uploading files.
				setPhotos(photoUrls);
			}

			@Override
			public void requestFailure(int requestCode,String msg){
				// Unlike the other failure handlers, no toast is shown here; only 504 leads to a
				// relogin.
				if(504==requestCode){
					Intent intent=new Intent(Hh31026_ShipMyCollectionUpdate.this,Hh000_ReloginActivity.class);
					startActivity(intent);
					finish();
				}
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		super.onCreate(savedInstanceState);
		// The caller must supply an "id" extra; it identifies the record both when loading and
		// when saving.
		id=bundle.getString("id");
		setContentView(R.layout.hh31016_activity_my_collection_add);

		nicknameText =(TextView)findViewById(R.id.usernick_name);
		headImage=(ImageView)findViewById(R.id.head_img);
		scrollView=(ScrollView)findViewById(R.id.scrollView);
		scrollView.smoothScrollTo(0, 0);
		// Runs before the form widgets are bound; its success callback touches only headImage and
		// nicknameText, found just above.
		loadPersonalInfo();

		telephoneEdit=(EditText)findViewById(R.id.telphone);
		qqNumberEdit=(EditText)findViewById(R.id.qq_number);
		skypeEdit=(EditText)findViewById(R.id.skype);
		emailEdit=(EditText)findViewById(R.id.email);
		telNumEdit=(EditText)findViewById(R.id.tel_num);
		contactEdit=(EditText)findViewById(R.id.contact);
		companyEdit=(EditText)findViewById(R.id.company_name);
		routeEdit=(EditText)findViewById(R.id.ship_line);

		unloadTimeText=(TextView)findViewById(R.id.unloaded_time);
		unloadTimeLabel=(TextView)findViewById(R.id.unloaded_time_text);
		unloadTimeLayout=(LinearLayout)findViewById(R.id.unloaded_time_linear);
		// Opens the unload-time editor with the current text; the chosen value returns through
		// onActivityResult under requestUnloadTime.
		unloadTimeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				Intent intent=new Intent(Hh31026_ShipMyCollectionUpdate.this,Hh31024_UpdateShipUnloadedTimeActivity.class);
				intent.putExtra("tongyong_text",unloadTimeText.getText().toString());
				startActivityForResult(intent,requestUnloadTime);

			}
		});

		unloadPortEdit=(EditText)findViewById(R.id.unloaded_port);
		loadEdit=(EditText)findViewById(R.id.ship_Load_ton);
		typeEdit=(EditText)findViewById(R.id.ship_type);
		flagEdit=(EditText)findViewById(R.id.ship_flag);
		nameEdit=(EditText)findViewById(R.id.ship_name);

		createTimeText=(TextView)findViewById(R.id.ship_create_time);
		createTimeLabel=(TextView)findViewById(R.id.ship_create_time_text);
		createTimeLayout=(LinearLayout)findViewById(R.id.ship_create_time_linear);
		// Opens the create-time editor with the current text; the chosen value returns through
		// onActivityResult under requestCreateTime.
		createTimeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				Intent intent=new Intent(Hh31026_ShipMyCollectionUpdate.this,Hh31024_UpdateShipCreateTimeActivity.class);
				intent.putExtra("tongyong_text",createTimeText.getText().toString());
				startActivityForResult(intent,requestCreateTime);

			}
		});


		gridView=(GridView)findViewById(R.id.gridView);
		confirmButton=(ImageView)findViewById(R.id.conservation);
		backButton=(ImageView)findViewById(R.id.image_back);

		titleText=(TextView)findViewById(R.id.text_top_title);
		titleText.setText("我的发布");


		// Column count is widthPixels divided by densityDpi, truncated, with a floor of three; for
		// example 1080 px at 480 dpi gives 2, so three columns are used.
		DisplayMetrics displayMetrics=getResources().getDisplayMetrics();
		float density=displayMetrics.densityDpi;
		float widthpx=displayMetrics.widthPixels;
		int dp=(int)(widthpx/density);
		int columnCount=3;
		if(dp<3){
			columnCount=3;
		}else {
			columnCount=dp;
		}
		gridView.setNumColumns(columnCount);

		// Tapping the cell at getMaxPosition()-1 opens the multi-select picker preloaded with the
		// current list and capped at maxPhotos; any other cell opens the preview at that index
		// over the whole list.
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// the last cell is the "add photo" cell
				if(position==gridAdapter.getMaxPosition()-1){
					PhotoPickerIntent intent=new PhotoPickerIntent(Hh31026_ShipMyCollectionUpdate.this);
					intent.setSelectModel(SelectModel.MULTI);
					intent.setShowCarema(true);
					intent.setMaxTotal(maxPhotos);
					intent.setSelectedPaths(selectedPaths);
					startActivityForResult(intent,requestPickPhoto);
				}else{
					PhotoPreviewIntent intent=new PhotoPreviewIntent(Hh31026_ShipMyCollectionUpdate.this);
					intent.setCurrentItem(position);
					intent.setPhotoPaths(selectedPaths);
					startActivityForResult(intent,requestPreviewPhoto);
				}
			}
		});

		// The adapter keeps this exact list instance, which is why setPhotos clears and refills
		// it.
		gridAdapter=new GridAdapter(selectedPaths);
		gridView.setAdapter(gridAdapter);

		// Called after the adapter exists because its success callback ends in setPhotos, which
		// notifies gridAdapter.
		loadShipInfo();
		confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.e("--onClick", new org.json.JSONArray(selectedPaths).toString());
				// Nothing is sent until the confirm dialog reports a click; the progress dialog
				// opened next is handed to the first upload so it can be dismissed there.
				DialogEnsureUtiles.showConfirm(Hh31026_ShipMyCollectionUpdate.this,"确定提交吗？", new OnCustomClickListener() {
					@Override
					public void onClick(String string) {
						final SFProgrssDialog dialog= SFProgrssDialog.show(Hh31026_ShipMyCollectionUpdate.this,"请稍后...");
						final String token = (String) SharePrefsUtils.get(Hh31026_ShipMyCollectionUpdate.this, "user", "token", "");
						RequestParams params = new RequestParams();
						params.put("token",token);

						// Collects paths that are already remote; they are sent as the text of the
						// list in List.toString form, such as "[first, second]", rather than as
						// files.
						List<String> url_http=new ArrayList<>();

						for(int i=0;i<selectedPaths.size();i++){
							url=selectedPaths.get(i);
							// Any path beginning with "http", https included, counts as remote.
							if(url.startsWith("http")){
								url_http.add(url);
							}else {


								// Local photos are decoded at reduced size; a path that cannot be
								// decoded is skipped, leaving a gap in the img keys.
								Bitmap img = getSmallBitmap(url);
								if (img == null) {
									continue;
								}
								Log.e("wechat", "压缩后图片的大小" + img.getByteCount() / 1024 + "KB宽度为" + img.getWidth() + "高度为" + img.getHeight());

							// The EXIF orientation in degrees is applied so the uploaded image
							// matches it; zero means the decoded bitmap is written unrotated.
							int degree= BitmapUtil.getExifOrientation(url);
							Log.e("jd", String.valueOf(degree));
							if(degree!=0){
								Bitmap bitmap1 = rotateBitmap(img, degree);
								// Each compressed copy is written to external storage under a name
								// from the current millisecond time, at JPEG quality 60.
								tempFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
										, String.valueOf(System.currentTimeMillis() + ".jpg"));
								if (!tempFile.exists()) {
									try {
										tempFile.createNewFile();
									} catch (IOException e) {
										e.printStackTrace();
									}
								}
								try {
									BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(tempFile));
									bitmap1.compress(Bitmap.CompressFormat.JPEG, 60, bos);
									bos.flush();
									bos.close();
								} catch (IOException e2) {
									e2.printStackTrace();
									dialog.dismiss();
									Toast.makeText(Hh31026_ShipMyCollectionUpdate.this,"图片保存失败",Toast.LENGTH_SHORT).show();
									// A write failure abandons the whole save: the progress dialog
									// is closed and no request is made.
									return;
								}

								Log.e("wechat", "file.length()=" + tempFile.length() / 1024);
								try {
									// The key carries the index in selectedPaths, so files keep
									// their list positions; for example the third entry is sent as
									// img2.
									params.put("img" + i, tempFile);
								}catch (Exception e){}

							}else {
								tempFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
										, String.valueOf(System.currentTimeMillis() + ".jpg"));
								if (!tempFile.exists()) {
									try {
										tempFile.createNewFile();
									} catch (IOException e) {
										e.printStackTrace();
									}
								}
								try {
									BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(tempFile));
									img.compress(Bitmap.CompressFormat.JPEG, 60, bos);
									bos.flush();
									bos.close();
								} catch (IOException e2) {
									e2.printStackTrace();
									dialog.dismiss();
									Toast.makeText(Hh31026_ShipMyCollectionUpdate.this,"图片保存失败",Toast.LENGTH_SHORT).show();
									return;
								}

								Log.e("wechat", "file.length()=" + tempFile.length() / 1024);
								try {
									params.put("img" + i, tempFile);
								}catch (Exception e){}
							}
							}
						}
					// Text fields are sent as shown, together with the record id and the remote
					// URL list; exceptions from put are ignored.
					try {
						params.put("name", nameEdit.getText().toString());
						params.put("flag", flagEdit.getText().toString());
						params.put("age", createTimeText.getText().toString());
						params.put("type", typeEdit.getText().toString());
						params.put("load", loadEdit.getText().toString());
						params.put("unload_port", unloadPortEdit.getText().toString());
						params.put("unload_time", unloadTimeText.getText().toString());
						params.put("route", routeEdit.getText().toString());
						params.put("company", companyEdit.getText().toString());
						params.put("contact", contactEdit.getText().toString());
						params.put("tel", telephoneEdit.getText().toString());

						params.put("tel_num", telNumEdit.getText().toString());
						params.put("qq_number", qqNumberEdit.getText().toString());
						params.put("skype", skypeEdit.getText().toString());
						params.put("email", emailEdit.getText().toString());
						params.put("id", id);
						Log.e("--urlsssssssssss",url_http.toString());
						params.put("urls", url_http.toString());

					}catch (Exception e){}

						// The form goes to the edit endpoint with the shared progress dialog; on
						// success the activity finishes and the photos are sent once more.
						Api.excuteUpload(Api.SHIP_EDIT_SHIP_INFO_20180611_URL, Hh31026_ShipMyCollectionUpdate.this, params,dialog, new OnRequestDataListener() {
							@Override
							public void requestSuccess(int requestCode, JSONObject body) {
								Toast.makeText(Hh31026_ShipMyCollectionUpdate.this,"成功",Toast.LENGTH_SHORT).show();
								// finish only schedules the close, so the code below still runs
								// and still uses this activity as context.
								finish();
								// upload the photos again in full quality
								List<String> url_http=new ArrayList<>();
								RequestParams params = new RequestParams();
								params.put("id", id);
								params.put("token",token);
								for(int i=0;i<selectedPaths.size();i++){
									String url=selectedPaths.get(i);
									if(url.startsWith("http")){
										url_http.add(url);
									}else{

										// This pass decodes the full file without sampling and
										// writes JPEG quality 100, using the same img index keys
										// as the first pass.
										Bitmap img = BitmapFactory.decodeFile(url);
										if (img == null) {
											continue;
										}
										int degree= BitmapUtil.getExifOrientation(url);
										Log.e("jd", String.valueOf(degree));
										if(degree!=0){
											Bitmap bitmap1 = rotateBitmap(img, degree);


											File tempFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
													, String.valueOf(System.currentTimeMillis() + ".jpg"));
											if (!tempFile.exists()) {
												try {
													tempFile.createNewFile();
												} catch (IOException e) {
													e.printStackTrace();
												}
											}
											try {
												BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(tempFile));
												bitmap1.compress(Bitmap.CompressFormat.JPEG, 100, bos);
												bos.flush();
												bos.close();
											} catch (IOException e2) {
												e2.printStackTrace();
												Toast.makeText(Hh31026_ShipMyCollectionUpdate.this,"图片保存失败",Toast.LENGTH_SHORT).show();
												// Here a write failure only stops the second pass;
												// the form save has already succeeded.
												return;
											}

											Log.e("wechat_high", "file.length()=" + tempFile.length() / 1024);
											try {
												params.put("img" + i, tempFile);
											}catch (Exception e){}

										}else {
											File tempFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
													, String.valueOf(System.currentTimeMillis() + ".jpg"));
											if (!tempFile.exists()) {
												try {
													tempFile.createNewFile();
												} catch (IOException e) {
													e.printStackTrace();
												}
											}
											try {
												BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(tempFile));
												img.compress(Bitmap.CompressFormat.JPEG, 100, bos);
												bos.flush();
												bos.close();
											} catch (IOException e2) {
												e2.printStackTrace();
												Toast.makeText(Hh31026_ShipMyCollectionUpdate.this,"图片保存失败",Toast.LENGTH_SHORT).show();
												return;
											}

											Log.e("wechat_high", "file.length()=" + tempFile.length() / 1024);
											try {
												params.put("img" + i, tempFile);
											}catch (Exception e){}
										}
									}
								}


								// The remote URLs are sent again so the second request carries the
								// complete photo list.
								params.put("urls",url_http.toString());
								// No progress dialog is passed and a success response is ignored;
								// failures show a toast, and 504 opens relogin without finishing.
								Api.excuteUpload(Api.UPLOAD_SHIP_EDIT_PIC_URL, Hh31026_ShipMyCollectionUpdate.this, params,null, new OnRequestDataListener() {
									@Override
									public void requestSuccess(int requestCode, JSONObject body) {
									}

									@Override
									public void requestFailure(int requestCode, String msg) {
										Toast.makeText(Hh31026_ShipMyCollectionUpdate.this, msg, Toast.LENGTH_SHORT).show();
										if (504 == requestCode) {
											Intent intent=new Intent(Hh31026_ShipMyCollectionUpdate.this,Hh000_ReloginActivity.class);
											startActivity(intent);
										}
									}
								});
							}

							@Override
							public void requestFailure(int requestCode, String msg) {
								Toast.makeText(Hh31026_ShipMyCollectionUpdate.this, msg, Toast.LENGTH_SHORT).show();
								if (504 == requestCode) {
									Intent intent=new Intent(Hh31026_ShipMyCollectionUpdate.this,Hh000_ReloginActivity.class);
									startActivity(intent);
									finish();
								}
							}
						});
					}
				});
			}
		});
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reports RESULT_CANCELED to the caller; nothing entered is sent.
				setResult(RESULT_CANCELED);
				finish();
			}
		});
	}

	/**
	 * Decodes in two passes: the first reads only the bounds into options, the second decodes with
	 * the sample size calculateInSampleSize gives for a 480 by 800 target. Returns null when the
	 * file cannot be decoded.
	 */
	public static  Bitmap getSmallBitmap(String filePath) {

		BitmapFactory.Options options = new BitmapFactory.Options();

		options.inJustDecodeBounds = true;



		BitmapFactory.decodeFile(filePath, options);

		options.inSampleSize = calculateInSampleSize(options,480,800);

		options.inJustDecodeBounds = false;

		return BitmapFactory.decodeFile(filePath, options);
	}




	/**
	 * Returns 1 when the image fits within reqWidth by reqHeight, otherwise the smaller of the
	 * rounded height and width ratios. For a 3000 by 4000 image against 480 by 800, the height
	 * ratio is round(5.0)=5 and the width ratio round(6.25)=6, so 5 is returned; a 500 by 900
	 * image rounds both ratios to 1.
	 */
	public static  int calculateInSampleSize(BitmapFactory.Options options,

											 int reqWidth, int reqHeight) {

		int height = options.outHeight;

		int width = options.outWidth;

		int inSampleSize = 1;



		if(height>reqHeight || width>reqWidth){


			int heightRatio = Math.round((float) height / (float) reqHeight);


			int widthRatio = Math.round((float) width / (float) reqWidth);

			inSampleSize = heightRatio<widthRatio?heightRatio:widthRatio;
		}


		return inSampleSize;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results other than RESULT_OK, such as backing out of a picker, leave every field
		// unchanged.
		if(resultCode== RESULT_OK) {
			switch (requestCode) {
				case requestPickPhoto:
					// The picker returns the full new selection, not an addition, so setPhotos
					// replaces the list.
					ArrayList<String> paths = data.getStringArrayListExtra("select_result");
					setPhotos(paths);
					break;

				case requestPreviewPhoto:
					// The preview result likewise replaces the whole list.
					ArrayList<String> photoPaths = data.getStringArrayListExtra("preview_result");
					setPhotos(photoPaths);
					break;

				case requestCreateTime:
					// Both date editors return their text in the same "tongyong_text" extra used
					// to pass the current value in.
					String create =data.getExtras().getString("tongyong_text");
					createTimeText.setText(create);
					break;

				case requestUnloadTime:
					String unload =data.getExtras().getString("tongyong_text");
					unloadTimeText.setText(unload);
					break;

			}
		}

	}

	/**
	 * Rotates by alpha degrees using a matrix; when createBitmap hands back a new bitmap the
	 * original is recycled, so callers must not use origin afterwards. A null input returns null.
	 */
	private Bitmap rotateBitmap(Bitmap origin, float alpha) {
		if(origin == null) {
			return null;
		}
		int width = origin.getWidth();
		int height = origin.getHeight();
		Matrix matrix = new Matrix();
		matrix.setRotate(alpha);
		Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, false);
		if(newBM.equals(origin)) {
			return newBM;
		}
		origin.recycle();
		return newBM;
	}





	/**
	 * Replaces the contents of selectedPaths in place so the adapter, which holds the same list,
	 * sees the change after notifyDataSetChanged.
	 */
	private void setPhotos(ArrayList<String>paths){
		if(selectedPaths==null){
			selectedPaths=new ArrayList<String>();
		}

		selectedPaths.clear();
		selectedPaths.addAll(paths);
		try {
			org.json.JSONArray json = new org.json.JSONArray(selectedPaths);
			Log.e("--123123", json.toString());
		}catch (Exception e){e.printStackTrace();}
		gridAdapter.notifyDataSetChanged();
	}

	/**
	 * Shows each path as a thumbnail followed by one extra add cell.
	 */
	private class GridAdapter extends BaseAdapter
	{
		private ArrayList<String>photoPaths;
		private LayoutInflater inflater;
		private int maxPosition;

		public GridAdapter(ArrayList<String>photoPaths){
			this.photoPaths=photoPaths;
			inflater=LayoutInflater.from(Hh31026_ShipMyCollectionUpdate.this);
		}

		@Override
		public int getCount() {
			// The count is the number of photos plus one for the add cell, so for 4 photos it is 5
			// and the add cell sits at position 4; maxPosition is cached here and read by getView
			// and the click listener.
			if(photoPaths.size()==maxPhotos){
				maxPosition=photoPaths.size()+1;
			}else{
				maxPosition=photoPaths.size()+1;
			}

			return maxPosition;
		}

		public int getMaxPosition(){
			return maxPosition;
		}

		@Override
		public String getItem(int position) {
			// Valid only for photo positions; the add cell has no backing entry.
			return photoPaths.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder=null;
			if(convertView==null){
				holder=new ViewHolder();
				convertView=inflater.inflate(R.layout.item_image,parent,false);
				holder.imageView=(ImageView)convertView.findViewById(R.id.imageView);
				convertView.setTag(holder);
			}else{
				holder=(ViewHolder)convertView.getTag();
			}
			Log.d("","position:"+position+"  mMaxPosition:"+maxPosition);
			// The add cell is recognized by position, using maxPosition from the latest getCount.
			if(position==maxPosition-1){

				Glide.with(Hh31026_ShipMyCollectionUpdate.this)
						.load(R.drawable.default_img)
						.placeholder(R.mipmap.default_error)
						.error(R.mipmap.default_error)
						.centerCrop()
						.crossFade()
						.into(holder.imageView);

				// With nine photos the count is 10 and the add cell at position 9 is hidden; at
				// any other size it is set visible again, which recycled views need.
				if(position==9&&maxPosition==10){
					holder.imageView.setVisibility(View.GONE);
				}else{
					holder.imageView.setVisibility(View.VISIBLE);
				}

			}else {
				String path=photoPaths.get(position);
				// Remote paths load by URL and local ones from a File; failures show the default
				// error image.
				if(path.startsWith("http")){
				Glide.with(Hh31026_ShipMyCollectionUpdate.this)
						.load(path)
						.placeholder(R.mipmap.default_error)
						.error(R.mipmap.default_error)
						.centerCrop()
						.crossFade()
						.into(holder.imageView);
				}else{
					Glide.with(Hh31026_ShipMyCollectionUpdate.this)
							.load(new File(path))
							.placeholder(R.mipmap.default_error)
							.error(R.mipmap.default_error)
							.centerCrop()
							.crossFade()
							.into(holder.imageView);
				}
			}
			return convertView;
		}

		/**
		 * Caches the image view so recycled cells skip findViewById.
		 */
		public class ViewHolder{
			public ImageView imageView;
		}

	}

}
