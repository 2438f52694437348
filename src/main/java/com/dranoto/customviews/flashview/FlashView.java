/*
 * Frame animation player. reload creates a FlashDataParser for an effect directory. play loads one
 * animation's bitmaps and then, on the main thread, sends START and steps through the frames with
 * frameRunnable at 1000 / frameRate ms. It sends FRAME for every frame, ONELOOPEND at the end of
 * each pass, and STOP when done. onDraw scales the current frame to fit the view and centres it.
 */
package com.dranoto.customviews.flashview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * 礼物特效动画：reload 读入一个特效目录，play 按帧率逐帧播放其中的动画，
 * 播放过程通过 setEventCallback 的回调（主线程）通知 START、FRAME、ONELOOPEND、STOP。
 * 每帧等比缩放后居中绘制。
 */
public class FlashView extends View {

    /**
     * Bound to the main looper, so frame steps and callbacks always run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FlashDataParser parser;
    private FlashDataParser.IFlashViewEventCallback eventCallback;
    private ArrayList<Bitmap> frames = new ArrayList<Bitmap>();
    /**
     * The same object is mutated and passed with every event, so a callback that keeps the values
     * must copy them.
     */
    private final FlashDataParser.FlashViewEventData eventData = new FlashDataParser.FlashViewEventData();
    private int loopTimes;
    private Bitmap currentFrame;
    private final Rect srcRect = new Rect();
    private final RectF dstRect = new RectF();

    /**
     * A single Runnable instance lets removeCallbacks cancel the pending frame step.
     */
    private final Runnable frameRunnable = new Runnable() {
        @Override
        public void run() {
            nextFrame();
        }
    };

    public FlashView(Context context) {
        super(context);
    }

    public FlashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 读入 dirPath 目录中的特效 fileName
     */
    public void reload(String fileName, String dirPath) {
        // Cancels the next scheduled frame of whatever was playing before.
        handler.removeCallbacks(frameRunnable);
        parser = new FlashDataParser(fileName, dirPath);
    }

    public void setEventCallback(FlashDataParser.IFlashViewEventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }

    /**
     * 播放 animName，共 loopTimes 遍
     */
    public void play(String animName, int loopTimes) {
        handler.removeCallbacks(frameRunnable);
        this.loopTimes = loopTimes;
        // Without a parser, the frame list is empty, so playback sends START and then STOP
        // straight away.
        frames = parser == null ? new ArrayList<Bitmap>() : parser.loadFrames(animName);
        // Starting at -1 makes the first nextFrame increment the index to frame 0.
        eventData.frameIndex = -1;
        eventData.loopIndex = 0;
        // 回调由调用方在 play 之后设置，所以事件从下一轮消息开始发出
        handler.post(new Runnable() {
            @Override
            public void run() {
                sendEvent(FlashDataParser.FlashViewEvent.START);
                nextFrame();
            }
        });
    }

    private void nextFrame() {
        // With no frames or no loops, STOP is sent right after START.
        if (frames.isEmpty() || loopTimes <= 0) {
            finishPlaying();
            return;
        }
        eventData.frameIndex++;
        // Example with 3 frames and loopTimes 2: frames 0, 1, 2 play, then index 3 raises
        // loopIndex to 1 and sends ONELOOPEND, and playback restarts at 0. After the second pass
        // loopIndex reaches 2, so ONELOOPEND and then STOP are sent.
        if (eventData.frameIndex >= frames.size()) {
            eventData.loopIndex++;
            sendEvent(FlashDataParser.FlashViewEvent.ONELOOPEND);
            if (eventData.loopIndex >= loopTimes) {
                finishPlaying();
                return;
            }
            eventData.frameIndex = 0;
        }
        currentFrame = frames.get(eventData.frameIndex);
        invalidate();
        sendEvent(FlashDataParser.FlashViewEvent.FRAME);
        // Integer division: 24 fps gives 41 ms per frame. parser is not null here because a
        // non-empty frame list can only come from it.
        handler.postDelayed(frameRunnable, 1000 / parser.getFrameRate());
    }

    private void finishPlaying() {
        // Clearing the frame makes onDraw draw nothing, so the view goes blank.
        currentFrame = null;
        invalidate();
        sendEvent(FlashDataParser.FlashViewEvent.STOP);
    }

    private void sendEvent(FlashDataParser.FlashViewEvent event) {
        if (eventCallback != null) {
            eventCallback.onEvent(event, eventData);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the scheduled frame step and any pending START post, so no events fire after the
        // view is detached.
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (currentFrame == null)
            return;
        // Example: a 400x300 view and a 200x200 frame give scale min(2, 1.5) = 1.5. The frame is
        // drawn 300x300 from (50, 0) to (350, 300).
        float scale = Math.min(getWidth() / (float) currentFrame.getWidth(),
                getHeight() / (float) currentFrame.getHeight());
        float w = currentFrame.getWidth() * scale;
        float h = currentFrame.getHeight() * scale;
        srcRect.set(0, 0, currentFrame.getWidth(), currentFrame.getHeight());
        dstRect.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        canvas.drawBitmap(currentFrame, srcRect, dstRect, null);
    }
}
