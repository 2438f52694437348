/*
 * Declares the streaming presenter contract. It covers stream parameters, camera preview and
 * flash, starting the stream, and an RTC session that starts from a channel name and is stopped
 * separately.
 */
package com.dranoto.living.presenter.interfaces;

import android.graphics.RectF;

import com.ksyun.media.diversity.agorastreamer.agora.kit.KSYAgoraStreamer;
import com.dranoto.base.IPresenter;

public interface IStreamerPresenter extends IPresenter {
    void initStreamerParams();

    void clickFalsh();

    void startStream();

    boolean isRecording();

    void switchMainScreen();

    boolean isConnected();

    KSYAgoraStreamer getStreamer();

    RectF getRTCSubScreenRect();

    void stopRTC();

    void postStartAgoraRTC(String mChannelName);

    void stopCameraPreview();

    void startCameraPreview();
}
