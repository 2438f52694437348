/*
 * Declares streaming view callbacks for camera preview, push, and Lianmai stop.
 */
package com.dranoto.living.view;

import com.dranoto.living.view.base.ILivingView;

public interface IStreamerView extends ILivingView {
    void onSetCameraPreview();

    void onPushCallback();

    void onLianmaiStop();
}
