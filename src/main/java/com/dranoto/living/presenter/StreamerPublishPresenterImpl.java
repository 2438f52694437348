/*
 * Drives a live push stream, plus an optional RTC co-host link, through one KSYAgoraStreamer held
 * by this presenter. initStreamerParams must run before the other methods that use the streamer,
 * because it creates it and attaches the info, error, log and offline listeners. The flags
 * recording, rtcConnected and torchOn record what this presenter last asked the streamer to do,
 * for the view to query. The error listener can stop the stream and schedule restarts on a
 * main-looper handler; destroy drops that handler so no delayed restart runs afterwards.
 */
package com.dranoto.living.presenter;

import android.annotation.SuppressLint;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ksyun.media.diversity.agorastreamer.agora.kit.KSYAgoraStreamer;
import com.ksyun.media.streamer.filter.imgtex.ImgFilterBase;
import com.ksyun.media.streamer.filter.imgtex.ImgTexFilterBase;
import com.ksyun.media.streamer.kit.KSYStreamer;
import com.ksyun.media.streamer.kit.StreamerConstants;
import com.ksyun.media.streamer.logstats.StatsLogReport;
import com.dranoto.base.BasePresenter;
import com.dranoto.living.presenter.interfaces.IStreamerPresenter;
import com.dranoto.living.view.IStreamerView;

public class StreamerPublishPresenterImpl extends BasePresenter implements IStreamerPresenter {
    /**
     * The fully qualified class name is used as the Log tag.
     */
    private String TAG = StreamerPublishPresenterImpl.class.getName();
    private IStreamerView streamerView;

    public StreamerPublishPresenterImpl(IStreamerView streamerView) {
        super(streamerView);
        this.streamerView = streamerView;
    }

    @Override
    public void start() {

    }

    @Override
    public void resume() {
        // Undoes pause: if a stream is running, video is sent again after pause switched it to
        // audio only.
        agoraStreamer.onResume();
        if (agoraStreamer.isRecording()) {
            agoraStreamer.setAudioOnly(false);
        }
    }

