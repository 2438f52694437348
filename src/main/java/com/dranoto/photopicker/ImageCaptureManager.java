/*
 * Works as a two-step capture helper. dispatchTakePictureIntent creates the target file and
 * remembers its path, and the caller starts the returned intent. After the camera returns,
 * galleryAddPic broadcasts a scan for that same path. The path lives only in this object, so a new
 * instance has none until dispatchTakePictureIntent runs again.
 */
package com.dranoto.photopicker;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Takes a photo with the camera app into a new file of the pictures folder and adds it to the
 * gallery.
 */
public class ImageCaptureManager {

    /**
     * Must match the authority of a FileProvider declared in the manifest whose paths cover the
     * pictures folder, or getUriForFile throws.
     */
    private static final String AUTHORITY = "com.dranoto.fileprovider";

    private final Context context;
    private String currentPhotoPath;

    public ImageCaptureManager(Context context) {
        this.context = context;
    }

    /**
     * The camera intent that writes the photo to a new file, whose path getCurrentPhotoPath then
     * gives.
     */
    public Intent dispatchTakePictureIntent() throws IOException {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when shared storage is unavailable, so the photo then
        // goes to a pictures folder in internal storage.
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // Names follow JPEG_yyyyMMdd_HHmmss.jpg, so two captures within the same second share a
        // name and the later one overwrites the earlier.
        String name = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()) + ".jpg";
        File photo = new File(dir, name);
        // The path is recorded before the intent is returned, so it is set even if the camera is
        // never started or the capture is cancelled.
        currentPhotoPath = photo.getAbsolutePath();
        Uri uri = FileProvider.getUriForFile(context, AUTHORITY, photo);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The grant flags let the camera app write through the content URI without holding storage
        // permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    public String getCurrentPhotoPath() {
        return currentPhotoPath;
    }

    /**
     * Lets the media scanner add the new photo to the gallery.
     */
    public void galleryAddPic() {
        // Does nothing until a capture has been prepared on this instance.
        if (currentPhotoPath == null) {
            return;
        }
        Intent scan = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scan.setData(Uri.fromFile(new File(currentPhotoPath)));
        context.sendBroadcast(scan);
    }
}
