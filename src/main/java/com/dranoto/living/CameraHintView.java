/*
 * Draws nothing of its own; it only provides the View constructors, the attribute one being the
 * constructor that layout inflation uses.
 */
package com.dranoto.living;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 盖在推流预览 camera_preview 上的提示层（对焦、缩放时的提示），直播布局中与预览同大
 */
public class CameraHintView extends View {

    public CameraHintView(Context context) {
        super(context);
    }

    public CameraHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
