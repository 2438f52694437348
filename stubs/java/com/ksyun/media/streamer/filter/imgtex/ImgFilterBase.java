/*
 * Stand-in for the KSY (Kingsoft Cloud) streamer SDK's ImgFilterBase, which no registry serves:
 * a beauty filter whose ratios the live screen sets. No camera image is drawn, so they change
 * nothing.
 */
package com.ksyun.media.streamer.filter.imgtex;

public class ImgFilterBase {
    public interface OnErrorListener {
        void onError(ImgTexFilterBase filter, int errno);
    }

    public void setGrindRatio(float ratio) {
    }

    public void setWhitenRatio(float ratio) {
    }

    public void setRuddyRatio(float ratio) {
    }
}
