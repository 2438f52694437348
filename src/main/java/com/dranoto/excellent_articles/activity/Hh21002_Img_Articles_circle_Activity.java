/*
 * Posting screen for a text body with up to nine photos. Picked paths live in selectedPaths, which
 * GridAdapter shows as thumbnails followed by one add tile. Tapping the add tile opens the photo
 * picker and tapping a thumbnail opens a preview; both results return through onActivityResult
 * into refreshPhotos. On submit, after a confirm dialog, each photo is downscaled with
 * getSmallBitmap and written as a JPEG file on external storage. The files are then attached, with
 * the token and content, to a single upload request.
 */
package com.dranoto.excellent_articles.activity;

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
import com.dranoto.photopicker.SelectModel;
import com.dranoto.photopicker.intent.PhotoPickerIntent;
import com.dranoto.photopicker.intent.PhotoPreviewIntent;
import com.dranoto.utils.Api;
import com.dranoto.utils.DialogEnsureUtiles;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;

/*
*发布图文模块
* */
public class Hh21002_Img_Articles_circle_Activity extends AppCompatActivity {
    private GridView gridView;
    private GridAdapter adapter;
    private ImageView backButton;
    private TextView titleView;
    private ImageView submitButton;
    private String url;
    private EditText contentEdit;
    /**
     * Request codes that onActivityResult uses to tell picker results from preview results; they
     * only need to differ from each other.
     */
    private static final int requestSelectPhotos = 10;
    private static final int requestPreviewPhotos = 20;
    /**
     * This same list object is handed to GridAdapter, so it is changed in place with clear and
     * addAll rather than reassigned; that is what lets the grid follow it.
     */
    private ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Cap passed to the picker, and also used by GridAdapter to hide the add tile once nine photos
     * are chosen.
     */
    private  static final int maxPhotos = 9;
    /**
     * Points at the JPEG most recently written during submit; each loop pass moves it to a new
     * file.
     */
    private File tempFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main1);
        backButton = (ImageView) findViewById(R.id.image_back);
        gridView = (GridView) findViewById(R.id.gridView);
        submitButton = (ImageView) findViewById(R.id.conservation);
        contentEdit = (EditText) findViewById(R.id.class_discuss_content_edit);
        titleView = (TextView) findViewById(R.id.text_top_title);
        titleView.setText("发布图文");

        // Columns equal the screen width in inches, with a floor of three. For example, 1080 px at
        // 480 dpi gives 2, which is raised to 3; 1600 px at 160 dpi gives 10.
        int gridViewNum = getResources().getDisplayMetrics().widthPixels/ getResources().getDisplayMetrics().densityDpi;
        if(gridViewNum<3){
            gridViewNum = 3;
        }
        gridView.setNumColumns(gridViewNum);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {//根据条件不同来确定是选择图片还是预览图片
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The add tile is the last cell, at index paths.size(). getMaxPosition is only
                // current after getCount has run, which the grid does when laying out its cells.
                if(position==adapter.getMaxPosition() - 1){
                    PhotoPickerIntent intent = new PhotoPickerIntent(Hh21002_Img_Articles_circle_Activity.this);
                    intent.setSelectModel(SelectModel.MULTI);
                    intent.setShowCarema(true); //是否显示拍照
                    intent.setMaxTotal(maxPhotos); //最多选择照片数量
                    intent.setSelectedPaths(selectedPaths); //已选中的照片地址， 用于回显选中状态
                    startActivityForResult(intent, requestSelectPhotos);
                }else {
                    PhotoPreviewIntent previewIntent = new PhotoPreviewIntent(Hh21002_Img_Articles_circle_Activity.this);
                    // position indexes selectedPaths directly, because the thumbnails fill the
                    // first paths.size() cells in the same order.
                    previewIntent.setCurrentItem(position);
                    previewIntent.setPhotoPaths(selectedPaths);
                    startActivityForResult(previewIntent, requestPreviewPhotos);
                }
            }
        });
        adapter = new GridAdapter(selectedPaths);
        gridView.setAdapter(adapter);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the body is required; a submit with no photos sends the token and content
                // alone.
                if(StringUtils.isEmpty(contentEdit.getText().toString())){
                    Toast.makeText(Hh21002_Img_Articles_circle_Activity.this,"正文为空",Toast.LENGTH_SHORT).show();

                }else {
                    DialogEnsureUtiles.showConfirm(Hh21002_Img_Articles_circle_Activity.this, "确定提交吗？",
                            new OnCustomClickListener() {
                                @Override
                                public void onClick(String tag) {
                                    // The dialog is handed to Api.excuteUpload below. On the
                                    // save-failure path it is dismissed here instead.
                                    SFProgrssDialog progressDialog = SFProgrssDialog.show(Hh21002_Img_Articles_circle_Activity.this, "请稍后...");
                                    // No token check is made on this screen; a missing token is
                                    // sent as the empty-string default.
                                    String token = (String) SharePrefsUtils.get(Hh21002_Img_Articles_circle_Activity.this, "user", "token", "");
                                    RequestParams params = new RequestParams();
                                    params.put("token", token);
                                    params.put("content",contentEdit.getText().toString());
                                    // The loop index i, not a running count, names each image
                                    // part. With three paths where the second cannot be decoded,
                                    // the keys are img0 and img2.
                                    for (int i = 0;i < selectedPaths.size();i++){
                                    url = selectedPaths.get(i);
                                    // 第一步：解析图片尺寸，获取到Bitmap对象
                                        Bitmap bmp = getSmallBitmap(url);
                                        if (bmp == null) {
                                            continue;
                                        }
                                        Log.e("wechat", "压缩后图片的大小" + (bmp.getByteCount() / 1024) + "KB" + "宽度为"
                                            + bmp.getWidth() + "高度为" + bmp.getHeight());
                                    // The name comes from the current millisecond, so each pass
                                    // normally gets a new file in the external storage root.
                                    String filename = System.currentTimeMillis()+".jpg";
                                    tempFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), filename);
                                    try {
                                    if(!tempFile.exists()) {
                                        try {
                                            // A failure here is only logged. The FileOutputStream
                                            // below creates the file itself if needed, and its
                                            // failure is what aborts the submit.
                                            tempFile.createNewFile();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(tempFile));
                                    // JPEG at quality 60 shrinks the already downscaled bitmap
                                    // further before upload.
                                    bmp.compress(Bitmap.CompressFormat.JPEG, 60, bos);
                                    bos.flush();
                                    bos.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    // Any write error stops the whole submit: the dialog is closed
                                    // and no request is sent, even when earlier photos were
                                    // already saved.
                                    progressDialog.dismiss();
                                    Toast.makeText(Hh21002_Img_Articles_circle_Activity.this, "图片保存失败", Toast.LENGTH_SHORT).show();
                                    return;
                                    }
                                    Log.e("wechat", "file.length()=" + (tempFile.length() / 1024));
                                    // A photo that could not be written has already stopped the
                                    // post above (nothing is sent), so put finds the file here.
                                    try {
                                    params.put("img"+i,tempFile);
                                    }catch (Exception e){
                                    }
                                }
                                // Sent once, after every decodable photo has been attached; the
                                // listener decides whether the screen closes.
                                Api.excuteUpload(Api.PUBLISH_ARTS_URL,Hh21002_Img_Articles_circle_Activity.this,params,progressDialog,new OnRequestDataListener() {
                                    @Override
                                    public void requestSuccess(int what, JSONObject jsonObject) {
                                        Toast.makeText(Hh21002_Img_Articles_circle_Activity.this, "成功", Toast.LENGTH_SHORT).show();
                                        finish();
                                    }

                                    @Override
                                    public void requestFailure(int what, String data) {
                                        Toast.makeText(Hh21002_Img_Articles_circle_Activity.this, data, Toast.LENGTH_SHORT).show();
                                        // 504 is treated as an expired login: the re-login screen
                                        // opens and this one closes. Other failures leave the text
                                        // and photos in place for another try.
                                        if (504 == what) {
                                            Intent intent = new Intent(Hh21002_Img_Articles_circle_Activity.this, Hh000_ReloginActivity.class);
                                            startActivity(intent);
                                            finish();
                                        }
                                    }
                                })   ;
                            }
                        });
                }
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving by the back button reports a cancelled result to the caller.
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }
    //旋转图片
    private Bitmap rotateBitmap(Bitmap bitmap, float rotate) {
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix mtx = new Matrix();
        mtx.setRotate(rotate);
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, mtx, false);
        if (newBitmap.equals(bitmap)) {
            return newBitmap;
        }
        bitmap.recycle();
        return newBitmap;
}

    /**
     * Decodes in two passes. The first reads only the image size; the second decodes using the
     * factor calculateInSampleSize computes for a 480x800 target. Returns null when the file
     * cannot be decoded.
     */
    public static Bitmap getSmallBitmap(String filePath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and allocates
        // no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, 480, 800);
        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }



    /**
     * Turns the size from a bounds-only decode into a whole-number shrink factor. Example: a
     * 3000x4000 photo against 480x800 gives heightRatio round(5.0)=5 and widthRatio round(6.25)=6.
     * The smaller, 5, is returned, so roughly 600x800 is decoded.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,

                                            int reqWidth, int reqHeight) {

        // Raw height and width of image

        final int height = options.outHeight;

        final int width = options.outWidth;

        int inSampleSize = 1;

        // An image that fits within 480 wide and 800 high keeps factor 1 and is decoded at full
        // size.
        if (height > reqHeight || width > reqWidth) {

            final int heightRatio = Math.round((float) height/ (float) reqHeight);

            final int widthRatio = Math.round((float) width / (float) reqWidth);

            // Taking the smaller of the two ratios shrinks less, so neither side is reduced more
            // than its own ratio requires.
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;

        }

        return inSampleSize;

    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override //获取返回的数据，并更新列表
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or preview leaves the current selection unchanged.
        if(resultCode == RESULT_OK){
            switch (requestCode){
                case requestSelectPhotos:
                    // Whatever list comes back replaces the current selection in refreshPhotos;
                    // nothing is appended.
                    ArrayList<String> selectedPhotos = data.getStringArrayListExtra("select_result");
                    refreshPhotos(selectedPhotos);
                    break;
                case requestPreviewPhotos:
                    ArrayList<String> previewPhotos = data.getStringArrayListExtra("preview_result");
                    refreshPhotos(previewPhotos);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Replaces the selection with the returned paths and redraws the grid; the log line prints the
     * new list as JSON.
     */
    private void refreshPhotos(ArrayList<String> selectedPhotos){
        if(selectedPaths == null){
            selectedPaths = new ArrayList<>();
        }
        // Clearing and refilling keeps the list object the adapter holds, so notifyDataSetChanged
        // is enough to redraw the grid.
        selectedPaths.clear();
        selectedPaths.addAll(selectedPhotos);
        try {
            Log.e("--",new JSONArray(selectedPaths).toString());
        }catch (Exception e){
            e.printStackTrace();
        }
        adapter.notifyDataSetChanged();
    }
    // 创建GridAdapter对象，负责绑定图片资源到GridView
    private class GridAdapter extends BaseAdapter {
        private ArrayList<String> paths;
        private LayoutInflater inflater;
        /**
         * Item count, paths.size() + 1, cached by getCount and read by the click listener and by
         * getView to find the add tile.
         */
        private int maxPosition ;
        public GridAdapter(ArrayList<String> paths){
            this.paths = paths;
            inflater = LayoutInflater.from(Hh21002_Img_Articles_circle_Activity.this);
        }

        /**
         * Both branches give paths.size() + 1. For example, nine photos give ten cells, and the
         * last is the add tile.
         */
        @Override
        public int getCount() {
            if(paths.size() ==maxPhotos){
                maxPosition = paths.size() + 1;
            }else{
                maxPosition = paths.size() + 1;
            }
            return maxPosition;
        }

        public int getMaxPosition(){
            return maxPosition;
        }
        @Override
        public String getItem(int i) {
            return paths.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            if (view == null) {
                holder = new ViewHolder();
                view = inflater.inflate(R.layout.item_image, viewGroup, false);
                holder.imageView = (ImageView) view.findViewById(R.id.imageView);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            Log.d("", "position:" + i + "  mMaxPosition:" + maxPosition);
            // The last cell shows the add drawable instead of a photo.
            if (i == maxPosition - 1) {
                Glide.with(Hh21002_Img_Articles_circle_Activity.this)
                        .load(R.drawable.default_img)
                        .placeholder(R.mipmap.default_error)
                        .error(R.mipmap.default_error)
                        .centerCrop()
                        .crossFade()
                        .into(holder.imageView);
                // With nine photos the add tile sits at index 9. Its image is hidden while the
                // cell stays in the count.
                if (i == maxPhotos && maxPosition == maxPhotos + 1) {
                    holder.imageView.setVisibility(View.GONE);
                } else {
                    holder.imageView.setVisibility(View.VISIBLE);
                }
            } else {
                // Thumbnails load straight from the local file path.
                String path = paths.get(i);
                Glide.with(Hh21002_Img_Articles_circle_Activity.this)
                        .load(new File(path))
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
