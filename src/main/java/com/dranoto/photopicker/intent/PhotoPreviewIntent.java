/*
 * Builds the intent that starts PhotoPreviewActivity, writing the first page and the path list
 * under the activity's own extra keys.
 */
package com.dranoto.photopicker.intent;

import android.content.Context;
import android.content.Intent;

import com.dranoto.photopicker.PhotoPreviewActivity;

import java.util.ArrayList;

/**
 * Opens the preview of the chosen photos; its result carries the paths the user kept under
 * "preview_result".
 */
public class PhotoPreviewIntent extends Intent {

    public PhotoPreviewIntent(Context context) {
        super(context, PhotoPreviewActivity.class);
    }

    public void setCurrentItem(int position) {
        // Zero-based index of the page shown first.
        putExtra(PhotoPreviewActivity.EXTRA_CURRENT_ITEM, position);
    }

    public void setPhotoPaths(ArrayList<String> paths) {
        // The preview works on its own copy of this list and returns the paths that are left.
        putStringArrayListExtra(PhotoPreviewActivity.EXTRA_PHOTOS, paths);
    }
}
