/*
 * Stand-in for the KSY (Kingsoft Cloud) streamer SDK's ImgTexFilterBase, which no registry
 * serves: the filter type that the filter error listener receives.
 */
package com.ksyun.media.streamer.filter.imgtex;

public class ImgTexFilterBase extends ImgFilterBase {
}
