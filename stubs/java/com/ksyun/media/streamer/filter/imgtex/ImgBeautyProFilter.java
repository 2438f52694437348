/*
 * Stand-in for the KSY (Kingsoft Cloud) streamer SDK's ImgBeautyProFilter, which no registry
 * serves: the beauty filter that ImgTexFilterMgt puts in place (the live screen tests for it).
 */
package com.ksyun.media.streamer.filter.imgtex;

public class ImgBeautyProFilter extends ImgTexFilterBase {
}
