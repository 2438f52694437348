/*
 * Sets up and controls a KSYAgoraStreamer for a host's camera preview and co-hosting (RTC)
 * sessions. initStreamerParams creates the streamer and applies frame rate, bitrate, resolution,
 * filter and logging settings, so it must run first: most other methods use mStreamer without a
 * null check. postStartAgoraRTC moves onto the main looper to start RTC and records that in
 * mRtcStarted, which stopRTC and isConnected read. When the streamer's offline listener fires, it
 * sends a message to a main-looper handler that tells the view the co-host link has stopped.
 */
package com.dranoto.living.presenter;

import android.annotation.SuppressLint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.ksyun.media.diversity.agorastreamer.agora.kit.KSYAgoraStreamer;
import com.ksyun.media.streamer.filter.imgtex.ImgFilterBase;
import com.ksyun.media.streamer.filter.imgtex.ImgTexFilterBase;
import com.ksyun.media.streamer.logstats.StatsLogReport;
import com.dranoto.base.BasePresenter;
import com.dranoto.living.presenter.interfaces.IStreamerPresenter;
import com.dranoto.living.view.IStreamerView;

public class StreamerLivePresenterImpl extends BasePresenter implements IStreamerPresenter {
    private final static String TAG = "StreamerPresenter";
    private IStreamerView mStreamerView;
    private KSYAgoraStreamer mStreamer;
    /**
     * Set by startRtc before the streamer call and cleared only by stopRTC; an offline event does
     * not clear it.
     */
    private boolean mRtcStarted;
    private StatsLogReport.OnLogEventListener mLogEventListener = new StatsLogReport.OnLogEventListener() {
        @Override
        public void onLogEvent(StringBuilder singleLogContent) {
            Log.i(TAG, "***delong : " + singleLogContent.toString());
        }
    };

    public StreamerLivePresenterImpl(IStreamerView iStreamerView) {
        super(iStreamerView);
        mStreamerView = iStreamerView;
    }



    @Override
    public void start() {
    }

    @Override
    public void resume() {
        mStreamer.setAudioOnly(false);
        mStreamer.onResume();
    }

    @Override
    public void pause() {
        mStreamer.onPause();
        // The preview is stopped here, but resume does not restart it; startCameraPreview has to
        // be called again.
        mStreamer.stopCameraPreview();
    }

    @Override
    public void stop() {
    }

    @Override
    public void destroy() {
        // RTC and preview are stopped before release; stopRTC does nothing when no session was
        // started.
        stopRTC();
        stopCameraPreview();
        mStreamer.release();
        // Pending offline messages are dropped, so onLianmaiStop does not reach the view after
        // teardown.
        if (mOffLineHandler != null) {
            mOffLineHandler.removeCallbacksAndMessages(null);
            mOffLineHandler = null;
        }
    }

