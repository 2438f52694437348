/*
 * Starts the system camera, gallery and crop screens with startActivityForResult, so the calling
 * activity gets each result in onActivityResult under the requestCode it passed. It also turns
 * what comes back into a Bitmap or a file path. getPath works from the Uri's shape: a
 * documents-provider Uri is resolved by authority and document id, a content Uri is looked up
 * through its data column, and a file Uri already holds its path. Every route that finds no path
 * returns null.
 */
package com.dranoto.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * 拍照、相册选图、裁剪，以及把选到的图片转为路径或 Bitmap
 */
public class PhotoUtils {

    /**
     * 拍照，照片写入 imageUri
     */
    public static void takePicture(Activity activity, Uri imageUri, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From Android N on, a file Uri handed to another app throws, so imageUri must then be a
        // content Uri. These flags let the camera app read and write through it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        // With EXTRA_OUTPUT set, the caller reads the photo from imageUri, not from the result
        // Intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 从相册选一张图片
     */
    public static void openPic(Activity activity, int requestCode) {
        // The picked image comes back as the result Intent's data Uri, which getPath and
        // getBitmapFromUri both accept.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 裁剪 orgUri 的图片，按 aspectX:aspectY 输出 width x height 的 JPEG 到 desUri
     */
    public static void cropImageUri(Activity activity, Uri orgUri, Uri desUri, int aspectX, int aspectY,
                                    int width, int height, int requestCode) {
        // The crop action and the extras below are read by whichever app handles it.
        // aspectX:aspectY fixes the shape of the crop frame, and outputX by outputY the saved
        // size.
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(orgUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, desUri);
        // With return-data false, the bitmap stays out of the result Intent, so the cropped JPEG
        // exists only at desUri.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * @return uri 指向的图片；读取失败时为 null
     */
    public static Bitmap getBitmapFromUri(Uri uri, Context context) {
        try {
            // Decodes at full size with no sampling. Any exception, such as a missing file or
            // denied access, is logged and becomes null.
            return MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 把相册返回的 Uri 转为文件路径
     */
    @SuppressLint("NewApi")
    public static String getPath(Context context, Uri uri) {
        // @SuppressLint covers the documents calls, which only run behind this version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            // Document ids have the form type:rest. For example, image:42 splits into image and
            // 42, and the branches below read split[0] and split[1].
            String[] split = docId.split(":");
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                // Only the primary volume is resolved: primary:DCIM/a.jpg becomes the external
                // storage directory plus /DCIM/a.jpg. Other volumes fall through to the final
                // null.
                if ("primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // A raw: id already holds the file path after its four-character prefix.
                if (docId.startsWith("raw:")) {
                    return docId.substring(4);
                }
                try {
                    // Otherwise the id must be numeric. A non-numeric id makes Long.valueOf throw,
                    // and the method returns null.
                    Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    return getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                Uri contentUri = null;
                // The type part picks which media table to query. The id part is bound to _ID
                // through the ? placeholder, not pasted into the selection.
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                return getDataColumn(context, contentUri, MediaStore.MediaColumns._ID + "=?", new String[]{split[1]});
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // A file Uri already names the path.
            return uri.getPath();
        }
        // Reached for other schemes, and for document Uris whose authority or volume is not
        // handled above.
        return null;
    }

    /**
     * Queries uri for the DATA column only, with an optional selection. Errors from the resolver
     * or from getColumnIndexOrThrow go to getPath's caller after the cursor is closed.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            // moveToFirst is false on an empty result, so no match gives null. If several rows
            // match, the first one wins.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } finally {
            // The finally block closes the cursor on every exit: the return inside the try, the
            // fall-through to null and an exception.
            if (cursor != null)
                cursor.close();
        }
        return null;
    }
}
