/*
 * ImageView that clips its image drawing to a rectangle with rounded corners before the normal
 * ImageView drawing runs.
 */
package com.dranoto.school.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundImageView extends ImageView {
    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path clipPath = new Path();
        int w = this.getWidth();
        int h = this.getHeight();
        // Corner radii are 30 pixels on both axes; the path is rebuilt on each draw from the
        // view's current size.
        clipPath.addRoundRect(new RectF(0, 0, w, h), 30, 30, Path.Direction.CW);
        // The clip must be set before super.onDraw, otherwise the image is painted without rounded
        // corners.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }
}
