/*
 * Stand-in for the GL renderer of the KSY (Kingsoft Cloud) streamer SDK, which no registry serves
 * (reached through KSYStreamer.getGLRender() and handed back to ImgTexFilterMgt.setFilter).
 * Nothing is rendered.
 */
package com.ksyun.media.streamer.kit;

public class GLRender {
}
