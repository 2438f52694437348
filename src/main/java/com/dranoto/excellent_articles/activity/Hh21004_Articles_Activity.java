/*
 * Lets the user compose an article with up to six photos shown in a grid, where a trailing
 * "paizhao" entry in the path list is drawn as an add tile. Tapping that tile opens the
 * multi-select picker, and tapping a photo opens the previewer. Both screens return through
 * onActivityResult, which hands the new path list to updateImages. updateImages rebuilds
 * selectedPaths with the sentinel moved to the end and installs a fresh GridAdapter, whose
 * constructor drops the sentinel once six photos are present. The adapter holds the same list
 * object as selectedPaths, so its edits also change the activity's list.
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

public class Hh21004_Articles_Activity extends AppCompatActivity {
    private ImageView backButton;
    private GridView gridView;
    private ImageView saveButton;
    private EditText contentEdit;
    private GridAdapter adapter;
    private TextView topTitle;
    /**
     * Photo paths in display order, ending with the "paizhao" entry while fewer than six photos
     * are chosen; GridAdapter holds this exact list, not a copy.
     */
    private ArrayList<String> selectedPaths = new ArrayList<>();

    /**
     * Request codes that onActivityResult uses to tell picker results apart from preview results.
     */
    private static final int REQUEST_PICK = 10;
    private static final int REQUEST_PREVIEW = 20;
    private String TAG = Hh21004_Articles_Activity.class.getSimpleName();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main1);
        backButton =(ImageView) findViewById(R.id.image_back);
        gridView = (GridView) findViewById(R.id.gridView);
        saveButton = (ImageView)findViewById(R.id.conservation);
        contentEdit = (EditText)findViewById(R.id.class_discuss_content_edit);
        topTitle =(TextView)findViewById(R.id.text_top_title);
        topTitle.setText("发布文章");
        // Columns equal the screen width in whole inches, with a minimum of three: 1080 px at 480
        // dpi gives 1080/480 = 2, so 3 columns are used; 2560 px at 320 dpi gives 8.
        final int numColumns = (getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().densityDpi < 3) ? 3 : getResources().getDisplayMetrics().widthPixels / getResources
                ().getDisplayMetrics().densityDpi;
        gridView.setNumColumns(numColumns);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The "paizhao" entry is the add tile, so tapping it opens the picker instead of
                // the preview.
                if( "paizhao".equals(parent.getItemAtPosition(position))) {
                    PhotoPickerIntent intent = new PhotoPickerIntent(Hh21004_Articles_Activity.this);
                    intent.setSelectModel(SelectModel.MULTI);
                    intent.setShowCarema(true); // 是否显示拍照
                    intent.setMaxTotal(6); // 最多选择照片数量
                    intent.setSelectedPaths(selectedPaths); // 已选中的照片地址， 用于回显选中状态
                    startActivityForResult(intent, REQUEST_PICK);

                }else{
                    Toast.makeText(Hh21004_Articles_Activity.this, "1"+position, Toast.LENGTH_SHORT).show();
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(Hh21004_Articles_Activity.this);
                    intent.setCurrentItem(position);
                    // The preview gets a copy without the sentinel, so selectedPaths keeps it;
                    // because the sentinel is always last, position still points at the same photo
                    // in the copy.
                    ArrayList<String> previewPaths = new ArrayList<>(selectedPaths);
                    previewPaths.remove("paizhao");
                    intent.setPhotoPaths(previewPaths);
                    startActivityForResult(intent, REQUEST_PREVIEW);

                }
            }
        });
        // Seeding the list with only the sentinel makes the grid start as a single add tile.
        selectedPaths.add("paizhao");
        adapter = new GridAdapter(selectedPaths);
        gridView.setAdapter(adapter);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Back reports RESULT_CANCELED to the caller before closing.
                    setResult(RESULT_CANCELED);
                    Hh21004_Articles_Activity.this.finish();


            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or preview leaves the grid unchanged; only RESULT_OK results replace
        // the paths.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PICK:
                    // The picker returns its whole selection under "select_result", and that
                    // selection replaces the current list instead of extending it.
                    ArrayList<String> picSelectedPhotos = data.getStringArrayListExtra("select_result");
                    Log.d(TAG, "数量：" + picSelectedPhotos.size());
                    updateImages(picSelectedPhotos);
                    break;
                case REQUEST_PREVIEW:
                    // Preview results come back under "preview_result" and go through the same
                    // rebuild.
                    updateImages(data.getStringArrayListExtra("preview_result"));
                    break;
            }
        }
    }



    /**
     * Replaces selectedPaths with the given paths plus a trailing sentinel, and also modifies the
     * passed list. For example, ["a","paizhao","b"] becomes ["a","b","paizhao"]; six photos plus
     * the sentinel make seven entries, so the new adapter drops the tile.
     */
    private void updateImages(ArrayList<String> paths) {
        if(selectedPaths!=null&&selectedPaths.size()>0) {
            selectedPaths.clear();
        }

        // remove(Object) drops only the first "paizhao" before one is appended at the end.
        if(paths.contains("paizhao")){
            paths.remove("paizhao");
        }
        paths.add("paizhao");
        selectedPaths.addAll(paths);
        // Building a new adapter runs the constructor's seven-entry check again on the updated
        // list.
        adapter = new GridAdapter(selectedPaths);
        gridView.setAdapter(adapter);
        try {
            new JSONArray(selectedPaths);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Grid adapter over the shared path list; it draws the sentinel as a plus icon and each other
     * entry as a Glide-loaded thumbnail.
     */
    private class GridAdapter extends BaseAdapter {
        private ArrayList<String> paths;
        private LayoutInflater inflater;

        public GridAdapter(ArrayList<String> paths) {
            super();
            this.paths = paths;
            // Seven entries means six photos plus the trailing sentinel, so removing the last
            // entry hides the add tile once the picker limit is reached; this also edits the
            // caller's list.
            if(paths.size() == 7){
                paths.remove(paths.size()-1);
            }
            inflater = LayoutInflater.from(Hh21004_Articles_Activity.this);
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
            // Recycled rows reuse the holder stored in the view tag, which skips inflation and
            // findViewById.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item, parent, false);
                holder.thumbnail = (ImageView) convertView.findViewById(R.id.imageView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            String path = paths.get(position);
            // The sentinel shows the bundled plus drawable; real paths load asynchronously,
            // showing the error image while loading and on failure.
            if(path.equals("paizhao")) {
                holder.thumbnail.setImageResource(R.drawable.add_plus);
            }else {
                Glide.with(Hh21004_Articles_Activity.this)
                        .load(path)
                        .placeholder(R.mipmap.default_error)
                        .error(R.mipmap.default_error)
                        .centerCrop()
                        .crossFade()
                        .into(holder.thumbnail);
            }

            return convertView;
        }

        class ViewHolder {
            ImageView thumbnail;
        }

    }
}
