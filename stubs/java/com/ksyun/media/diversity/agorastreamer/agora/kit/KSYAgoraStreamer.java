/*
 * Stand-in for KSYAgoraStreamer, the KSY (Kingsoft Cloud) streamer with an Agora RTC link
 * ("lianmai"), which no registry serves. The streaming part is the KSYStreamer stand-in; the RTC
 * link keeps the sub-screen rectangle the live screens place and read. No peer ever joins, so
 * the offline listener is never called.
 */
package com.ksyun.media.diversity.agorastreamer.agora.kit;

import android.content.Context;
import android.graphics.RectF;

import com.ksyun.media.streamer.kit.KSYStreamer;

public class KSYAgoraStreamer extends KSYStreamer {
    public interface OnOffLineListener {
        void onOffLine();
    }

    private final RectF rtcSubScreenRect = new RectF();

    public KSYAgoraStreamer(Context context) {
        super(context);
    }

    public void setRTCSubScreenRect(float left, float top, float width, float height, int mode) {
        rtcSubScreenRect.set(left, top, left + width, top + height);
    }

    public RectF getRTCSubScreenRect() {
        return rtcSubScreenRect;
    }

    public void setOnOffLineListner(OnOffLineListener listener) {
    }

    public void setRTCMainScreen(int screen) {
    }

    public void switchMainScreen() {
    }

    public void startRTC(String channel) {
    }

    public void stopRTC() {
    }
}
