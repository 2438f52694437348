/*
 * A SurfaceView shown as a floating window plays a stream through a media-player presenter, can be
 * dragged by touch, and glides to the nearer side edge when released. Construction binds the
 * surface holder and starts preparing playback for the given url. The caller must then supply
 * window layout params through setParams and set the showing flag before touches arrive, because
 * dragging and the edge animation write those params and push them to the WindowManager. The
 * animating flag, set by snapToEdge and cleared by AnchorAnimRunnable, blocks touch handling while
 * the window glides. The IMediaPlayerView callbacks implemented here do nothing or return null or
 * false.
 */
package com.dranoto.customviews.floatview;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.dranoto.home.model.VideoItem;
import com.dranoto.living.DanmuModel;
import com.dranoto.living.presenter.MediaPlayerPresenterImpl;
import com.dranoto.living.presenter.interfaces.IEventPresenter;
import com.dranoto.living.presenter.interfaces.IMainPreseter;
import com.dranoto.living.presenter.interfaces.IMediaPlayerPresenter;
import com.dranoto.living.presenter.interfaces.IZanPresenter;
import com.dranoto.living.view.IMediaPlayerView;

/*
* 直播间悬浮播放窗口
*
 */
public class FloatSurfaceView extends SurfaceView implements IMediaPlayerView {
    private static final String TAG = "AVCallFloatView";
    //动画状态
    private boolean animating = false;
    //窗口显示状态
    private boolean showing = false;
    /**
     * Latest pointer position in screen coordinates, taken from the last DOWN or MOVE event.
     */
    private float rawX;
    private float rawY;
    /**
     * Pointer position inside the view at DOWN, subtracted while dragging so the window keeps the
     * same grip point instead of jumping its corner under the finger.
     */
    private float touchOffsetX;
    private float touchOffsetY;
    private WindowManager windowManager = null;
    private WindowManager.LayoutParams layoutParams = null;
    private Context context;

    private SurfaceHolder surfaceHolder;

    private IMediaPlayerPresenter mediaPlayerPresenter;

    public FloatSurfaceView(Context context,String url) {
        super(context);
        this.context = context;
        setupPlayer(url);
    }

    /**
     * The presenter gets the surface holder before its player is initialised and before preparing
     * starts, and it is given an empty VideoItem.
     */
    private void setupPlayer(String url) {

        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        mediaPlayerPresenter = new MediaPlayerPresenterImpl(this);
        surfaceHolder = getHolder();
        mediaPlayerPresenter.bindSurfaceHolder(surfaceHolder);
        setKeepScreenOn(true);
        mediaPlayerPresenter.initKsyMediaplayerParams(context);
        VideoItem videoItem = new VideoItem();
        mediaPlayerPresenter.startPreparePlayer(url,videoItem);
    }

    public void setParams(WindowManager.LayoutParams params) {
        layoutParams = params;
    }

    /**
     * Returns false whether or not the window is showing.
     */
    @Override
    public boolean isActive() {
        return false;
    }

    public void setIsShowing(boolean isShowing) {
        this.showing = isShowing;
    }

