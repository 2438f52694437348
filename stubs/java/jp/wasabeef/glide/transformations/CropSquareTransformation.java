/*
 * Stand-in for jp.wasabeef.glide.transformations.CropSquareTransformation of the Glide 3 line of
 * glide-transformations, which no registry serves (the served 1.0.6 has no Context constructor).
 * Own code, written from its callers: a Glide 3 BitmapTransformation that cuts the centre square
 * out of the picture; the cropping itself is handed on to Glide's TransformationUtils.
 */
package jp.wasabeef.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

public class CropSquareTransformation extends BitmapTransformation {

    public CropSquareTransformation(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap recycled = pool.get(size, size, config);
        Bitmap result = TransformationUtils.centerCrop(recycled, toTransform, size, size);
        // centerCrop hands back the source itself when it is already square; the pooled bitmap
        // then goes back to the pool.
        if (recycled != null && recycled != result && !pool.put(recycled)) {
            recycled.recycle();
        }
        return result;
    }

    @Override
    public String getId() {
        return "CropSquareTransformation()";
    }
}
