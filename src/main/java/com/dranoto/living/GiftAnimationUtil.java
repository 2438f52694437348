/*
 * Builds the animators of a gift banner as unstarted ObjectAnimators and chains five of them with
 * startAnimation; only startAnimation and startAnimationDrawable act at once.
 */
package com.dranoto.living;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 礼物连击（GiftFrameLayout）用到的各段动画
 */
public class GiftAnimationUtil {

    /**
     * 从左向右飞入：沿 X 轴从 start 移到 end
     */
    public static ObjectAnimator createFlyFromLtoR(View target, float start, float end, int duration, TimeInterpolator interpolator) {
        // translationX is an offset from the view's laid-out position, so start and end are
        // relative to where the layout put the view.
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "translationX", start, end);
        animator.setInterpolator(interpolator);
        animator.setDuration(duration);
        return animator;
    }

    /**
     * 礼物后的光效：显示出来，是帧动画时播放
     */
    public static void startAnimationDrawable(ImageView target) {
        target.setVisibility(View.VISIBLE);
        Drawable drawable = target.getDrawable();
        // Other drawables are only made visible, not animated.
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }

    /**
     * 礼物数量的放大缩小，共播放 repeatCount + 1 次
     */
    public static ObjectAnimator scaleGiftNum(TextView target, int repeatCount) {
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.7f, 0.8f, 1f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.7f, 0.8f, 1f);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(target, scaleX, scaleY);
        animator.setRepeatCount(repeatCount);
        // Each pass lasts 480 ms, e.g. repeatCount 2 gives three passes and 1440 ms; every pass
        // ends back at scale 1.
        animator.setDuration(480);
        return animator;
    }

    /**
     * 沿 Y 轴从 start 移到 end 并渐隐
     */
    public static ObjectAnimator createFadeAnimator(View target, float start, float end, int duration, int startDelay) {
        PropertyValuesHolder translationY = PropertyValuesHolder.ofFloat("translationY", start, end);
        // Ends at alpha 0, so the view stays invisible but still laid out; reset alpha before
        // showing it again.
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 1f, 0f);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(target, translationY, alpha);
        animator.setStartDelay(startDelay);
        animator.setDuration(duration);
        return animator;
    }

    /**
     * 依次播放：人物飞入、礼物飞入、数量跳动、飞出、淡出
     */
    public static AnimatorSet startAnimation(ObjectAnimator personFlyIn, ObjectAnimator giftFlyIn, ObjectAnimator numAnimator,
                                             ObjectAnimator flyOut, ObjectAnimator fadeOut) {
        AnimatorSet set = new AnimatorSet();
        // Each animator starts when the one before it ends, so the total time is the sum of the
        // durations plus fadeOut's start delay.
        set.playSequentially(personFlyIn, giftFlyIn, numAnimator, flyOut, fadeOut);
        // Already started when returned; keep the set to cancel or end the sequence.
        set.start();
        return set;
    }
}