    @Override
    public void pause() {
        // Keeps a running stream alive while paused by stopping the camera preview and sending
        // audio only until resume.
        agoraStreamer.onPause();
        agoraStreamer.stopCameraPreview();
        if (agoraStreamer.isRecording()) {
            agoraStreamer.setAudioOnly(true);
        }
        hideWatermarks();
    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {
        // RTC is stopped first, while the streamer is still usable; stopRTC does nothing when no
        // link is up.
        stopRTC();
        // new Handler() binds to the calling thread's Looper, so the caller must have one. Release
        // runs on a later message, after the listeners below have already been cleared.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                agoraStreamer.release();
            }
        });
        // Removing all callbacks cancels any stream or preview restart the error listener
        // scheduled, and nulling the field makes later error callbacks skip scheduling new ones.
        if (mMainHandler != null) {
            mMainHandler.removeCallbacksAndMessages(null);
            mMainHandler = null;
        }

        // These are the three listeners attached in initStreamerParams; detaching them stops the
        // streamer calling back into this presenter and its view.
        agoraStreamer.setOnErrorListener(null);
        agoraStreamer.setOnInfoListener(null);
        agoraStreamer.setOnLogEventListener(null);
    }

    @Override
    public void postStartAgoraRTC(String channelName) {
        // The flag is set before startRTC, so isConnected reports true as soon as a link is
        // requested, and stopRTC will act on it even if the link never comes up.
        rtcConnected = true;
        agoraStreamer.setRTCSubScreenRect(0.65f, 0.0f, 0.35f, 0.3f, 2);
        agoraStreamer.setRTCMainScreen(2);
        agoraStreamer.startRTC(channelName);
    }

    @Override
    public void startStream() {
        // recording turns true as soon as the call returns, without waiting for the server;
        // success is reported separately through OPEN_STREAM_SUCCESS in mOnInfoListener.
        agoraStreamer.startStream();
        recording = true;
    }

    /**
     * Called only from the error listener's restart path; clearing the flag makes isRecording
     * report false until the delayed startStream runs.
     */
    private void stopStream() {
        agoraStreamer.stopStream();
        recording = false;
    }

    private void hideWatermarks() {
        agoraStreamer.hideWaterMarkLogo();
        agoraStreamer.hideWaterMarkTime();
    }

    @Override
    public void clickFalsh(){
        // Each click starts a new worker thread. torchOn starts false, so the first click turns
        // the torch on and each later click inverts it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if(torchOn)
                {
                    agoraStreamer.toggleTorch(false);
                    torchOn=false;
                }else{
                    agoraStreamer.toggleTorch(true);
                    torchOn=true;
                }
            }
        }).start();
    }

    @Override
    public void initStreamerParams() {
        // Each call builds a new streamer and replaces the field; other methods here dereference
        // it, so this must run first.
        agoraStreamer = new KSYAgoraStreamer(context);
        agoraStreamer.setOnOffLineListner(new KSYAgoraStreamer.OnOffLineListener() {
            @SuppressLint("StaticFieldLeak")
            @Override
            public void onOffLine() {
                // The background step is empty, so the task's only effect is to run onPostExecute
                // on the main thread, where the RTC flag is cleared and the view is told the link
                // stopped.
                new AsyncTask<Void, Integer, Void>() {
                    @Override
                    protected Void doInBackground(Void... voids) {
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        super.onPostExecute(aVoid);
                        rtcConnected = false;
                        streamerView.onLianmaiStop();
                    }
                }.execute();
            }
        });
        agoraStreamer.setPreviewFps(15);
        agoraStreamer.setTargetFps(15);
        agoraStreamer.setVideoBitrate(600000, 800000, 200000);
        agoraStreamer.setAudioBitrate(48000);
        agoraStreamer.setPreviewResolution(1);
        agoraStreamer.setTargetResolution(1);
        agoraStreamer.setEncodeMethod(3);

        agoraStreamer.enableDebugLog(true);

        agoraStreamer.setFrontCameraMirror(true);
        agoraStreamer.setMuteAudio(false);
        agoraStreamer.setEnableAudioPreview(false);
        // The three listeners attached here are the ones destroy later sets back to null.
        agoraStreamer.setOnErrorListener(mOnErrorListener);
        agoraStreamer.setOnLogEventListener(logEventListener);
        agoraStreamer.setOnInfoListener(mOnInfoListener);
        // Filter 23 is applied at startup; if the device can't run it, the listener below shows a
        // toast and switches to filter 0.
        agoraStreamer.getImgTexFilterMgt().setFilter(agoraStreamer.getGLRender(), 23);
        agoraStreamer.getImgTexFilterMgt().setOnErrorListener(new ImgFilterBase.OnErrorListener() {
            @Override
            public void onError(ImgTexFilterBase filter, int errno) {
                toast( "当前机型不支持该滤镜");
                // fall back to no filter when the device cannot run the chosen one
                agoraStreamer.getImgTexFilterMgt().setFilter(agoraStreamer.getGLRender(), 0);
            }
        });
    }

    @Override
    public boolean isConnected() {
        return rtcConnected;
    }

    @Override
    public void stopRTC() {
        // Guarded by the flag, so a repeated call, or one with no link up, does nothing.
        if (rtcConnected) {
            agoraStreamer.stopRTC();
            rtcConnected = false;
        }
    }

    @Override
    public void stopCameraPreview() {
        agoraStreamer.stopCameraPreview();
    }

    @Override
    public void startCameraPreview() {
        agoraStreamer.startCameraPreview();
    }

    @Override
    public RectF getRTCSubScreenRect() {
        return agoraStreamer.getRTCSubScreenRect();
    }

    @Override
    public void switchMainScreen() {
        agoraStreamer.switchMainScreen();
    }

    @Override
    public KSYAgoraStreamer getStreamer() {
        return agoraStreamer;
    }

    @Override
    public boolean isRecording() {
        return recording;
    }


    /**
     * Main-looper handler for the error listener's delayed retries; destroy clears and nulls it,
     * which the null checks there depend on.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * True once an RTC link is requested; cleared by stopRTC or by the offline callback.
     */
    private boolean rtcConnected;
    private boolean pendingStart;
    private String pendingUrl;

    private KSYAgoraStreamer agoraStreamer;
    /**
     * Follows startStream and stopStream calls here, while pause and resume ask the streamer's own
     * isRecording.
     */
    private boolean recording = false;
    private boolean torchOn = false;

    private boolean loggingEnabled = false;

    private boolean filterEnabled = false;
    private String overlayText = "";
    private String watermarkUri = "file:///sdcard/test.png";

    Boolean enabledFlag = false;
    /**
     * 推流回调
     */
    private KSYStreamer.OnInfoListener mOnInfoListener = new KSYStreamer.OnInfoListener() {
        @Override
        public void onInfo(int what, int msg1, int msg2) {
            // Only OPEN_STREAM_SUCCESS reaches the view; FRAME_SEND_SLOW also shows a toast, and
            // every other code is only logged.
            switch (what) {
                case StreamerConstants.KSY_STREAMER_CAMERA_INIT_DONE:
                    Log.i(TAG, "KSY_STREAMER_CAMERA_INIT_DONE");
                    break;
                case StreamerConstants.KSY_STREAMER_FRAME_SEND_SLOW:
                    Log.i(TAG, "KSY_STREAMER_FRAME_SEND_SLOW " + msg1 + "ms");
                    toast("网络状态不好!");
                    break;
                case StreamerConstants.KSY_STREAMER_EST_BW_RAISE:
                    // msg1 is divided by 1000 with integer division for the log, so 812345 is
                    // written as 812 kbps.
                    Log.i(TAG, "BW raise to " + msg1 / 1000 + "kbps");
                    break;
                case StreamerConstants.KSY_STREAMER_EST_BW_DROP:
                    Log.i(TAG, "BW drop to " + msg1 / 1000 + "kpbs");
                    break;
                case StreamerConstants.KSY_STREAMER_OPEN_STREAM_SUCCESS:
                    streamerView.onPushCallback();
                    break;
                default:
                    Log.i(TAG, "OnInfo: " + what + " msg1: " + msg1 + " msg2: " + msg2);
                    break;
            }
        }
    };

    private KSYStreamer.OnErrorListener mOnErrorListener = new KSYStreamer.OnErrorListener() {
        @Override
        public void onError(int what, int msg1, int msg2) {
            // The first switch only reports, logging each code and adding a toast or a
            // main-presenter log entry for two of them; the second switch chooses the recovery.
            switch (what) {
                case StreamerConstants.KSY_STREAMER_ERROR_DNS_PARSE_FAILED:
                    Log.i(TAG, "KSY_STREAMER_ERROR_DNS_PARSE_FAILED");
                    break;
                case StreamerConstants.KSY_STREAMER_ERROR_CONNECT_FAILED:
                    Log.i(TAG, "KSY_STREAMER_ERROR_CONNECT_FAILED");
                    streamerView.getMainPresenter().addLog("推流服务器连接失败");
                    break;
                case StreamerConstants.KSY_STREAMER_ERROR_PUBLISH_FAILED:
                    Log.i(TAG, "KSY_STREAMER_ERROR_PUBLISH_FAILED");
                    toast("推流出现错误");
                    break;
                case StreamerConstants.KSY_STREAMER_ERROR_CONNECT_BREAKED:
                    Log.i(TAG, "KSY_STREAMER_ERROR_CONNECT_BREAKED");
                    break;
                case StreamerConstants.KSY_STREAMER_ERROR_AV_ASYNC:
                    Log.i(TAG, "KSY_STREAMER_ERROR_AV_ASYNC " + msg1 + "ms");
                    break;
                case StreamerConstants.KSY_STREAMER_VIDEO_ENCODER_ERROR_UNSUPPORTED:
                    Log.i(TAG, "KSY_STREAMER_VIDEO_ENCODER_ERROR_UNSUPPORTED");
                    break;
                case StreamerConstants.KSY_STREAMER_VIDEO_ENCODER_ERROR_UNKNOWN:
                    Log.i(TAG, "KSY_STREAMER_VIDEO_ENCODER_ERROR_UNKNOWN");
                    break;
                case StreamerConstants.KSY_STREAMER_AUDIO_ENCODER_ERROR_UNSUPPORTED:
                    Log.i(TAG, "KSY_STREAMER_AUDIO_ENCODER_ERROR_UNSUPPORTED");
                    break;
                case StreamerConstants.KSY_STREAMER_AUDIO_ENCODER_ERROR_UNKNOWN:
                    Log.i(TAG, "KSY_STREAMER_AUDIO_ENCODER_ERROR_UNKNOWN");
                    break;
                case StreamerConstants.KSY_STREAMER_CAMERA_ERROR_START_FAILED:
                    Log.i(TAG, "KSY_STREAMER_CAMERA_ERROR_START_FAILED");
                    break;
                case StreamerConstants.KSY_STREAMER_CAMERA_ERROR_UNKNOWN:
                    Log.i(TAG, "KSY_STREAMER_CAMERA_ERROR_UNKNOWN");
                    break;
                case StreamerConstants.KSY_STREAMER_AUDIO_RECORDER_ERROR_START_FAILED:
                    Log.i(TAG, "KSY_STREAMER_AUDIO_RECORDER_ERROR_START_FAILED");
                    break;
                case StreamerConstants.KSY_STREAMER_AUDIO_RECORDER_ERROR_UNKNOWN:
                    Log.i(TAG, "KSY_STREAMER_AUDIO_RECORDER_ERROR_UNKNOWN");
                    break;
                case StreamerConstants.KSY_STREAMER_CAMERA_ERROR_SERVER_DIED:
                    Log.i(TAG, "KSY_STREAMER_CAMERA_ERROR_SERVER_DIED");
                    break;
                default:
                    Log.i(TAG, "what=" + what + " msg1=" + msg1 + " msg2=" + msg2);
                    break;
            }
            switch (what) {
                // When the camera server dies, the preview stops and after 5000 ms the view
                // restarts it through its permission check.
                case StreamerConstants.KSY_STREAMER_CAMERA_ERROR_SERVER_DIED:
                    agoraStreamer.stopCameraPreview();
                    if (mMainHandler != null) {
                        mMainHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                streamerView.startCameraPreviewWithPermCheck();
                            }
                        }, 5000);
                    }
                    break;
                // Camera and audio-recorder start or unknown errors get no recovery beyond the log
                // above.
                case StreamerConstants.KSY_STREAMER_CAMERA_ERROR_START_FAILED:
                case StreamerConstants.KSY_STREAMER_AUDIO_RECORDER_ERROR_START_FAILED:
                case StreamerConstants.KSY_STREAMER_AUDIO_RECORDER_ERROR_UNKNOWN:
                case StreamerConstants.KSY_STREAMER_CAMERA_ERROR_UNKNOWN:
                    break;
                case StreamerConstants.KSY_STREAMER_ERROR_PUBLISH_FAILED:
                case StreamerConstants.KSY_STREAMER_ERROR_CONNECT_FAILED:
                case StreamerConstants.KSY_STREAMER_ERROR_CONNECT_BREAKED:
                default:
                    // any other error: restart the stream after a short delay
                    stopStream();
                    if (mMainHandler != null) {
                        mMainHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startStream();
                            }
                        }, 3000);
                    }
                    break;
            }
        }
    };

    private StatsLogReport.OnLogEventListener logEventListener =
            new StatsLogReport.OnLogEventListener() {
                @Override
                public void onLogEvent(StringBuilder singleLogContent) {
                    // Each stats entry is logged at error level, then parsed as a JSON object to
                    // read its streaming_stat field.
                    Log.e(TAG, "***onLogEvent : " + singleLogContent.toString());
                    String bodyString = singleLogContent.toString();
                    JSONObject jsonBody = JSON.parseObject(bodyString);

                    String result = jsonBody.getString("streaming_stat");
                    // A missing "streaming_stat" key yields null and fails the equals check. The
                    // toast needs both a "fail" result and the start-live settings.
                    if ("fail".equals(result) && streamerView.getMainPresenter().getDataPublish().settings != null) {
                        toast( "网络出现问题，请退出重试");
                    }
                }
            };
}
