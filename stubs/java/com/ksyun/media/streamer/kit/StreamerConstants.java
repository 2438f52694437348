/*
 * Stand-in for the KSY (Kingsoft Cloud) streamer SDK's StreamerConstants, which no registry
 * serves: the info codes (positive) and error codes (negative) that the project's streamer
 * listeners switch on. The values are this stand-in's own; only their distinctness matters.
 */
package com.ksyun.media.streamer.kit;

public class StreamerConstants {
    public static final int KSY_STREAMER_CAMERA_INIT_DONE = 1000;
    public static final int KSY_STREAMER_OPEN_STREAM_SUCCESS = 1001;
    public static final int KSY_STREAMER_FRAME_SEND_SLOW = 1002;
    public static final int KSY_STREAMER_EST_BW_RAISE = 1003;
    public static final int KSY_STREAMER_EST_BW_DROP = 1004;

    public static final int KSY_STREAMER_ERROR_DNS_PARSE_FAILED = -1000;
    public static final int KSY_STREAMER_ERROR_CONNECT_FAILED = -1001;
    public static final int KSY_STREAMER_ERROR_PUBLISH_FAILED = -1002;
    public static final int KSY_STREAMER_ERROR_CONNECT_BREAKED = -1003;
    public static final int KSY_STREAMER_ERROR_AV_ASYNC = -1004;
    public static final int KSY_STREAMER_VIDEO_ENCODER_ERROR_UNSUPPORTED = -1005;
    public static final int KSY_STREAMER_VIDEO_ENCODER_ERROR_UNKNOWN = -1006;
    public static final int KSY_STREAMER_AUDIO_ENCODER_ERROR_UNSUPPORTED = -1007;
    public static final int KSY_STREAMER_AUDIO_ENCODER_ERROR_UNKNOWN = -1008;
    public static final int KSY_STREAMER_CAMERA_ERROR_UNKNOWN = -1009;
    public static final int KSY_STREAMER_CAMERA_ERROR_START_FAILED = -1010;
    public static final int KSY_STREAMER_CAMERA_ERROR_SERVER_DIED = -1011;
    public static final int KSY_STREAMER_AUDIO_RECORDER_ERROR_START_FAILED = -1012;
    public static final int KSY_STREAMER_AUDIO_RECORDER_ERROR_UNKNOWN = -1013;
}
