/*
 * Keeps the chosen paths in selectedPaths, which starts as a copy of the caller's list and
 * survives recreation through the saved state. Taps and camera results both change that list
 * before returnSelected sends it back. Loading waits for the storage permission and a camera tap
 * waits for the camera permission, and each grant re-enters loadPhotos or takePhoto. The camera
 * cell shifts every photo index by one, which PhotoAdapter.getItem undoes. The pending photo path
 * is kept both in ImageCaptureManager and in currentPhotoPath, so a result that arrives after
 * recreation can still be found.
 */
package com.dranoto.photopicker;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.dranoto.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Grid of the pictures on the device (MediaStore, newest first), opened by PhotoPickerIntent. In
 * MULTI mode a tap ticks or unticks a picture, up to the maximum, and "完成" returns the ticked
 * paths; in SINGLE mode the first tap returns that picture. The first cell, when shown, takes a new
 * photo with the camera, which is returned with the ticked ones. The paths go back under
 * "select_result" with RESULT_OK.
 */
public class PhotoPickerActivity extends AppCompatActivity {

    /**
     * Intent extra keys for callers: a SelectModel, whether to show the camera cell, the maximum
     * count and the preselected paths, while EXTRA_RESULT carries the returned list.
     */
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_MAX_TOTAL = "max_select_count";
    public static final String EXTRA_SELECTED_PATHS = "default_list";
    public static final String EXTRA_RESULT = "select_result";

    /**
     * Used when the caller gives no maximum.
     */
    private static final int DEFAULT_MAX_TOTAL = 9;
    /**
     * Request codes that route onActivityResult and onRequestPermissionsResult to the matching
     * step.
     */
    private static final int REQUEST_TAKE_PHOTO = 1;
    private static final int REQUEST_PERMISSION_STORAGE = 2;
    private static final int REQUEST_PERMISSION_CAMERA = 3;
    private static final String STATE_SELECTED_PATHS = "state_selected_paths";
    private static final String STATE_PHOTO_PATH = "state_photo_path";

