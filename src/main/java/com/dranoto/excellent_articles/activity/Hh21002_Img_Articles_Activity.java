/*
 * Screen for publishing an image-and-text post. The user types text, picks up to nine photos shown
 * in a grid, chooses a visibility on another screen and may tick friends in a paged list. The grid
 * adapter shares the selectedPaths list, and photo-picker and preview results replace that list in
 * place. getData fills friendsItems for the checkbox adapter on refresh or when scrolling reaches
 * the end. On send, each photo is downsampled, turned by its EXIF orientation, written as a JPEG
 * to external storage and added to a multipart request with the text, visibility flag and ticked
 * friends; once the server returns an article id, the screen closes and a second upload sends
 * full-quality copies under that id.
 */
package com.dranoto.excellent_articles.activity;

import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import android.widget.RelativeLayout;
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
import com.dranoto.own.Hh0002_Own_Msg_Box.adapter.Hh0002_MyFriendsListCheckBoxAdapter;
import com.dranoto.own.Hh0002_Own_Msg_Box.model.Hh0002_MyFriendsItem;
import com.dranoto.own.Hh0002_Own_MyCollection.intf.OnRecyclerViewItemDoLikeClickListener;
import com.dranoto.own.intf.OnRecyclerViewItemGetPersonListener;
import com.dranoto.photopicker.SelectModel;
import com.dranoto.photopicker.intent.PhotoPickerIntent;
import com.dranoto.photopicker.intent.PhotoPreviewIntent;
import com.dranoto.utils.Api;
import com.dranoto.utils.BitmapUtil;
import com.dranoto.utils.DialogEnsureUtiles;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class Hh21002_Img_Articles_Activity extends AppCompatActivity {
    /**
     * Request code for the multi-select photo picker; onActivityResult reads the "select_result"
     * extra for it.
     */
    private static final int REQUEST_PICK_PHOTOS = 10;
    /**
     * Request code for the photo preview screen; its result list comes back under
     * "preview_result".
     */
    private static final int REQUEST_PREVIEW_PHOTOS = 20;
    /**
     * Upper limit passed to the picker, and the photo count at which GridAdapter hides the add
     * tile.
     */
    private static final int MAX_PHOTO_COUNT = 9;

    /**
     * Request code for the visibility/friends screen; its result carries a "recording" string that
     * is shown in friendsNameView.
     */
    public static final int REQUEST_SELECT_FRIENDS = 11;

    private TextView titleView;
    private ImageView backButton;

    private GridView imageGridView;
    private GridAdapter gridAdapter;

    private ArrayList<String> pathList;
    private ImageView sendButton;
    private EditText contentEdit;
    private TextView friendsNameView;
    private TextView friendsNameTextView;
    private LinearLayout friendsNameLayout;

    /**
     * The same list instance is handed to friendsAdapter, so getData clears or appends to it in
     * place and then notifies the adapter.
     */
    private ArrayList<Hh0002_MyFriendsItem> friendsItems;
    private Hh0002_MyFriendsListCheckBoxAdapter friendsAdapter;
    SwipeRefreshLayout refreshLayout;
    RecyclerView friendsRecyclerView;
    NotificationManager notificationManager;
    int pendingCount;

    private RelativeLayout noDataLayout;
    private TextView statusView;
    private LinearLayout warningLayout;
    /**
     * Reassigned for every photo in the first upload loop, so it only ever holds the most recent
     * file written.
     */
    private File tempFile;
    /**
     * Path of the photo currently being compressed in the send loop.
     */
    private  String url;
    /**
     * Label list passed to the friends adapter together with friendsItems.
     */
    private ArrayList<String> itemLabels = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main1);
        noDataLayout = (RelativeLayout) findViewById(R.id.noData_education);
        // Fills ten labels, indexes 0 to 9, before the adapter is built from them.
        for (int i = 0; i < 10; i++) {
            itemLabels.add("条目" + i);
        }
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout_hotnews_information);
        friendsRecyclerView = (RecyclerView) findViewById(R.id.recyclerView_hotnews_information);
        warningLayout = (LinearLayout) findViewById(R.id.warning_linear);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        friendsRecyclerView.setLayoutManager(layoutManager);
        // Only the spinner is started here; getData is called from the warning-layout click, the
        // swipe refresh listener and the scroll listener.
        refreshLayout.setRefreshing(true);
        // 创建适配器
        this.friendsItems = new ArrayList<Hh0002_MyFriendsItem>();
        this.friendsAdapter = new Hh0002_MyFriendsListCheckBoxAdapter(getApplicationContext(), friendsItems, itemLabels);
        friendsRecyclerView.setAdapter(friendsAdapter);
        warningLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the list again and reloads from offset 0; passing refreshLayout makes
                // getData replace the list instead of appending.
                refreshLayout.setVisibility(View.VISIBLE);
                friendsRecyclerView.setVisibility(View.VISIBLE);
                getData(0, LIMIT_NUM, refreshLayout);

            }
        });
        // 刷新监听
        refreshLayout.setOnRefreshListener(refreshListener);
        // 列表滑动监听
        friendsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Direction of the most recent onScrolled delta, read when scrolling comes to rest.
            boolean isScrollingDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("NewsDetail", "--------onScrollStateChanged");
                // Load-more fires only when scrolling stops on the last item after a downward
                // drag. The offset is the current item count, and the null layout makes getData
                // append. Example: 20 items loaded, last visible index 19, so the next request
                // begins at 20.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {// 如果停止滑动，判断当前是否滚动到最后一个可见的item
                    // 获取最后一个可见view的位置
                    int lastItemPosition = layoutManager.findLastVisibleItemPosition();
                    // 获取item总数
                    final int itemCount = layoutManager.getItemCount();

                    // 判断是否滚动到底部，并且是向下滚动
                    if (lastItemPosition == (itemCount - 1) && isScrollingDown) {
                        // 加载更多
                        getData(itemCount, LIMIT_NUM, null);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("NewsDetail", "--------onScrolled=dx=" + dx + "---dy=" + dy);
                // dy>0表示向下滚动
                if (dy > 0) {
                    isScrollingDown = true;
                } else {
                    isScrollingDown = false;
                }
            }
        });
        this.friendsAdapter.setOnRecyclerViewItemGetPersonClickListener(new OnRecyclerViewItemGetPersonListener() {
            @Override
            public void onRecyclerViewItemGetPerson(View view, int position) {

            }
        });
        String user_id = (String) SharePrefsUtils.get(Hh21002_Img_Articles_Activity.this, "user", "userId", "");
        this.friendsAdapter.setOnRecyclerViewItemMesgClickListener(new OnRecyclerViewItemDoLikeClickListener(){

            @Override
            public void onRecyclerViewItemDoLikeClick(View view, int position) {

            }
        });

        // The text of friendsNameView later decides the "frd" flag sent with the post.
        friendsNameView = ((TextView) findViewById(R.id.friends_name));
        friendsNameTextView = ((TextView) findViewById(R.id.friends_name_text));
        friendsNameLayout = ((LinearLayout) findViewById(R.id.friends_name_linear));
        friendsNameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current choice as "recording" so the next screen can show it; the new
                // choice comes back through onActivityResult.
                Intent intents = new Intent(Hh21002_Img_Articles_Activity.this, Hh21010_FriendsOrPublicActivity.class);
                intents.putExtra("recording", friendsNameView.getText().toString());
                startActivityForResult(intents, REQUEST_SELECT_FRIENDS);
            }
        });
        backButton = (ImageView) findViewById(R.id.image_back);
        imageGridView = (GridView) findViewById(R.id.gridView);
        sendButton = (ImageView) findViewById(R.id.conservation);
        contentEdit = (EditText) findViewById(R.id.class_discuss_content_edit);
        titleView = (TextView) findViewById(R.id.text_top_title);
        titleView.setText("发布图文");

        int width = getResources().getDisplayMetrics().widthPixels;
        int densityDpi = getResources().getDisplayMetrics().densityDpi;
        // Screen width divided by dpi gives the width in whole inches, raised to at least 3.
        // Example: 1080 px at 480 dpi gives 2, so 3 columns; 1440 px at 320 dpi gives 4.
        int colomnM = width / densityDpi;
        colomnM = colomnM < 3 ? 3 : colomnM;
        imageGridView.setNumColumns(colomnM);
        imageGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The last tile is the add tile, because getCount reports one more than the number
                // of photos. Tapping it opens the picker; any other tile opens the preview at that
                // photo.
                if (position == gridAdapter.getMaxPosition() - 1) {
                    PhotoPickerIntent intent = new PhotoPickerIntent(Hh21002_Img_Articles_Activity.this);
                    intent.setSelectModel(SelectModel.MULTI);
                    intent.setShowCarema(true); // 是否显示拍照
                    intent.setMaxTotal(MAX_PHOTO_COUNT); // 最多选择照片数量
                    intent.setSelectedPaths(selectedPaths); // 已选中的照片地址， 用于回显选中状态
                    startActivityForResult(intent, REQUEST_PICK_PHOTOS);
                } else {
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(Hh21002_Img_Articles_Activity.this);
                    // Preview starts at the tapped photo, whose position is always below the size
                    // of selectedPaths in this branch.
                    intent.setCurrentItem(position);
                    intent.setPhotoPaths(selectedPaths);
                    startActivityForResult(intent, REQUEST_PREVIEW_PHOTOS);
                }
            }
        });

        // The adapter keeps this very list, so in-place changes made by handleSelectedPaths appear
        // after notifyDataSetChanged.
        gridAdapter = new GridAdapter(selectedPaths);
        imageGridView.setAdapter(gridAdapter);

        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

       //提交参数
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ticked ids and names are read when Send is tapped and captured as finals for the
                // confirm callback below.
                final ArrayList<String> selectedItem = friendsAdapter.getSelectedItem();
                final ArrayList<String> selectedItemName = friendsAdapter.getSelectedItemName();
                Log.d("checkList--", selectedItem.toString());
                Log.d("checkList--", selectedItemName.toString());
                // Text is required; photos are not, because an empty selectedPaths simply skips
                // the image loop.
                if (StringUtils.isEmpty(contentEdit.getText().toString())) {
                    Toast.makeText(Hh21002_Img_Articles_Activity.this, "正文为空", Toast.LENGTH_SHORT).show();
                } else {
                    DialogEnsureUtiles.showConfirm(Hh21002_Img_Articles_Activity.this, "确定提交吗？", new OnCustomClickListener() {
                        @Override
                        public void onClick(String which) {
                            final SFProgrssDialog progressDialog = SFProgrssDialog.show(Hh21002_Img_Articles_Activity.this, "请稍后...");
                            String token = (String) SharePrefsUtils.get(Hh21002_Img_Articles_Activity.this, "user", "token", "");
                            RequestParams params = new RequestParams();
                            // "0" is sent when the visibility text equals "公开", and "1" for any
                            // other text, including names of chosen friends.
                            if ("公开".equals(friendsNameView.getText().toString())) {
                                params.put("frd","0");
                            }else {
                                params.put("frd","1");
                            }
                            params.put("token", token);
                            // The list's toString is stripped of its brackets to give a
                            // comma-separated string. Example: [12, 34] becomes "12, 34", with the
                            // space kept.
                            String atItem = selectedItem.toString().replace("[", "").replace("]", "");
                            String attItem = selectedItemName.toString().replace("[", "").replace("]", "");
                            params.put("at", atItem);
                            params.put("att", attItem);
                            params.put("content", contentEdit.getText().toString());
                            // Each image key uses its index in selectedPaths, so a skipped photo
                            // leaves a gap. Example: if the second photo cannot be decoded, the
                            // keys are img0 and img2.
                            for (int i = 0; i < selectedPaths.size(); i++) {
                                url = selectedPaths.get(i);
                                // Downsampled decode; it returns null when the file cannot be
                                // decoded, and that photo is then skipped.
                                Bitmap smallBitmap = getSmallBitmap(url);
                                if (smallBitmap == null) {
                                    continue;
                                }
                                // This is the pixel memory of the decoded bitmap in KB, not the
                                // JPEG size that is logged after writing.
                                int size = smallBitmap.getByteCount() / 1024;
                                int width = smallBitmap.getWidth();
                                int height = smallBitmap.getHeight();
                                Log.e("wechat", "压缩后图片的大小" + size + "KB" + "宽度为" + width + "高度为" + height);

                                // Degrees from the photo's EXIF data, passed to rotateBitmap so
                                // the uploaded image is upright.
                                int collectionDegree = BitmapUtil.getExifOrientation(url);
                                Log.e("jd", String.valueOf(collectionDegree));
                                // Any non-zero orientation is turned by that many degrees.
                                if (collectionDegree != 0) {
                                    // rotateBitmap recycles smallBitmap when it creates a new
                                    // bitmap, so only bmps may be used after this.
                                    Bitmap bmps = rotateBitmap(smallBitmap, collectionDegree);
                                    // The file is named by the current time in milliseconds and
                                    // placed in the external storage root. A failed createNewFile
                                    // is only printed; the stream below then tries to open the
                                    // file anyway.
                                    tempFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath(),
                                            String.valueOf(System.currentTimeMillis() + ".jpg"));
                                    // 创建文件
                                    if (!tempFile.exists()) {
                                        try {
                                            tempFile.createNewFile();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    try {
                                        BufferedOutputStream bos = new BufferedOutputStream(
                                                new FileOutputStream(tempFile));
                                        // Quality 60 keeps the first upload small; the second
                                        // upload after publishing uses quality 100.
                                        bmps.compress(Bitmap.CompressFormat.JPEG, 60, bos);
                                        bos.flush();
                                        bos.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        // A write failure closes the dialog and aborts the whole
                                        // send before any request is made.
                                        progressDialog.dismiss();
                                        Toast.makeText(Hh21002_Img_Articles_Activity.this, "图片保存失败", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    Log.e("wechat", "file.length()=" + tempFile.length()/1024);
                                    try {
                                        // RequestParams.put with a File declares a checked
                                        // exception; if it throws, only this image is left out of
                                        // the request.
                                        params.put("img" + i, tempFile);
                                    } catch (Exception ignored) {
                                    }
                                } else {
                                    // The unrotated path writes the downsampled bitmap just as the
                                    // rotated branch does.
                                    tempFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath(),
                                            String.valueOf(System.currentTimeMillis() + ".jpg"));
                                    // 创建文件
                                    if (!tempFile.exists()) {
                                        try {
                                            tempFile.createNewFile();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    try {
                                        BufferedOutputStream bos = new BufferedOutputStream(
                                                new FileOutputStream(tempFile));
                                        smallBitmap.compress(Bitmap.CompressFormat.JPEG, 60, bos);
                                        bos.flush();
                                        bos.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        progressDialog.dismiss();
                                        Toast.makeText(Hh21002_Img_Articles_Activity.this, "图片保存失败", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    Log.e("wechat", "file.length()=" + tempFile.length()/1024);
                                    try {
                                        params.put("img" + i, tempFile);
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                            // Sent only after every photo has been written; the callbacks below
                            // handle the publish response.
                            Api.excuteUpload(Api.PUBLISH_IMGTEXT_0726_URL,
                                    Hh21002_Img_Articles_Activity.this, params, progressDialog,
                                  new OnRequestDataListener() {
                                      @Override
                                      public void requestSuccess(int flag, final JSONObject jsonObject) {
                                          // A "descrp" of "0" produces the success toast, and any
                                          // other value is shown as the message. The article id is
                                          // nested as "id" inside the "article_id" object.
                                          String descrpt = jsonObject.getString("descrp");
                                          final JSONObject data = jsonObject.getJSONObject("article_id");
                                          final String article_id = data.getString("id");
                                          Intent intent = new Intent();
                                          //添加要返回的数据
                                          intent.putExtra( "back_flag","add");
                                          //设置结果并退出
                                          setResult( RESULT_OK, intent );
                                          // The result is set before finish so the caller gets
                                          // back_flag "add". finish only schedules the close, so
                                          // the code below, including the second upload, still
                                          // runs.
                                          finish();
                                          if ("0".equals(descrpt)){
                                              Toast.makeText(Hh21002_Img_Articles_Activity.this, "发布成功", Toast.LENGTH_SHORT).show();

                                          }else{
                                              Toast.makeText(Hh21002_Img_Articles_Activity.this, descrpt, Toast.LENGTH_SHORT).show();

                                          }

                                          // The second request is tied to the new article by "id"
                                          // and uses the same index-based image keys as the first.
                                          RequestParams paramss = new RequestParams();
                                          Log.e("发布朋友圈返回的article_id",article_id);
                                          paramss.put("id",article_id);
                                          for (int i = 0; i < selectedPaths.size(); i++) {
                                              String s = selectedPaths.get(i);
                                              File file2;
                                              // No inSampleSize is set here, so each photo is
                                              // decoded at full pixel size.
                                              Bitmap bitmap2 = BitmapFactory.decodeFile(s);
                                              if (bitmap2 == null) {
                                                  continue;
                                              }
                                              int collectionDegree = BitmapUtil.getExifOrientation(s);
                                              Log.e("jd", String.valueOf(collectionDegree));
                                              if (collectionDegree != 0) {
                                                  // Same EXIF rotation as in the first pass; from here
                                                  // on only bmps is used.
                                                  Bitmap bmps = rotateBitmap(bitmap2, collectionDegree);
                                                  file2 = new File(Environment.getExternalStorageDirectory()
                                                          .getAbsolutePath(),
                                                          String.valueOf(System.currentTimeMillis() + ".jpg"));
                                                  // 创建文件
                                                  if (!file2.exists()) {
                                                      try {
                                                          file2.createNewFile();
                                                      } catch (IOException e) {
                                                          e.printStackTrace();
                                                      }
                                                  }
                                                  try {
                                                      BufferedOutputStream bos = new BufferedOutputStream(
                                                              new FileOutputStream(file2));
                                                      // Full JPEG quality for the high-resolution copy.
                                                      bmps.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                                                      bos.flush();
                                                      bos.close();
                                                  } catch (IOException e) {
                                                      e.printStackTrace();
                                                      Toast.makeText(Hh21002_Img_Articles_Activity.this, "图片保存失败", Toast.LENGTH_SHORT).show();
                                                      // A write failure here skips the second upload
                                                      // entirely, while the article has already been
                                                      // published.
                                                      return;
                                                  }
                                                  Log.e("wechat_high", "file.length()=" + file2.length()/1024);
                                                  try {
                                                      paramss.put("img" + i, file2);
                                                  } catch (Exception ignored) {
                                                  }
                                              } else {
                                                  file2 = new File(Environment.getExternalStorageDirectory()
                                                          .getAbsolutePath(),
                                                          String.valueOf(System.currentTimeMillis() + ".jpg"));
                                                  // 创建文件
                                                  if (!file2.exists()) {
                                                      try {
                                                          file2.createNewFile();
                                                      } catch (IOException e) {
                                                          e.printStackTrace();
                                                      }
                                                  }
                                                  try {
                                                      BufferedOutputStream bos = new BufferedOutputStream(
                                                              new FileOutputStream(file2));
                                                      bitmap2.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                                                      bos.flush();
                                                      bos.close();
                                                  } catch (IOException e) {
                                                      e.printStackTrace();
                                                      Toast.makeText(Hh21002_Img_Articles_Activity.this, "图片保存失败", Toast.LENGTH_SHORT).show();
                                                      return;
                                                  }
                                                  Log.e("wechat_high", "file.length()=" + file2.length()/1024);
                                                  try {
                                                      paramss.put("img" + i, file2);
                                                  } catch (Exception ignored) {
                                                  }
                                              }
                                          }
                                          // No progress dialog is passed and success is ignored. A
                                          // failure shows a toast, and a 504 opens re-login
                                          // without another finish, since the screen is already
                                          // closing.
                                          Api.excuteUpload(Api.UPLOAD_CLEAR_PIC_URL,
                                                  Hh21002_Img_Articles_Activity.this, paramss, null,new OnRequestDataListener() {
                                                      @Override
                                                      public void requestSuccess(int i, JSONObject jsonObject) {

                                                      }

                                                      @Override
                                                      public void requestFailure(int i, String s) {
                                                          Toast.makeText(Hh21002_Img_Articles_Activity.this, s, Toast.LENGTH_SHORT).show();
                                                          if (504 == i) {
                                                              Intent intent1 = new Intent(Hh21002_Img_Articles_Activity.this, Hh000_ReloginActivity.class);
                                                              Hh21002_Img_Articles_Activity.this.startActivity(intent1);
                                                          }
                                                      }
                                                  });

                                      }

                                      @Override
                                      public void requestFailure(int flag, String error) {
                                          Toast.makeText(Hh21002_Img_Articles_Activity.this, error, Toast.LENGTH_SHORT).show();
                                          // Only a 504 closes the screen, after opening re-login.
                                          // Other errors leave the screen and the typed text in
                                          // place so the user can send again.
                                          if (504 == flag) {
                                              Intent intent = new Intent(Hh21002_Img_Articles_Activity.this, Hh000_ReloginActivity.class);
                                              Hh21002_Img_Articles_Activity.this.startActivity(intent);
                                              finish();
                                          }
                                      }
                                  });
                        }
                    });
                }
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * A swipe reloads the first page and passes the layout so getData replaces the list and stops
     * the spinner.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            getData(0, LIMIT_NUM, refreshLayout);
        }
    };

    /**
     * Page size for every friends-list request, both for refresh and for load-more.
     */
    private static final int LIMIT_NUM = 20;//每次加载数

    /**
     * Fetches one page of friends starting at currentSize. A non-null refreshLayout means replace
     * the list and stop its spinner; null means append the page.
     */
    private void getData(final int currentSize, final int pageSize, final SwipeRefreshLayout refreshLayout) {

        String token = (String) SharePrefsUtils.get(Hh21002_Img_Articles_Activity.this, "user", "token", "");
        String user_id = (String) SharePrefsUtils.get(Hh21002_Img_Articles_Activity.this, "user", "userId", "");
        // With no stored token or user id, the screen closes without making any request.
        if (!StringUtils.isEmpty(token) && !StringUtils.isEmpty(user_id)) {
            JSONObject params = new JSONObject();
            params.put("token", token);
            params.put("limit_begin", currentSize);
            params.put("limit_num", pageSize);
            Api.frdsList(Hh21002_Img_Articles_Activity.this, params, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int flag, JSONObject response) {

                    // The list is cleared inside the callback, not before the request, so the old
                    // items stay visible until the new page arrives.
                    if (refreshLayout != null) {//刷新
                        refreshLayout.setRefreshing(false);
                        // 先清空列表
                        friendsItems.clear();
                    }
                    // Server fields map to the item: "frid" to id, "user_nicename" to
                    // user_nickname, "nicename" to nicename and "avatar" to head_img.
                    JSONArray friendsData = response.getJSONArray("data");

                    for (int i = 0; i < friendsData.size(); i++) {
                        JSONObject friendData = friendsData.getJSONObject(i);
                        Hh0002_MyFriendsItem friendItem = new Hh0002_MyFriendsItem();
                        friendItem.setId(friendData.getString("frid"));
                        friendItem.setUser_nickname(friendData.getString("user_nicename"));
                        friendItem.setNicename(friendData.getString("nicename"));
                        friendItem.setHead_img(friendData.getString("avatar"));

                        friendsItems.add(friendItem);
                    }

                    friendsAdapter.notifyDataSetChanged();
                }

                @Override
                public void requestFailure(int flag, String error) {
                    // A failed refresh empties the list, while a failed load-more keeps what is
                    // already shown.
                    if (refreshLayout != null) {//刷新
                        refreshLayout.setRefreshing(false);
                        // 先清空列表
                        friendsItems.clear();
                        friendsAdapter.notifyDataSetChanged();
                    }
                    // The empty-state layout's visibility is set only in this failure callback.
                    if (friendsItems.size() == 0) {
                        if (noDataLayout != null) {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (noDataLayout != null) {
                            noDataLayout.setVisibility(View.GONE);
                        }
                    }
                    if (504 == flag) {
                        Intent intent = new Intent(Hh21002_Img_Articles_Activity.this, Hh000_ReloginActivity.class);
                        Hh21002_Img_Articles_Activity.this.startActivity(intent);
                        finish();
                    }
                }
            });
        } else {
            finish();
        }
    }

    /**
     * Returns origin turned by the given degrees, or null when origin is null. For 90 degrees the
     * sides swap; for example, 480x800 becomes 800x480.
     */
    private Bitmap rotateBitmap(Bitmap origin, float degrees) {
        if (origin == null) {
            return null;
        }
        int width = origin.getWidth();
        int height = origin.getHeight();
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees);
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, false);
        // Bitmap.createBitmap may return the source itself, and recycling it would destroy the
        // result. So origin is recycled only when a new bitmap was made.
        if (newBM.equals(origin)) {
            return newBM;
        }
        origin.recycle();
        return newBM;
    }

    /**
     * 按采样比例加载图片，以免OOM
     *
     * @param uri 图片路径
     * @return
     */
    public static Bitmap getSmallBitmap(String uri) {

        final BitmapFactory.Options options = new BitmapFactory.Options();
        // 这个属性设置为true会让解析Bitmap时只解析图片的边沿，这样效率快一点而且不会为bitmap对象申请内存，内存不会申请图片空间
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this decode only fills outWidth and outHeight, and no pixel
        // memory is allocated.
        BitmapFactory.decodeFile(uri,options);
        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, 480,800);
        // Must be reset before the real decode, or the second call would also return no bitmap.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(uri,options);

    }

    /**
     * 根据要缩放到的宽度和高度来计算缩放的比例
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,int reqWidth, int reqHeight){
        // Uses the bounds from the first decode pass; the result is 1 when the image already fits
        // within 480x800.
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if(height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float)height/reqHeight);
            final int widthRatio = Math.round((float)width/reqWidth);
            // Takes the smaller rounded ratio so at least one side stays near the requested size.
            // Example: 3000x4000 gives widthRatio round(6.25) = 6 and heightRatio 5, so 5 is used.
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the grid and the visibility text unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_PICK_PHOTOS:
                // Each request code reads its own extra name for the returned path list.
                handleSelectedPaths(data.getStringArrayListExtra("select_result"));
                break;
            case REQUEST_PREVIEW_PHOTOS:
                handleSelectedPaths(data.getStringArrayListExtra("preview_result"));
                break;
            case REQUEST_SELECT_FRIENDS:
                // The returned string becomes the visibility text, which decides "frd" at send
                // time.
                Bundle extras = data.getExtras();
                String recording = extras.getString("recording");
                friendsNameView.setText(recording);
                break;
        }
    }

    /**
     * Replaces the selected photos with the returned list and redraws the grid.
     */
    private void handleSelectedPaths(ArrayList<String> pathList) {
        if (selectedPaths == null) {
            selectedPaths = new ArrayList<>();
        }
        // Clearing and refilling in place keeps the list that GridAdapter already holds; assigning
        // a new list would leave the adapter on the old one.
        selectedPaths.clear();
        selectedPaths.addAll(pathList);
        try {

            // Logs the paths as a JSON array; any exception here is only printed and does not stop
            // the grid update.
            org.json.JSONArray arr = new org.json.JSONArray(selectedPaths);
            Log.e("--",arr.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        gridAdapter.notifyDataSetChanged();
    }
    /**
     * Initialised at declaration, so it is non-null before onCreate builds the adapter and intents
     * from it.
     */
    private ArrayList<String> selectedPaths=new ArrayList<String>();
    /**
     * Shows one tile per selected path followed by a final add tile that opens the picker.
     */
    private class GridAdapter extends BaseAdapter {

        private ArrayList<String> paths;
        /**
         * Count cached by the latest getCount call; getView and getMaxPosition read it.
         */
        private int itemCount;
        private LayoutInflater inflater;

        @Override
        public int getCount() {
            // Both branches give one more than the number of paths, so the add tile sits at index
            // paths.size(). Example: 3 photos give 4 tiles, with the add tile at 3.
            if (paths.size() == MAX_PHOTO_COUNT) {
                itemCount = paths.size() + 1;
            } else {
                itemCount = paths.size() + 1;
            }
            return itemCount;
        }

        /**
         * Returns the cached tile count, so getMaxPosition() - 1 is the add tile's position.
         */
        public int getMaxPosition() {
            return itemCount;
        }

        @Override
        public String getItem(int position) {
            // Valid only for photo positions below paths.size().
            return paths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates a tile only when none is recycled, and keeps the ImageView in a tag to
            // avoid a lookup on reuse.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_image, parent, false);
                holder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Log.d("", "position:" + position + "  mMaxPosition:" + itemCount);
            // The last position is the add tile, which shows the default image instead of a photo.
            if (position == itemCount - 1) {
                Glide.with(Hh21002_Img_Articles_Activity.this)
                        .load(R.drawable.default_img)
                        .placeholder(R.mipmap.default_error)
                        .error(R.mipmap.default_error)
                        .centerCrop()
                        .crossFade()
                        .into(holder.imageView);
                // When the grid is full, the add tile's image is hidden.
                if (position == MAX_PHOTO_COUNT && itemCount == MAX_PHOTO_COUNT + 1) {
                    holder.imageView.setVisibility(View.GONE);
                } else {
                    // A recycled tile may have been hidden before, so visibility is set on both
                    // sides of this check.
                    holder.imageView.setVisibility(View.VISIBLE);
                }
            } else {
                // Photo tiles load the local file at that index.
                String path = paths.get(position);
                Glide.with(Hh21002_Img_Articles_Activity.this)
                        .load(new File(path))
                        .placeholder(R.mipmap.default_error)
                        .error(R.mipmap.default_error)
                        .centerCrop()
                        .crossFade()
                        .into(holder.imageView);
            }
            return convertView;
        }

        public class ViewHolder {
            public ImageView imageView;
        }

        /**
         * Keeps a reference to the caller's list rather than a copy; the inflater comes from the
         * enclosing activity.
         */
        public GridAdapter(ArrayList<String> paths) {
            this.paths = paths;
            inflater = LayoutInflater.from(Hh21002_Img_Articles_Activity.this);
        }
    }
}
