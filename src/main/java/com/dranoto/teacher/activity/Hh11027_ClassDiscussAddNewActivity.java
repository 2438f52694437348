/*
 * Lets a user write a class discussion post with a title, body text and up to nine photos, then
 * send it to the server in two uploads. The photo grid shows the chosen photos plus a trailing add
 * cell: tapping the add cell opens a multi-select picker, and tapping a photo opens a preview.
 * Both screens return a new path list, which replaces selectedPaths in place so the adapter,
 * holding the same list, redraws it. On save, each photo is shrunk, turned upright by its EXIF
 * angle and written as a quality-60 JPEG to a temporary file, then posted with the text. Once the
 * server returns the new post's id, the same photos are re-encoded at full size and quality 100
 * and posted against that id, and every temporary file is deleted after each upload.
 */
package com.dranoto.teacher.activity;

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
import com.dranoto.photopicker.ImageCaptureManager;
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

import org.json.JSONArray;

/**
 * Subclasses can send the post elsewhere by overriding sendDiscussionUrl, putClassParams and
 * clearPicUrl; the rest of the flow is shared.
 */
public class Hh11027_ClassDiscussAddNewActivity extends AppCompatActivity {
    // 选择照片的请求码
    private static final int REQUEST_CODE_SELECT_PHOTO = 10;
    // 预览照片的请求码
    private static final int REQUEST_CODE_PREVIEW_PHOTO = 20;


    // 相机Helper
    private ImageCaptureManager captureManager;

    /**
     * Holds the path of the photo being compressed in the save loop; overwritten on every
     * iteration and read nowhere else.
     */
    private String url;
    private String lastUploadUrl;
    private EditText titleEdit;
    private EditText contentEdit;
    private GridView photoGrid;
    private GridAdapter photoAdapter;
    private int columnWidth;
    /**
     * Passed to the picker as its limit and used by the adapter to hide the add cell once this
     * many photos are shown.
     */
    private static final int MAX_SELECT_COUNT = 9;//最多9张
    private ImageView backButton;
    private ImageView saveButton;
    private TextView titleView;
    /**
     * Reassigned for each compressed photo; the per-submit tempFiles list, not this field, is what
     * tracks the files for deletion.
     */
    private File tempFile;
    /**
     * The adapter keeps a reference to this same list, so it must be changed in place (clear and
     * addAll), never replaced, or the grid stops seeing updates.
     */
    private ArrayList<String> selectedPaths = new ArrayList<>();


    /**
     * Returns a new bitmap turned by the given degrees about its origin, e.g. 90 on a 400x300
     * image gives 300x400; null in gives null out.
     */
    private Bitmap rotateBitmap(Bitmap bitmap, float degrees) {

        if (bitmap == null)
            return null;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix mtx = new Matrix();
        mtx.setRotate(degrees);

        // With filter false the pixels are copied without smoothing; createBitmap may hand back
        // the source itself when no real change is needed.
        Bitmap rotatedBmp = Bitmap.createBitmap(bitmap, 0, 0, w, h, mtx, false);

        // The source is recycled only when a distinct bitmap came back, so the caller must not use
        // the passed-in bitmap after this call.
        if (!rotatedBmp.equals(bitmap))
            bitmap.recycle();

        return rotatedBmp;

    }