    @Override
    public KSYAgoraStreamer getStreamer() {
        return mStreamer;
    }

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler(Looper.getMainLooper()){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * 开始连麦
     * @param channelName 频道名
     */
    @Override
    public void postStartAgoraRTC(final String channelName) {
        // startRtc always runs on the main looper, whatever thread calls this.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                startRtc(channelName);
            }
        });
    }

    @Override
    public boolean isConnected() {
        // Reports that startRtc has run and stopRTC has not, rather than a confirmed connection.
        return mStreamer != null && mRtcStarted;
    }

    /**
     * 开始 Camera Preview
     */
    @Override
    public void startCameraPreview() {
        mStreamer.startCameraPreview();
    }

    /**
     * 关闭连麦
     */
    @Override
    public void stopRTC() {
        // The flag makes a second call a no-op.
        if (mRtcStarted) {
            mStreamer.stopRTC();
            mRtcStarted = false;
        }
    }


    /**
     * 关闭 Camera Preview
     */
    @Override
    public void stopCameraPreview() {
        mStreamer.stopCameraPreview();
    }

    @Override
    public boolean isRecording() {
        return false;
    }

    @Override
    public void clickFalsh() {
    }

    @Override
    public void startStream() {
    }

    @Override
    public RectF getRTCSubScreenRect() {
        return mStreamer.getRTCSubScreenRect();
    }

    @Override
    public void switchMainScreen() {
        mStreamer.switchMainScreen();
    }

    @Override
    public void initStreamerParams() {
        // 创建 KSYStreamer 实例
        mStreamer = new KSYAgoraStreamer(context);
        // 连麦的listener
        mStreamer.setOnOffLineListner(new KSYAgoraStreamer.OnOffLineListener() {
            @SuppressLint("StaticFieldLeak")
            @Override
            public void onOffLine() {
                // The handler delivers the view update on the main looper, whatever thread this
                // callback runs on.
                mOffLineHandler.sendEmptyMessage(0);
            }
        });
        // 设置预览分辨率及帧率
        // 1 无连麦：可根据推流分辨率设置预览分辨率；
        // 2 有连麦：需要采集横屏幕分辨率，4:3的分辨率(640*480, 352*288, 320*240等)；
        mStreamer.setPreviewFps(15);
        // 设置推流帧率，此处设置输出帧率15
        mStreamer.setTargetFps(15);
        // 设置码率 建议视频码率设置为期望值的3/4,音频设置为期望值
        // 此処设置平均码率=600kbps，最大码率=800kbps，最小码率=200kbps，音频码率=48kbps
        mStreamer.setVideoBitrate(600000, 800000, 200000);
        mStreamer.setAudioBitrate(48000);

        // 设置预览分辨率
        // 1 无连麦：可根据推流分辨率设置预览分辨率；
        // 2 有连麦：需要采集横屏幕分辨率，4:3的分辨率(640*480, 352*288, 320*240等)；
        mStreamer.setPreviewResolution(1);
        // 设置推流分辨率
        mStreamer.setTargetResolution(1);

        mStreamer.setEncodeMethod(3);

        // Called after the frame rates, bitrates, resolutions and encode method are set, and
        // before the stats, logging and filter setup.
        mStreamerView.onSetCameraPreview();

        mStreamer.setEnableStreamStatModule(true);

        mStreamer.enableDebugLog(true);

        //前置镜像
        mStreamer.setFrontCameraMirror(false);
        mStreamer.setMuteAudio(false);
        mStreamer.setEnableAudioPreview(false);
        // 连麦设置LogEventlistener
        mStreamer.setOnLogEventListener(mLogEventListener);

        mStreamer.setVoiceVolume(1);

        mStreamer.getImgTexFilterMgt().setFilter(mStreamer.getGLRender(), 19);
        mStreamer.setEnableImgBufBeauty(true);

        mStreamer.getImgTexFilterMgt().setOnErrorListener(new ImgFilterBase.OnErrorListener() {
            @Override
            public void onError(ImgTexFilterBase filter, int errno) {
                toast("当前机型不支持该滤镜");
                // On any filter error the user is told the filter is unsupported on this device,
                // and the filter falls back to 0.
                mStreamer.getImgTexFilterMgt().setFilter(mStreamer.getGLRender(),
                        0);
            }
        });
    }

    private void startRtc(String strChannelName)
    {
        //此处设置主播PK时，主播自己的画面在小视窗显示
        mRtcStarted = true;
        // x 0.65 plus width 0.35 reaches 1.0, and y 0 plus height 0.30 reaches 0.30, so the host's
        // own window sits in the top-right corner.
        mStreamer.setRTCSubScreenRect(0.65f /* x*/, 0f/* y*/, 0.35f/* width*/, 0.30f/* height*/, 2);
        mStreamer.setRTCMainScreen(2);
        mStreamer.startRTC(strChannelName);
    }

    private Handler mOffLineHandler = new Handler(Looper.getMainLooper()){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // mRtcStarted stays true here, so isConnected keeps returning true until stopRTC runs.
            mStreamerView.onLianmaiStop();
        }
    };
}
