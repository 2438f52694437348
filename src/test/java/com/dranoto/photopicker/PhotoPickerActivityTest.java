/*
 * Runs the photo picker under Robolectric against a content provider registered for the MediaStore
 * authority, so the picker's image list always holds the same three paths in the same order. One
 * test ticks grid cells past the caller's limit and reads the result that the done button sets.
 * The other ticks a photo, opens the camera, recreates the activity and feeds back the camera
 * result. Both build the picker from a PhotoPickerIntent in multi-select mode with the camera
 * shown, which puts the camera in grid cell 0 and shifts each photo one cell on.
 */
package com.dranoto.photopicker;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;

import com.dranoto.R;
import com.dranoto.photopicker.intent.PhotoPickerIntent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhotoPickerActivityTest {

    /** The device's pictures, as MediaStore lists them. */
    public static class Pictures extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Answers every query, whatever its URI, projection or selection, with a fresh cursor of
         * one DATA column and three rows. This keeps the picker's list and its grid positions the
         * same in every test.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            for (String path : new String[]{"/sdcard/DCIM/a.jpg", "/sdcard/DCIM/b.jpg", "/sdcard/DCIM/c.jpg"}) {
                cursor.addRow(new Object[]{path});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void multiSelectStopsAtTheCallersMaximumAndReturnsTheTickedPaths() {
        Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
        // Both read permissions are granted, so the picker holds whichever one it checks for the
        // SDK level Robolectric emulates.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
        PhotoPickerIntent intent = new PhotoPickerIntent(RuntimeEnvironment.getApplication());
        intent.setSelectModel(SelectModel.MULTI);
        intent.setShowCarema(true);
        intent.setMaxTotal(2);
        intent.setSelectedPaths(new ArrayList<String>());
        PhotoPickerActivity activity = Robolectric.buildActivity(PhotoPickerActivity.class, intent).setup().get();

        GridView grid = (GridView) activity.findViewById(R.id.photo_picker_activity_grid);
        // cell 0 is the camera
        grid.performItemClick(null, 1, 1);
        grid.performItemClick(null, 2, 2);
        // Cells 1 and 2 ticked a.jpg and b.jpg, which reaches the maximum of 2. Cell 3 (c.jpg)
        // would be a third pick, so it is refused with a toast and stays unticked.
        grid.performItemClick(null, 3, 3);
        assertEquals("最多只能选择2张", ShadowToast.getTextOfLatestToast());

        // Done sets RESULT_OK with the ticked paths under select_result, here a then b.
        activity.findViewById(R.id.photo_picker_activity_done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(Arrays.asList("/sdcard/DCIM/a.jpg", "/sdcard/DCIM/b.jpg"),
                shadowOf(activity).getResultIntent().getStringArrayListExtra("select_result"));
    }

    /** The picker is recreated while the camera app is open: the photo and the earlier tick still come back. */
    @Test
    public void aPhotoTakenWhileThePickerWasRecreatedComesBackWithTheTicks() {
        Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
        // as on a phone, the app's external files lie in the external storage that file_paths shares
        ShadowEnvironment.setExternalStorageDirectory(RuntimeEnvironment.getApplication().getExternalFilesDir(null).toPath());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
        PhotoPickerIntent intent = new PhotoPickerIntent(RuntimeEnvironment.getApplication());
        intent.setSelectModel(SelectModel.MULTI);
        intent.setShowCarema(true);
        intent.setSelectedPaths(new ArrayList<String>());
        // The controller is kept, not just the activity, because recreate() is called on it later.
        ActivityController<PhotoPickerActivity> picker = Robolectric.buildActivity(PhotoPickerActivity.class, intent).setup();
        GridView grid = (GridView) picker.get().findViewById(R.id.photo_picker_activity_grid);
        // Cell 1 ticks a.jpg before cell 0 starts the camera, so that tick has to outlive the
        // recreation below.
        grid.performItemClick(null, 1, 1);
        grid.performItemClick(null, 0, 0);

        // recreate() tears the activity down and rebuilds it from saved state. From here on
        // picker.get() returns the new instance, and the grid found above belongs to the old one.
        picker.recreate();
        // 1: the picker's camera request; the camera app saved the photo
        shadowOf(picker.get()).callOnActivityResult(1, Activity.RESULT_OK, null);
        // The result data is null, so the photo path can only come from what the picker kept
        // across recreation. The result is read without a done click, so the camera result alone
        // sets it.
        ArrayList<String> result = shadowOf(picker.get()).getResultIntent().getStringArrayListExtra("select_result");
        // There are two entries: the earlier tick comes first, then the new photo. The photo's
        // generated name is only checked to end in .jpg.
        assertEquals(2, result.size());
        assertEquals("/sdcard/DCIM/a.jpg", result.get(0));
        assertTrue(result.get(1), result.get(1).endsWith(".jpg"));
    }
}
