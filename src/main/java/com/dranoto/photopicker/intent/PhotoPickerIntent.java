/*
 * Builds the intent that starts PhotoPickerActivity. Each setter writes one picker option into an
 * extra under the activity's own key. The caller fills in the options it needs and then starts the
 * intent for a result.
 */
package com.dranoto.photopicker.intent;

import android.content.Context;
import android.content.Intent;

import com.dranoto.photopicker.PhotoPickerActivity;
import com.dranoto.photopicker.SelectModel;

import java.util.ArrayList;

/**
 * Opens the photo picker; its result carries the chosen paths under "select_result".
 */
public class PhotoPickerIntent extends Intent {

    public PhotoPickerIntent(Context context) {
        super(context, PhotoPickerActivity.class);
    }

    public void setSelectModel(SelectModel model) {
        // The enum is stored as a Serializable extra.
        putExtra(PhotoPickerActivity.EXTRA_SELECT_MODE, model);
    }

    /**
     * Whether the first cell of the grid takes a photo with the camera.
     */
    public void setShowCarema(boolean show) {
        putExtra(PhotoPickerActivity.EXTRA_SHOW_CAMERA, show);
    }

    public void setMaxTotal(int total) {
        // Stored as an int extra under the picker's key for the maximum count.
        putExtra(PhotoPickerActivity.EXTRA_MAX_TOTAL, total);
    }

    /**
     * The paths already chosen: they start ticked and count towards the maximum.
     */
    public void setSelectedPaths(ArrayList<String> paths) {
        // Stored as a string list extra; the picker starts with these paths ticked.
        putStringArrayListExtra(PhotoPickerActivity.EXTRA_SELECTED_PATHS, paths);
    }
}
