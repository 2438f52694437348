/*
 * Draws a fill level as two translucent sine waves clipped to an oval, and animates that level.
 * startProgress moves progress from its current value while every frame advances both wave offsets
 * and redraws. When it ends, waveAnimator shrinks both wave heights to zero over a second, then
 * clears waving and restores the heights, so onDraw switches to a flat fill. onSizeChanged builds
 * the mask, steps, heights, frequencies and waveAnimator, so it must run before a progress
 * animation finishes.
 */
package com.dranoto.excellent_articles.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.dranoto.utils.DisplayUtils;

public class WaveBallProgress extends View {
    private static final int FULL_ALPHA = 256;
    /**
     * Fill level read as a percentage: 0 leaves the oval empty, 100 puts the surface at the top.
     */
    private int progress;
    /**
     * ARGB color with alpha 0x88, used for the waves, the outline and the mask oval, so
     * overlapping draws look darker.
     */
    private int waveColor = 0x880000AA;
    private int waveHeightA;
    private int waveStepA;
    /**
     * Phase offset in pixels, added to x in waveY and grown by the matching step each animation
     * frame, which makes the wave travel.
     */
    private int offsetA;
    private float waveFreqA;
    private int waveHeightB;
    private int waveStepB;
    private int offsetB;
    private float waveFreqB;
    private Paint paint;
    private Bitmap bitmap;
    private ObjectAnimator waveAnimator;
    private ObjectAnimator progressAnimator;
    /**
     * True while waves are drawn; set false when waveAnimator finishes, after which onDraw fills a
     * flat rectangle.
     */
    private boolean waving = true;

    public WaveBallProgress(Context context) {
        super(context);
        init();
    }

    public WaveBallProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WaveBallProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WaveBallProgress(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setColor(waveColor);
        paint.setFilterBitmap(true);
    }

    public int getProgress() {
        return progress;
    }

    /**
     * The progress animator's update listener calls this with each animated value, since
     * ObjectAnimator cannot reach a private setter by reflection.
     */
    private void setProgress(int progress) {
        this.progress = progress;
    }

    public int getWaveHeightA() {
        return waveHeightA;
    }

    public void setWaveHeightA(int waveHeightA) {
        this.waveHeightA = waveHeightA;
    }

    public int getWaveHeightB() {
        return waveHeightB;
    }

    public void setWaveHeightB(int waveHeightB) {
        this.waveHeightB = waveHeightB;
    }

    /**
     * 开始进度动画，默认时长1000毫秒，无开始延迟。
     *
     * @param progress 进度
     */
    public void startProgress(int progress) {
        startProgress(progress, 1000, 0);
    }

