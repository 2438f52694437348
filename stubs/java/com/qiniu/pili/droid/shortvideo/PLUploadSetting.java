/*
 * Stand-in for the upload settings of Qiniu's PLDroid short-video SDK (a vendor jar no registry
 * serves). PlaybackActivity builds it with the defaults and hands it to PLVideoUploadManager.
 */
package com.qiniu.pili.droid.shortvideo;

public class PLUploadSetting {
}
