/*
 * One floating heart. start() fixes a cubic Bezier path that begins at the bottom centre of the
 * ZanView, passes two random control points at two thirds and one third of the height, and ends at
 * a random x at the top. draw() places the bitmap at the point that matches the elapsed time and
 * fades it out. It returns false once 3000 ms have passed.
 */
package com.dranoto.customviews;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import java.util.Random;

/**
 * 直播间点赞飘出的一颗心：从底部中间沿一条随机的三次贝塞尔曲线飘到顶部，同时逐渐变淡
 */
public class ZanBean {

    /**
     * 飘完一次的时长（毫秒）
     */
    private static final long DURATION = 3000;

    /**
     * One shared Random serves every heart.
     */
    private static final Random RANDOM = new Random();

    private final Bitmap bitmap;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PointF start, control1, control2, end;
    private long startTime;

    public ZanBean(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * 在 width x height 的 ZanView 中开始飘
     */
    void start(int width, int height, long now) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // Example: width 300 and a bitmap 60 wide give x = 120, so the heart starts centred. y =
        // height - h keeps it fully inside the bottom edge.
        start = new PointF((width - w) / 2f, height - h);
        // nextInt requires a positive bound. When the view is no wider than the bitmap, max(…, 1)
        // makes every random x equal 0.
        control1 = new PointF(RANDOM.nextInt(Math.max(width - w, 1)), height * 2 / 3f);
        control2 = new PointF(RANDOM.nextInt(Math.max(width - w, 1)), height / 3f);
        end = new PointF(RANDOM.nextInt(Math.max(width - w, 1)), 0);
        startTime = now;
    }

    /**
     * @return 还在飘时为 true
     */
    boolean draw(Canvas canvas, long now) {
        // Example: 1500 ms after start gives t = 0.5. At t of 1 or more the heart is finished.
        float t = (now - startTime) / (float) DURATION;
        if (t >= 1) {
            // Returning false tells ZanView to drop this heart.
            return false;
        }
        float u = 1 - t;
        // This is the cubic Bezier formula. At t = 0.5, u = 0.5 and the four points are weighted
        // 0.125, 0.375, 0.375 and 0.125.
        float x = u * u * u * start.x + 3 * u * u * t * control1.x + 3 * u * t * t * control2.x + t * t * t * end.x;
        float y = u * u * u * start.y + 3 * u * u * t * control1.y + 3 * u * t * t * control2.y + t * t * t * end.y;
        // Opacity falls linearly with time. At t = 0.5 the alpha is 127.
        paint.setAlpha((int) (255 * u));
        canvas.drawBitmap(bitmap, x, y, paint);
        return true;
    }
}