    /**
     * 开始进度动画，水面随进度波动，结束后波动逐渐平息。
     *
     * @param progress              进度
     * @param duration              动画持续时间
     * @param animationStartDelayed 动画开始延迟
     */
    public void startProgress(int progress, long duration, long animationStartDelayed) {
        // Both animators are cancelled before waving is reset, because cancel also delivers the
        // end callback and waveAnimator's end handler clears waving.
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
        }
        if (waveAnimator != null && waveAnimator.isRunning()) {
            waveAnimator.cancel();
        }
        waving = true;
        // With a single target value the start is read through the public getProgress, so the
        // level animates from its current value.
        progressAnimator = ObjectAnimator.ofInt(this, "Progress", progress);
        progressAnimator.setDuration(duration);
        progressAnimator.setStartDelay(animationStartDelayed);
        // 在动画结束时开始波动动画
        progressAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Needs waveAnimator from onSizeChanged; it brings the heights down to zero so the
                // waves settle.
                waveAnimator.start();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                setProgress((Integer) valueAnimator.getAnimatedValue());
                offsetA += waveStepA;
                offsetB += waveStepB;
                invalidate();
            }
        });
        progressAnimator.start();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // Zero sizes are skipped, as Bitmap.createBitmap rejects a zero width or height.
        if (w > 0 && h > 0) {
            // 初始化波动步骤
            waveStepA = w / 15;
            waveStepB = w / 22;
            // 初始化波就上下摇摆的距离
            waveHeightA = DisplayUtils.dip2px(getContext(), 10);
            waveHeightB = DisplayUtils.dip2px(getContext(), 5);
            // 获取更小的波摇摆的距离
            if ((h / 10) < waveHeightA) {
                waveHeightA = h / 10;
                waveHeightB = h / 20;
            }
            // 初始化波动画
            initWaveAnimator(waveHeightA, waveHeightB);
            // 3π over the width fits one and a half sine periods across the view for wave A; 4π
            // gives wave B two.
            waveFreqA = (float) (3.0f * Math.PI / w);
            waveFreqB = (float) (4.0f * Math.PI / w);
            // Mask oval filling the bounds, later combined with DST_IN to cut the waves to the
            // oval.
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas bitmapCanvas = new Canvas(bitmap);
            bitmapCanvas.drawOval(new RectF(0, 0, w, h), paint);
        }
    }

    private void initWaveAnimator(final int heightA, final int heightB) {
        // Only the end value 0 is given, so each height starts from its current value through the
        // public getter and the public setter receives the animated values.
        waveAnimator = ObjectAnimator.ofPropertyValuesHolder(
                this,
                PropertyValuesHolder.ofInt("WaveHeightA", 0),
                PropertyValuesHolder.ofInt("WaveHeightB", 0)
        );
        waveAnimator.setDuration(1000);
        waveAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                waving = false;
                waveHeightA = heightA;
                waveHeightB = heightB;
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                waveHeightA = heightA;
                waveHeightB = heightB;
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        waveAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                offsetA += waveStepA;
                offsetB += waveStepB;
                invalidate();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getHeight() > 0 && getWidth() > 0) {
            //画个圈
            Paint paint = new Paint();
            paint.setColor(waveColor);
            paint.setStyle(Paint.Style.STROKE);
            RectF rectF = new RectF(0, 0, getWidth(), getHeight());
            // Oval outline drawn on the main canvas before the layer, so the DST_IN mask does not
            // touch it.
            canvas.drawArc(rectF, 0, 360, false, paint);
            // 设置透明色
            canvas.drawColor(Color.TRANSPARENT);
            // 将任何绘图都保存为离屏缓冲区。
            int saveFlags = Canvas.MATRIX_SAVE_FLAG |
                    Canvas.CLIP_SAVE_FLAG |
                    Canvas.HAS_ALPHA_LAYER_SAVE_FLAG |
                    Canvas.FULL_COLOR_LAYER_SAVE_FLAG |
                    Canvas.CLIP_TO_LAYER_SAVE_FLAG;
            int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, saveFlags);
            if (waving) {
                // One vertical line per pixel column from each wave's surface to the bottom; where
                // both waves cover a pixel the translucent color stacks.
                for (int x = 0; x < getWidth(); x++) {
                    int startY = (int) waveY(x, offsetA, waveHeightA, waveFreqA);
                    canvas.drawLine(x, startY, x, getHeight(), this.paint);
                    int endY = (int) waveY(x, offsetB, waveHeightB, waveFreqB);
                    canvas.drawLine(x, endY, x, getHeight(), this.paint);
                }
            } else {
                // Flat surface at the progress level: progress 30 in a 200 px view gives top =
                // 140. Drawn twice to stack like the two wave passes.
                float top = (1 - (float) progress / 100) * getHeight();
                canvas.drawRect(0, top, getWidth(), getHeight(), this.paint);
                canvas.drawRect(0, top, getWidth(), getHeight(), this.paint);
            }
            // DST_IN keeps layer pixels only where the mask oval has alpha, cutting the fill to
            // the oval; the mode is cleared afterwards so later draws with this paint blend
            // normally.
            this.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawBitmap(bitmap, 0, 0, this.paint);
            this.paint.setXfermode(null);
            canvas.restoreToCount(saveCount);
        }
    }

    /**
     * 动态公式计算
     * y = A * sin(wx + b) + h
     */
    private double waveY(int x, int offset, int waveHeight, float waveFreq) {
        // Flat baseline plus a sine of amplitude waveHeight; for progress 30 and height 200 the
        // surface swings around y = 140, and offset shifts the phase.
        return (waveHeight * Math.sin(waveFreq * (x + offset)) + (1 - (double) progress / 100) * getHeight());
    }
}
