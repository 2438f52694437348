/*
 * Photo selection screen that keeps up to six picked photos in a grid. The add tile is the
 * sentinel string "paizhao", stored in the same list as the photo paths. Tapping the sentinel
 * opens the multi-select picker; tapping a photo opens a preview of the list without the sentinel.
 * Results come back through onActivityResult. refreshPhotos then rebuilds the list with the
 * sentinel at the end and installs a new GridAdapter, whose constructor drops the sentinel once
 * six photos are present.
 */
package com.dranoto.excellent_articles.activity;

import android.content.Intent;
import android.os.Bundle;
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

import com.bumptech.glide.Glide;
import com.dranoto.R;
import com.dranoto.photopicker.SelectModel;
import com.dranoto.photopicker.intent.PhotoPickerIntent;
import com.dranoto.photopicker.intent.PhotoPreviewIntent;

import java.util.ArrayList;

import org.json.JSONArray;

public class Hh21003_Videos_Activity extends AppCompatActivity {
    private GridView gridView;
    private GridAdapter adapter;
    private ImageView backButton;
    private TextView titleView;
    private ImageView submitButton;
    private EditText contentEdit;
    /**
     * Request codes that onActivityResult uses to tell picker results from preview results.
     */
    private static final int requestSelectPhotos = 10;
    private static final int requestPreviewPhotos = 20;
    /**
     * Photo paths, normally followed by the sentinel "paizhao". GridAdapter holds this same list
     * object.
     */
    private ArrayList<String> selectedPaths = new ArrayList<>();
    private String TAG = Hh21003_Videos_Activity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main1);
        backButton = (ImageView) findViewById(R.id.image_back);
        gridView = (GridView) findViewById(R.id.gridView);
        submitButton = (ImageView) findViewById(R.id.conservation);
        contentEdit = (EditText) findViewById(R.id.class_discuss_content_edit);

        titleView = (TextView) findViewById(R.id.text_top_title);
        titleView.setText("发布视频");

        // Columns equal the screen width in inches (widthPixels / densityDpi), with a floor of
        // three.
        int gridViewNum = getResources().getDisplayMetrics().widthPixels/ getResources().getDisplayMetrics().densityDpi;
        if(gridViewNum<3){
            gridViewNum = 3;
        }
        gridView.setNumColumns(gridViewNum);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {//根据条件不同来确定是选择图片还是预览图片
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The sentinel cell opens the picker. The match is by value, so whichever position
                // holds "paizhao" acts as the add tile.
                if("paizhao".equals((String) parent.getItemAtPosition(position))){

                    PhotoPickerIntent intent = new PhotoPickerIntent(Hh21003_Videos_Activity.this);
                    intent.setSelectModel(SelectModel.MULTI);
                    intent.setShowCarema(true); //是否显示拍照
                    // Six matches GridAdapter's trim: six photos plus the sentinel make seven
                    // entries, and seven is the count at which the add tile is dropped.
                    intent.setMaxTotal(6); //最多选择照片数量
                    intent.setSelectedPaths(selectedPaths); //已选中的照片地址， 用于回显选中状态
                    startActivityForResult(intent, requestSelectPhotos);
                }else {
                    Toast.makeText(Hh21003_Videos_Activity.this,"1"+position,Toast.LENGTH_SHORT).show();
                    PhotoPreviewIntent previewIntent = new PhotoPreviewIntent(Hh21003_Videos_Activity.this);
                    previewIntent.setCurrentItem(position);
                    // A copy is trimmed so the shared list keeps its sentinel. Because
                    // refreshPhotos puts the sentinel last, position still points at the same
                    // photo in the copy.
                    ArrayList<String> previewPaths = new ArrayList<>(selectedPaths);
                    previewPaths.remove("paizhao");
                    previewIntent.setPhotoPaths(previewPaths);
                    startActivityForResult(previewIntent, requestPreviewPhotos);
                }
            }
        });
        // Before any pick, the grid holds only the add tile.
        selectedPaths.add("paizhao");
        adapter = new GridAdapter(selectedPaths);
        gridView.setAdapter(adapter);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override //获取返回的数据，并更新列表
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled returns leave the grid as it is.
        if(resultCode == RESULT_OK){
            switch (requestCode){
                case requestSelectPhotos:
                    ArrayList<String> selectedPhotos = data.getStringArrayListExtra("select_result");
                    Log.d(TAG, "数量："+selectedPhotos.size());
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
     * Rebuilds the list as the returned photos followed by the sentinel. For example, three
     * returned photos give four entries, the last being the add tile. Six returned photos give
     * seven entries, which the new adapter cuts back to six.
     */
    private void refreshPhotos(ArrayList<String> selectedPhotos){
        if(selectedPaths != null && selectedPaths.size()>0){
            selectedPaths.clear();
        }
        // Removing the sentinel from the returned list and appending it again moves it to the end,
        // where the preview and the trim expect it.
        if(selectedPhotos.contains("paizhao")){
            selectedPhotos.remove("paizhao");
        }
        selectedPhotos.add("paizhao");
        selectedPaths.addAll(selectedPhotos);
        // A new adapter is installed instead of calling notifyDataSetChanged, because only the
        // constructor applies the seven-entry trim.
        adapter = new GridAdapter(selectedPaths);
        gridView.setAdapter(adapter);
        try {
            JSONArray json = new JSONArray(selectedPaths);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    // 创建GridAdapter对象，负责绑定图片资源到GridView
    private class GridAdapter extends BaseAdapter {
        private ArrayList<String> paths;
        private LayoutInflater inflater;
        public GridAdapter(ArrayList<String> paths){
            this.paths = paths;
            // Seven entries mean six photos plus the trailing sentinel, so dropping the last entry
            // removes the add tile. This edits the caller's list, so selectedPaths loses the
            // sentinel as well.
            if(paths.size() ==7){
                paths.remove(paths.size() -1);
            }
            inflater = LayoutInflater.from(Hh21003_Videos_Activity.this);
        }

        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public String getItem(int position) {
            return paths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if(convertView ==null){
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item, parent, false);
                holder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
                convertView.setTag(holder);
            }else {
                holder = (ViewHolder) convertView.getTag();
            }
            String path = paths.get(position);
            // The sentinel draws the add_plus icon; every other entry is handed to Glide as a
            // path.
            if(path.equals("paizhao")){
                holder.imageView.setImageResource(R.drawable.add_plus);

            }else {
                Glide.with(Hh21003_Videos_Activity.this)
                        .load(path)
                        .placeholder(R.mipmap.default_error)
                        .error(R.mipmap.default_error)
                        .centerCrop()
                        .crossFade()
                        .into(holder.imageView);
            }
            return convertView;
        }
        class ViewHolder {
            ImageView imageView;
        }
    }

}
