/*
 * Stand-in for the KSY (Kingsoft Cloud) streamer SDK's KSYStreamer, which no registry serves.
 * A plain streamer with no camera, no encoder and no media server: startStream reports
 * KSY_STREAMER_OPEN_STREAM_SUCCESS to the info listener (or KSY_STREAMER_ERROR_CONNECT_FAILED to
 * the error listener when no URL was set) on the main looper, and stopStream ends the recording
 * state. The capture and encoder settings have nothing to act on and are not used.
 */
package com.ksyun.media.streamer.kit;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

import com.ksyun.media.streamer.filter.imgtex.ImgTexFilterMgt;
import com.ksyun.media.streamer.logstats.StatsLogReport;

public class KSYStreamer {
    public interface OnInfoListener {
        void onInfo(int what, int msg1, int msg2);
    }

    public interface OnErrorListener {
        void onError(int what, int msg1, int msg2);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ImgTexFilterMgt imgTexFilterMgt = new ImgTexFilterMgt();
    private final GLRender glRender = new GLRender();
    private final AudioPlayerCapture audioPlayerCapture;
    private OnInfoListener onInfoListener;
    private OnErrorListener onErrorListener;
    private String url;
    private boolean recording;
    private boolean frontCamera = true;

    protected KSYStreamer(Context context) {
        audioPlayerCapture = new AudioPlayerCapture(context);
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void startStream() {
        if (recording) {
            return;
        }
        if (url == null || url.trim().isEmpty()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (onErrorListener != null) {
                        onErrorListener.onError(StreamerConstants.KSY_STREAMER_ERROR_CONNECT_FAILED, 0, 0);
                    }
                }
            });
            return;
        }
        recording = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (recording && onInfoListener != null) {
                    onInfoListener.onInfo(StreamerConstants.KSY_STREAMER_OPEN_STREAM_SUCCESS, 0, 0);
                }
            }
        });
    }

    public void stopStream() {
        recording = false;
    }

    public boolean isRecording() {
        return recording;
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        recording = false;
        audioPlayerCapture.getMediaPlayer().release();
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }

    /**
     * Only flips the flag that isFrontCamera returns, whereas the library's call changes the
     * running camera.
     */
    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    public ImgTexFilterMgt getImgTexFilterMgt() {
        return imgTexFilterMgt;
    }

    public GLRender getGLRender() {
        return glRender;
    }

    public AudioPlayerCapture getAudioPlayerCapture() {
        return audioPlayerCapture;
    }

    public void startBgm(String path, boolean loop) {
        audioPlayerCapture.start(path, loop);
    }

    public void stopBgm() {
        audioPlayerCapture.stop();
    }

    // No camera, encoder, statistics or media server stands behind this stand-in: the calls
    // below have nothing to act on.

    public void setOnLogEventListener(StatsLogReport.OnLogEventListener listener) {
    }

    public void setDisplayPreview(GLSurfaceView view) {
    }

    public void startCameraPreview() {
    }

    public void stopCameraPreview() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void setAudioOnly(boolean audioOnly) {
    }

    public void toggleTorch(boolean open) {
    }

    public void hideWaterMarkLogo() {
    }

    public void hideWaterMarkTime() {
    }

    public void setPreviewFps(float fps) {
    }

    public void setTargetFps(float fps) {
    }

    public void setVideoBitrate(int initBitrate, int maxBitrate, int minBitrate) {
    }

    public void setAudioBitrate(int bitrate) {
    }

    public void setPreviewResolution(int resolution) {
    }

    public void setTargetResolution(int resolution) {
    }

    public void setEncodeMethod(int method) {
    }

    public void enableDebugLog(boolean enable) {
    }

    public void setFrontCameraMirror(boolean mirror) {
    }

    public void setMuteAudio(boolean mute) {
    }

    public void setEnableAudioPreview(boolean enable) {
    }

    public void setEnableStreamStatModule(boolean enable) {
    }

    public void setVoiceVolume(float volume) {
    }

    public void setEnableImgBufBeauty(boolean enable) {
    }
}