    private SelectModel selectModel;
    private boolean showCamera;
    private int maxTotal;
    private final ArrayList<String> photos = new ArrayList<>();
    private ArrayList<String> selectedPaths;
    private ImageCaptureManager captureManager;
    /**
     * Copy of the pending camera path that survives recreation, unlike the one inside
     * captureManager.
     */
    private String currentPhotoPath;
    private PhotoAdapter adapter;
    private TextView doneView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_picker_activity);
        Intent intent = getIntent();
        selectModel = (SelectModel) intent.getSerializableExtra(EXTRA_SELECT_MODE);
        // A missing mode falls back to multi select.
        if (selectModel == null) {
            selectModel = SelectModel.MULTI;
        }
        showCamera = intent.getBooleanExtra(EXTRA_SHOW_CAMERA, false);
        maxTotal = intent.getIntExtra(EXTRA_MAX_TOTAL, DEFAULT_MAX_TOTAL);
        ArrayList<String> given = intent.getStringArrayListExtra(EXTRA_SELECTED_PATHS);
        // The caller's list is copied, so ticking and unticking never changes the list inside the
        // intent.
        selectedPaths = given == null ? new ArrayList<String>() : new ArrayList<>(given);
        // After recreation, the saved selection replaces the one from the intent, so ticks made
        // before a rotation are kept.
        if (savedInstanceState != null) {
            ArrayList<String> saved = savedInstanceState.getStringArrayList(STATE_SELECTED_PATHS);
            if (saved != null) {
                selectedPaths = saved;
            }
            currentPhotoPath = savedInstanceState.getString(STATE_PHOTO_PATH);
        }
        captureManager = new ImageCaptureManager(this);

        doneView = (TextView) findViewById(R.id.photo_picker_activity_done);
        // Only multi select needs the done button, since single select returns on the first tap.
        doneView.setVisibility(selectModel == SelectModel.MULTI ? View.VISIBLE : View.GONE);
        doneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnSelected();
            }
        });
        findViewById(R.id.photo_picker_activity_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        GridView gridView = (GridView) findViewById(R.id.photo_picker_activity_grid);
        adapter = new PhotoAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With the camera cell shown, position 0 is the camera and grid position n maps to
                // photos index n - 1.
                if (showCamera && position == 0) {
                    takePhoto();
                } else {
                    onPhotoClick(adapter.getItem(position));
                }
            }
        });
        updateDoneText();

        // Until the permission is granted, the grid holds only the camera cell, if shown, and it
        // fills once the grant arrives.
        String permission = storagePermission();
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            loadPhotos();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, REQUEST_PERMISSION_STORAGE);
        }
    }

    private static String storagePermission() {
        // The permission asked for depends on the platform level, since newer releases gate images
        // behind READ_MEDIA_IMAGES.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    /**
     * The paths of the device's pictures, newest first.
     */
    private void loadPhotos() {
        // Clearing first keeps a second load after a late permission grant from duplicating the
        // list.
        photos.clear();
        // Only the file path column is read, sorted by DATE_ADDED descending so the newest picture
        // comes first.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor leaves the grid empty apart from the camera cell.
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    // Rows without a path are skipped, so getItem and Glide never receive null.
                    if (path != null) {
                        photos.add(path);
                    }
                }
            } finally {
                cursor.close();
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void onPhotoClick(String path) {
        // Single select replaces any preselected paths with the tapped one and returns at once.
        if (selectModel == SelectModel.SINGLE) {
            selectedPaths.clear();
            selectedPaths.add(path);
            returnSelected();
            return;
        }
        // Multi select toggles. A ticked path can always be removed, and a new one is refused once
        // the count reaches maxTotal; for example, with maxTotal 9 and 9 ticked, a tenth tap only
        // shows the toast.
        if (selectedPaths.contains(path)) {
            selectedPaths.remove(path);
        } else if (selectedPaths.size() >= maxTotal) {
            Toast.makeText(this, "最多只能选择" + maxTotal + "张", Toast.LENGTH_SHORT).show();
            return;
        } else {
            selectedPaths.add(path);
        }
        updateDoneText();
        adapter.notifyDataSetChanged();
    }

    private void takePhoto() {
        // The limit is checked before the camera opens because onActivityResult adds the new photo
        // without checking again; with 8 of 9 ticked, one more photo is still allowed.
        if (selectModel == SelectModel.MULTI && selectedPaths.size() >= maxTotal) {
            Toast.makeText(this, "最多只能选择" + maxTotal + "张", Toast.LENGTH_SHORT).show();
            return;
        }
        // Without the permission, the request is made and onRequestPermissionsResult calls
        // takePhoto again after a grant, while a denial ends here.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISSION_CAMERA);
            return;
        }
        try {
            startActivityForResult(captureManager.dispatchTakePictureIntent(), REQUEST_TAKE_PHOTO);
            // Copied so that onSaveInstanceState can keep the path if the activity is destroyed
            // while the camera is open.
            currentPhotoPath = captureManager.getCurrentPhotoPath();
        } catch (IOException e) {
            Toast.makeText(this, "无法启动相机", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A dismissed dialog gives an empty grantResults, which counts as denied.
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (requestCode == REQUEST_PERMISSION_STORAGE && granted) {
            loadPhotos();
        } else if (requestCode == REQUEST_PERMISSION_CAMERA && granted) {
            takePhoto();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArrayList(STATE_SELECTED_PATHS, selectedPaths);
        outState.putString(STATE_PHOTO_PATH, currentPhotoPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_TAKE_PHOTO && resultCode == RESULT_OK) {
            // A fresh captureManager after recreation has no path, so the saved currentPhotoPath
            // is used instead and scanned through MediaScannerConnection.
            String photoPath = captureManager.getCurrentPhotoPath();
            if (photoPath != null) {
                captureManager.galleryAddPic();
            } else {
                photoPath = currentPhotoPath;
                MediaScannerConnection.scanFile(this, new String[]{photoPath}, null, null);
            }
            // In single mode the photo becomes the only result, and in multi mode it is added to
            // the ticked ones.
            if (selectModel == SelectModel.SINGLE) {
                selectedPaths.clear();
            }
            selectedPaths.add(photoPath);
            // The new photo is returned straight away rather than being shown in the grid.
            returnSelected();
        }
    }

    private void returnSelected() {
        Intent data = new Intent();
        // RESULT_OK is sent even when the list is empty, for example when done is pressed with
        // nothing ticked.
        data.putStringArrayListExtra(EXTRA_RESULT, selectedPaths);
        setResult(RESULT_OK, data);
        finish();
    }

    private void updateDoneText() {
        // Shows the count over the limit, for example 完成(3/9).
        doneView.setText("完成(" + selectedPaths.size() + "/" + maxTotal + ")");
    }

    private class PhotoAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Adds one cell at the front when the camera is shown.
            return photos.size() + (showCamera ? 1 : 0);
        }

        @Override
        public String getItem(int position) {
            // Undoes the camera offset, so callers must not pass position 0 while the camera cell
            // is shown, since that would read index -1.
            return photos.get(showCamera ? position - 1 : position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.photo_picker_activity_item, parent, false);
            }
            ImageView imageView = (ImageView) convertView.findViewById(R.id.photo_picker_activity_item_image);
            TextView cameraView = (TextView) convertView.findViewById(R.id.photo_picker_activity_item_camera);
            CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.photo_picker_activity_item_check);
            if (showCamera && position == 0) {
                // A recycled cell may still have a photo load pending, so that load is cancelled
                // and the image cleared before the cell becomes the camera.
                Glide.clear(imageView);
                imageView.setImageDrawable(null);
                cameraView.setVisibility(View.VISIBLE);
                checkBox.setVisibility(View.GONE);
            } else {
                String path = getItem(position);
                cameraView.setVisibility(View.GONE);
                checkBox.setVisibility(selectModel == SelectModel.MULTI ? View.VISIBLE : View.GONE);
                // The checked state is derived from selectedPaths on every bind, so recycled cells
                // never keep a stale tick.
                checkBox.setChecked(selectedPaths.contains(path));
                Glide.with(PhotoPickerActivity.this).load(new File(path)).centerCrop()
                        .placeholder(R.drawable.default_img).into(imageView);
            }
            return convertView;
        }
    }
}
