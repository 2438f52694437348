/*
 * Declares playback view callbacks for real-time live counts as JSON and for hiding the
 * background.
 */
package com.dranoto.living.view;

import com.alibaba.fastjson.JSONObject;
import com.dranoto.living.view.base.ILivingView;

public interface IMediaPlayerView extends ILivingView {
    void onSuccessLiveRealTimeNum(JSONObject data);

    void onHidePlayBg();
}