    /**
     * The delete result is ignored, so a file that cannot be removed is left behind without any
     * report.
     */
    private void deleteFiles(ArrayList<File> files) {
        for (File file : files) {
            file.delete();
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is shared with the question screen; the title is set below to the discussion
        // wording.
        setContentView(R.layout.hh31023_activity_question_add);

        titleEdit = (EditText) findViewById(R.id.question_name_edit);
        contentEdit = (EditText) findViewById(R.id.question_content_edit);

        photoGrid = (GridView) findViewById(R.id.gridView);
        saveButton = (ImageView) findViewById(R.id.conservation);
        backButton = (ImageView) findViewById(R.id.image_back);
        titleView = (TextView) findViewById(R.id.text_top_title);
        titleView.setText("班级讨论");

        // 列数按屏幕宽度（英寸）计算，至少3列
        final int densityDpi =
                getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().densityDpi;
        // widthPixels divided by densityDpi is the screen width in whole inches, so 1080 px at 480
        // dpi gives 2 and is raised to 3 columns, while 1600 px at 160 dpi gives 10 columns.
        final int columnCount = densityDpi < 3 ? 3 : densityDpi;
        photoGrid.setNumColumns(columnCount);
        photoGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            /**
             * 监听每一项图片
             */
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getMaxPosition is the cell count (photos plus one), so this matches only the
                // trailing add cell; with 2 photos the add cell is position 2.
                if (position == photoAdapter.getMaxPosition() - 1) {
                    PhotoPickerIntent intent = new PhotoPickerIntent(Hh11027_ClassDiscussAddNewActivity.this);
                    // 选择模式：多选
                    intent.setSelectModel(SelectModel.MULTI);
                    // 显示相机
                    intent.setShowCarema(true);
                    // 最多选择照片数量
                    intent.setMaxTotal(MAX_SELECT_COUNT);
                    // 已选中的照片地址， 用于回显选中状态
                    intent.setSelectedPaths(selectedPaths);
                    // The current paths are passed in so the picker starts with them marked; its
                    // result replaces the whole list in onActivityResult.
                    startActivityForResult(intent, REQUEST_CODE_SELECT_PHOTO);
                } else {
                    // 预览照片
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(Hh11027_ClassDiscussAddNewActivity.this);
                    // 当前预览照片的索引
                    intent.setCurrentItem(position);
                    // 已选中的照片地址， 用于回显选中状态
                    intent.setPhotoPaths(selectedPaths);
                    // The preview opens at the tapped photo and may return a shorter list if
                    // photos are removed there.
                    startActivityForResult(intent, REQUEST_CODE_PREVIEW_PHOTO);
                }
            }
        });
        // Built on selectedPaths itself, which is why updatePhotoPaths only mutates that list.
        photoAdapter = new GridAdapter(selectedPaths);
        photoGrid.setAdapter(photoAdapter);


        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Title is checked before body, so with both empty only the title message is shown
                // and nothing is sent.
                if (StringUtils.isEmpty(titleEdit.getText().toString())) {
                    Toast.makeText(Hh11027_ClassDiscussAddNewActivity.this, "标题为空", Toast.LENGTH_SHORT).show();
                } else if (StringUtils.isEmpty(contentEdit.getText().toString())) {
                    Toast.makeText(Hh11027_ClassDiscussAddNewActivity.this, "正文为空", Toast.LENGTH_SHORT).show();
                } else {

                    // All encoding and uploading happens only after the user confirms; the tag
                    // passed back is not used.
                    DialogEnsureUtiles.showConfirm(Hh11027_ClassDiscussAddNewActivity.this, "确定提交吗？", new OnCustomClickListener() {
                        @Override
                        public void onClick(String tag) {
                            // The dialog is handed to the first upload call; this code dismisses
                            // it itself only when writing a photo fails.
                            final SFProgrssDialog dialog = SFProgrssDialog.show(Hh11027_ClassDiscussAddNewActivity.this, "请稍后...");

                            // The login token is read from the user preferences and falls back to
                            // an empty string when none is stored.
                            String token = (String) SharePrefsUtils.get(Hh11027_ClassDiscussAddNewActivity.this, "user", "token", "");
                            RequestParams params = new RequestParams();
                            params.put("token", token);
                            params.put("title", titleEdit.getText().toString());
                            params.put("content", contentEdit.getText().toString());
                            // Called after the text fields and before any photo is added, so
                            // overrides can add class fields to the same request.
                            putClassParams(params);
                            // Collects every compressed file written for this submit so all exits,
                            // success, failure or a write error, can delete them.
                            final ArrayList<File> tempFiles = new ArrayList<>();
                            // The loop index, not a running count, names each photo field, so if
                            // the second of three photos cannot be decoded the request carries
                            // img0 and img2 only.
                            for (int i = 0; i < selectedPaths.size(); i++) {
                                url = selectedPaths.get(i);
                                // 瘦身（压缩图片）
                                Bitmap bitmapSmall = BitmapUtil.getSmallBitmap(url);
                                if (bitmapSmall == null) {
                                    continue;
                                }
                                Log.e("wechat", "压缩后图片的大小"
                                        + (bitmapSmall.getByteCount() / 1024) + "KB宽度为" + bitmapSmall.getWidth()
                                        + "高度为" + bitmapSmall.getHeight());
                                // The EXIF value is used directly as rotation degrees; 0 means no
                                // turn is needed and the bitmap is written as is.
                                int exifOrientation = BitmapUtil.getExifOrientation(url);
                                Log.e("jd", String.valueOf(exifOrientation));
                                if (exifOrientation != 0) {
                                    Bitmap bitmapl = rotateBitmap(bitmapSmall, exifOrientation);

                                    // Each file is named by the current time in milliseconds and
                                    // placed at the root of external storage.
                                    tempFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), String.valueOf(System.currentTimeMillis() + ".jpg"));
                                    tempFiles.add(tempFile);

                                    // A failed createNewFile is only logged; the FileOutputStream
                                    // below then creates the file or throws, which the next catch
                                    // handles.
                                    if (!tempFile.exists()) {
                                        try {
                                            tempFile.createNewFile();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    try {
                                        BufferedOutputStream bos = new BufferedOutputStream(
                                                new FileOutputStream(
                                                        tempFile));
                                        // Quality 60 keeps the first upload small; the
                                        // full-quality copies follow in the second upload.
                                        bitmapl.compress(Bitmap.CompressFormat.JPEG, 60, bos);
                                        bos.flush();
                                        bos.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        // A write failure aborts the whole submit: the progress
                                        // dialog closes, files written so far are deleted and no
                                        // request is sent.
                                        dialog.dismiss();
                                        deleteFiles(tempFiles);
                                        Toast.makeText(Hh11027_ClassDiscussAddNewActivity.this, "图片保存失败", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    Log.e("wechat", "file.length()=" + (tempFile.length() / 1024));
                                    try {
                                        // put throws if the file cannot be found; the empty catch
                                        // then leaves this photo out of the request instead of
                                        // failing it.
                                        params.put("img" + i, tempFile);
                                    } catch (Exception e) {
                                    }
                                } else {
                                    // Same steps as the rotated branch, using the shrunk bitmap
                                    // unchanged.
                                    tempFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), String.valueOf(System.currentTimeMillis() + ".jpg"));
                                    tempFiles.add(tempFile);

                                    if (!tempFile.exists()) {
                                        try {
                                            tempFile.createNewFile();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    try {
                                        BufferedOutputStream bos = new BufferedOutputStream(
                                                new FileOutputStream(
                                                        tempFile));
                                        bitmapSmall.compress(Bitmap.CompressFormat.JPEG, 60, bos);
                                        bos.flush();
                                        bos.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        dialog.dismiss();
                                        deleteFiles(tempFiles);
                                        Toast.makeText(Hh11027_ClassDiscussAddNewActivity.this, "图片保存失败", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    Log.e("wechat", "file.length()=" + (tempFile.length() / 1024));
                                    try {
                                        params.put("img" + i, tempFile);
                                    } catch (Exception e) {
                                    }
                                }
                            }
                            // Sends text, class fields and compressed photos in one request; the
                            // callbacks below run when the server answers.
                            Api.excuteUpload(sendDiscussionUrl(),
                                    Hh11027_ClassDiscussAddNewActivity.this, params, dialog, new OnRequestDataListener() {

                                @Override
                                public void requestSuccess(int statusCode, JSONObject resp) {
                                    // The compressed copies are no longer needed once the server
                                    // has accepted them.
                                    deleteFiles(tempFiles);
                                    // The response must carry new_data with an id; that id ties
                                    // the full-size photos sent next to this post.
                                    JSONObject new_data = resp.getJSONObject("new_data");
                                    String id = new_data.getString("id");


                                    Intent intent = new Intent();
                                    intent.putExtra("back_flag", "add");

                                    // The result is set before finish so the calling screen
                                    // receives RESULT_OK with back_flag add.
                                    setResult(RESULT_OK, intent);
                                    Hh11027_ClassDiscussAddNewActivity.this.finish();

                                    // Runs after finish has been requested; the screen closes
                                    // while the full-size photos are prepared and sent.
                                    RequestParams params2 = new RequestParams();
                                    Log.e("发布班级讨论返回的id", id);
                                    params2.put("id", id);
                                    final ArrayList<File> highFiles = new ArrayList<>();
                                    // Iterates selectedPaths again, so the img keys line up with
                                    // those of the first request for the same photos.
                                    for (int i = 0; i < selectedPaths.size(); i++) {
                                        String path = selectedPaths.get(i);
                                        // 获取原图
                                        Bitmap bitmap = BitmapFactory.decodeFile(path);
                                        if (bitmap == null) {
                                            continue;
                                        }
                                        int exifOrientation = BitmapUtil.getExifOrientation(path);
                                        Log.e("jd", String.valueOf(exifOrientation));
                                        if (exifOrientation != 0) {
                                            Bitmap bitmapl = rotateBitmap(bitmap, exifOrientation);
                                            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), String.valueOf(System.currentTimeMillis() + ".jpg"));
                                            highFiles.add(file);

                                            if (!file.exists()) {
                                                try {
                                                    file.createNewFile();
                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                            try {
                                                BufferedOutputStream bos = new BufferedOutputStream(
                                                        new FileOutputStream(
                                                                file));
                                                // Quality 100 is the only difference from the first
                                                // pass, apart from the full-size source.
                                                bitmapl.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                                                bos.flush();
                                                bos.close();
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                                // On a write failure the second upload is dropped
                                                // entirely; there is no dialog to dismiss here.
                                                deleteFiles(highFiles);
                                                Toast.makeText(Hh11027_ClassDiscussAddNewActivity.this, "图片保存失败", Toast.LENGTH_SHORT).show();
                                                return;
                                            }
                                            Log.e("wechat_high", "file.length()=" + (file.length() / 1024));

                                            try {
                                                // As in the first pass, a missing file drops only
                                                // this photo from the request.
                                                params2.put("img" + i, file);
                                            } catch (Exception e) {
                                            }
                                        } else {
                                            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), String.valueOf(System.currentTimeMillis() + ".jpg"));
                                            highFiles.add(file);

                                            if (!file.exists()) {
                                                try {
                                                    file.createNewFile();
                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                            try {
                                                BufferedOutputStream bos = new BufferedOutputStream(
                                                        new FileOutputStream(
                                                                file));
                                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                                                bos.flush();
                                                bos.close();
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                                deleteFiles(highFiles);
                                                Toast.makeText(Hh11027_ClassDiscussAddNewActivity.this, "图片保存失败", Toast.LENGTH_SHORT).show();
                                                return;
                                            }
                                            Log.e("wechat_high", "file.length()=" + (file.length() / 1024));

                                            try {
                                                params2.put("img" + i, file);
                                            } catch (Exception e) {
                                            }
                                        }
                                    }
                                    // No progress dialog is passed because the screen is already
                                    // finishing; both outcomes delete the full-size files.
                                    Api.excuteUpload(clearPicUrl(),
                                            Hh11027_ClassDiscussAddNewActivity.this, params2, null, new OnRequestDataListener() {

                                        @Override
                                        public void requestSuccess(int statusCode, JSONObject resp) {
                                            deleteFiles(highFiles);
                                        }

                                        @Override
                                        public void requestFailure(int statusCode, String msg) {
                                            deleteFiles(highFiles);
                                            Toast.makeText(Hh11027_ClassDiscussAddNewActivity.this, msg, Toast.LENGTH_SHORT).show();
                                            // Status 504 is treated as an expired login and opens
                                            // the relogin screen.
                                            if (504 == statusCode) {
                                                Intent i = new Intent(Hh11027_ClassDiscussAddNewActivity.this, Hh000_ReloginActivity.class);
                                                startActivity(i);
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void requestFailure(int statusCode, String msg) {
                                    // The compressed files are removed on failure too, so a retry
                                    // writes fresh ones.
                                    deleteFiles(tempFiles);
                                    Toast.makeText(Hh11027_ClassDiscussAddNewActivity.this, msg, Toast.LENGTH_SHORT).show();
                                    if (504 == statusCode) {
                                        Intent i = new Intent(Hh11027_ClassDiscussAddNewActivity.this, Hh000_ReloginActivity.class);
                                        startActivity(i);
                                        // Unlike other failures, 504 also closes this screen after
                                        // opening relogin, discarding the draft.
                                        Hh11027_ClassDiscussAddNewActivity.this.finish();
                                    }
                                }
                            });
                        }
                    });

                }
            }
    });

// Leaving by the back button sends RESULT_CANCELED, so the caller can tell it apart from a
// successful post.
backButton.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        // 返回，结果为取消
        setResult(RESULT_CANCELED);
        finish();
    }
});
    }

    /**
     * The address the new discussion goes to: the teacher's class here.
     */
    protected String sendDiscussionUrl() {
        // Read by the save handler for the first request only.
        return Api.TECH_SEND_CLASS_DISCUSSION_URL;
    }

    /**
     * Adds the fields that name the class; the teacher's own class needs none.
     */
    protected void putClassParams(RequestParams params) {
    }

    /**
     * The address the full-size photos of the new discussion go to, once it has its id.
     */
    protected String clearPicUrl() {
        // Read only after the first request succeeds; the id sent with it comes from that
        // response.
        return Api.UPLOAD_DISCUSSION_CLEAR_PIC_URL;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picker and preview results leave the current photo list unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SELECT_PHOTO:   // 调用相册
                    // The picker returns the full selection, including photos kept from before, so
                    // it replaces the list rather than being appended.
                    ArrayList<String> resultList = data.getStringArrayListExtra("select_result");
                    updatePhotoPaths(resultList);
                    break;

                case REQUEST_CODE_PREVIEW_PHOTO:   // 预览图片
                    // The preview returns the list that remains after any removals made there.
                    ArrayList<String> previewList = data.getStringArrayListExtra("preview_result");
                    updatePhotoPaths(previewList);
                    break;
            }
        }
    }

    /**
     * 更新照片列表
     */
    private void updatePhotoPaths(ArrayList<String> paths) {
        if (selectedPaths == null) {
            selectedPaths = new ArrayList<>();
        }
        // Cleared and refilled in place so the adapter's reference to this list stays valid.
        selectedPaths.clear();
        selectedPaths.addAll(paths);

        JSONArray pathArr = null;
        try {
            // The JSON array is built only to log the new paths; a failure here does not affect
            // the update.
            pathArr = new JSONArray(selectedPaths);
            Log.e("--", pathArr.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Makes the grid call getCount again, which recomputes the add cell position.
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * Shows one cell per selected photo followed by one add cell, reusing item views through a
     * ViewHolder.
     */
    private class GridAdapter extends BaseAdapter {
        private ArrayList<String> paths;
        private LayoutInflater inflater;

        private int mMaxPosition;

        public GridAdapter(ArrayList<String> paths) {
            this.paths = paths;
            inflater = LayoutInflater.from(Hh11027_ClassDiscussAddNewActivity.this);
        }

        @Override
        public int getCount() {
            // Both branches give the photo count plus one, so 3 photos give 4 cells with the add
            // cell at position 3; the value is also cached for click handling.
            if (this.paths.size() == MAX_SELECT_COUNT) {
                mMaxPosition = this.paths.size() + 1;
            } else {
                mMaxPosition = this.paths.size() + 1;
            }
            return mMaxPosition;
        }

        /**
         * Returns the value cached by the last getCount call, so it is only current after the grid
         * has asked for the count.
         */
        public int getMaxPosition() {
            return mMaxPosition;
        }

        @Override
        public String getItem(int i) {
            // Valid only for positions below the photo count; the trailing add cell has no path in
            // the list.
            return paths.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // A new view is inflated only when the grid has none to recycle; otherwise its cached
            // holder is reused.
            if (view == null) {
                holder = new ViewHolder();
                view = inflater.inflate(R.layout.item_image, viewGroup, false);
                holder.imageView = (ImageView) view.findViewById(R.id.imageView);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            Log.d("", "position:" + position + "  mMaxPosition:" + mMaxPosition);
            // The last cell always shows the add image instead of a photo.
            if (position == mMaxPosition - 1) {
                Glide.with(Hh11027_ClassDiscussAddNewActivity.this).load(R.drawable.default_img)
                        .placeholder(R.mipmap.default_error)
                        .error(R.mipmap.default_error)
                        .centerCrop()
                        .crossFade()
                        .into(holder.imageView);

                // With nine photos the cell count is ten, so the add cell at position 9 is hidden
                // and no more can be added.
                if (position == MAX_SELECT_COUNT && mMaxPosition == MAX_SELECT_COUNT + 1) {
                    holder.imageView.setVisibility(View.GONE);
                } else {
                    holder.imageView.setVisibility(View.VISIBLE);
                }
            } else {
                // Every other cell loads its photo from its file path, showing the error image if
                // the file cannot be read.
                String path = paths.get(position);
                Glide.with(Hh11027_ClassDiscussAddNewActivity.this).load(new File(path))
                        .placeholder(R.mipmap.default_error)
                        .error(R.mipmap.default_error)
                        .centerCrop()
                        .crossFade()
                        .into(holder.imageView);
            }

            return view;
        }

        public class ViewHolder {
            public ImageView imageView;
        }
    }

}
