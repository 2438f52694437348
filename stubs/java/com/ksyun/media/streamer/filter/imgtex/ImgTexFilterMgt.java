/*
 * Stand-in for the filter manager of the KSY (Kingsoft Cloud) streamer SDK, which no registry
 * serves (reached through KSYStreamer.getImgTexFilterMgt()). Filter type 0 means no filter; any
 * other type puts one ImgBeautyProFilter in place. No image is filtered, so no error is raised.
 */
package com.ksyun.media.streamer.filter.imgtex;

import com.ksyun.media.streamer.kit.GLRender;

import java.util.ArrayList;
import java.util.List;

public class ImgTexFilterMgt {
    private final List<ImgFilterBase> filters = new ArrayList<>();

    public void setFilter(GLRender render, int type) {
        filters.clear();
        if (type != 0) {
            filters.add(new ImgBeautyProFilter());
        }
    }

    public List<ImgFilterBase> getFilter() {
        return filters;
    }

    public void setOnErrorListener(ImgFilterBase.OnErrorListener listener) {
    }
}