    /**
     * Screen position at DOWN, compared at UP with the last tracked position to tell a tap from a
     * drag.
     */
    private float downRawX;
    private float downRawY;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While the edge animation runs, every event is ignored but still consumed by returning
        // true.
        if (!animating) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchOffsetX = event.getX();
                    touchOffsetY = event.getY();
                    downRawX = event.getRawX();
                    downRawY = event.getRawY();
                    rawX = event.getRawX();
                    rawY = event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    rawX = event.getRawX();
                    rawY = event.getRawY();
                    updateWindowPosition();
                    break;
                case MotionEvent.ACTION_UP:
                    // Uses rawX and rawY from the last DOWN or MOVE, not the UP event. With a
                    // touch slop of 24 px, a 10 px wobble on both axes counts as a click and shows
                    // a toast.
                    if (Math.abs(downRawX - rawX) <= ViewConfiguration.get(getContext()).getScaledTouchSlop() && Math.abs(downRawY - rawY) <= ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                        Toast.makeText(getContext(),"this float window is clicked",Toast.LENGTH_SHORT).show();
                    } else {
                        snapToEdge();
                    }
                    break;
            }
        }
        return true;
    }

    /**
     * Sets animating first so touches are ignored until the runnable reaches its end time.
     */
    private void snapToEdge() {
        animating = true;
        int xDistance = 0, yDistance = 0;
        Point outSize = new Point();
        int margin = dp2px(15);
        windowManager.getDefaultDisplay().getSize(outSize);
        int displayWidth = outSize.x;
        int displayHeight = outSize.y;

        //检测X轴坐标
        int windowCenterX = layoutParams.x + getWidth() / 2;
        // The first two branches give the same result, and so do the last two. A window whose
        // centre is at or left of mid-screen moves its left edge to the margin. Otherwise its
        // right edge moves to one margin from the display edge. Example: width 1080, view 300,
        // margin 45, x 600 gives centre 750, so xDistance = 1080 - 600 - 300 - 45 = 135.
        if (windowCenterX <= getWidth() / 2 + margin) {
            xDistance = margin - layoutParams.x;
        } else if (windowCenterX <= displayWidth / 2) {
            xDistance = margin - layoutParams.x;
        } else if (windowCenterX >= displayWidth - getWidth() / 2 - dp2px(25)) {
            xDistance = displayWidth - layoutParams.x - getWidth() - margin;
        } else {
            xDistance = displayWidth - layoutParams.x - getWidth() - margin;
        }
        //检测Y轴坐标
        if (layoutParams.y < margin) {
            yDistance = margin - layoutParams.y;
        } else if (layoutParams.y + getHeight() + margin >= displayHeight) {
            yDistance = displayHeight - margin - layoutParams.y - getHeight();
        }
        Log.e(TAG, "xDistance  " + xDistance + "   yDistance" + yDistance);
        //计算动画时间
        int duration = 0;
        // Duration is scaled along the longer move: a full display width takes 600 ms and a full
        // height takes 900 ms. Example: 135 / 1080 * 600 = 75 ms. A leftward move gives a negative
        // value, which the abs call below corrects.
        if (Math.abs(xDistance) > Math.abs(yDistance)) {
            //xDistance>0  right end  else left end
            duration = (int) ((float) xDistance / displayWidth * 600);
        } else {
            duration = (int) ((float) yDistance / displayHeight * 900);
        }
        post(new AnchorAnimRunnable(Math.abs(duration), xDistance, yDistance, System.currentTimeMillis()));
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel, so density 3.0 turns 15 dp into
     * 45.
     */
    public int dp2px(float dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (density * dp + 0.5F);
    }

    /**
     * Captures the start position when created. Each frame sets an absolute position of start plus
     * delta times the eased fraction, so late frames do not add up error.
     */
    private class AnchorAnimRunnable implements Runnable {
        private int duration;
        private long startTime;
        private Interpolator interpolator;
        private int deltaX;
        private int deltaY;
        private int startX;
        private int startY;

        public AnchorAnimRunnable(int duration, int deltaX, int deltaY, long startTime) {
            this.duration = duration;
            this.startTime = startTime;
            this.interpolator = new AccelerateDecelerateInterpolator();
            this.deltaX = deltaX;
            this.deltaY = deltaY;
            startX = layoutParams.x;
            startY = layoutParams.y;
        }

        @Override
        public void run() {
            // Once the elapsed time reaches the duration, touches are re-enabled and no frame is
            // posted. A zero duration ends on the first run.
            if (System.currentTimeMillis() >= startTime + duration) {
                animating = false;
                return;
            }
            // Elapsed time over duration gives a fraction from 0 up to 1, which the
            // accelerate-decelerate curve eases at both ends.
            float delta = interpolator.getInterpolation((float) (System.currentTimeMillis() - startTime) / duration);
            int xMoveDistance = (int) (deltaX * delta);
            int yMoveDistance = (int) (deltaY * delta);
            Log.e(TAG, "delta:  " + delta + "  xMoveDistance  " + xMoveDistance + "   yMoveDistance  " + yMoveDistance);

            layoutParams.x = startX + xMoveDistance;
            layoutParams.y = startY + yMoveDistance;

            // The window is only updated, and the next frame about 16 ms later only posted, while
            // it is marked as showing.
            if (showing) {
                windowManager.updateViewLayout(FloatSurfaceView.this, layoutParams);
                postDelayed(this, 16);
            }
        }
    }

    /**
     * Window top-left equals pointer screen position minus the grip offset. Example: raw (500,
     * 800) with offset (100, 50) gives (400, 750).
     */
    private void updateWindowPosition() {
        layoutParams.x = (int) (rawX - touchOffsetX);
        layoutParams.y = (int) (rawY - touchOffsetY);
        Log.e(TAG, "x  " + layoutParams.x + "   y  " + layoutParams.y);
        // 刷新
        windowManager.updateViewLayout(FloatSurfaceView.this, layoutParams);
    }

    @Override
    public IMainPreseter getMainPresenter() {
        return null;
    }

    @Override
    public IMediaPlayerPresenter getMediaPlayerPresenter() {
        return null;
    }

    @Override
    public void onHidePlayBg() {

    }

    @Override
    public void onOpenActivity(Class<?> clas, Bundle bundle) {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onLiveEnd() {

    }

    @Override
    public void onShowShanguangAnim(DanmuModel danmuModel) {

    }

    @Override
    public void onOnlineNumChanged(int num) {

    }

    @Override
    public void startCameraPreviewWithPermCheck() {

    }

    @Override
    public IEventPresenter getEventPresenter() {
        return null;
    }

    @Override
    public IZanPresenter getZanPresenter() {
        return null;
    }

    @Override
    public void onSuccessLiveRealTimeNum(JSONObject jsonObject) {

    }

    @Override
    public void onSentWord() {

    }

    @Override
    public void onSetBalance(String balance) {

    }
}
