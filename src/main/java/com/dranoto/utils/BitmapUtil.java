/*
 * Reads how a photo must be rotated from its EXIF data, and decodes an image file at reduced size.
 * getSmallBitmap decodes twice: first only the bounds, so that calculateInSampleSize can pick a
 * whole-number divisor, then the pixels at that divisor.
 */
package com.dranoto.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;

import java.io.IOException;

/**
 * 图片压缩与拍摄方向
 */
public class BitmapUtil {

    /**
     * @return 照片需要旋转的角度（0、90、180、270），读不到时为 0
     */
    public static int getExifOrientation(String filePath) {
        try {
            ExifInterface exif = new ExifInterface(filePath);
            // Only the three rotate tags map to an angle. A missing tag defaults to normal, and
            // flipped or transposed orientations fall through to 0.
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 按 480x800 缩小采样读入图片
     */
    public static Bitmap getSmallBitmap(String filePath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        // The bounds-only pass above fills outWidth and outHeight without allocating pixels.
        // inJustDecodeBounds must be cleared before the second decode, or it returns no bitmap.
        options.inSampleSize = calculateInSampleSize(options, 480, 800);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // An image within 480 wide and 800 high keeps sample size 1, which means full size.
        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // The smaller ratio wins. For example, a 3000x4000 file gives a width ratio of
            // round(6.25) = 6 and a height ratio of 5, so 5 is used.
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }
}
