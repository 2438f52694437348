/*
 * Layer that animates likes. addZanXin starts a heart at the current view size and adds it to the
 * list. onDraw draws every heart, removes the finished ones and schedules another frame while any
 * remain. stop clears the list, which ends the loop.
 */
package com.dranoto.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 直播间点赞动画层：addZanXin 加入一颗心，飘完自动移除；stop 清空并停止
 */
public class ZanView extends View {

    private final ArrayList<ZanBean> zanBeans = new ArrayList<ZanBean>();

    public ZanView(Context context) {
        super(context);
    }

    public ZanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addZanXin(ZanBean zanBean) {
        // The heart's path uses the current width and height, so hearts should be added after the
        // view has been laid out.
        zanBean.start(getWidth(), getHeight(), SystemClock.uptimeMillis());
        zanBeans.add(zanBean);
        // Invalidating starts the drawing loop if it was idle.
        invalidate();
    }

    public void stop() {
        zanBeans.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = SystemClock.uptimeMillis();
        Iterator<ZanBean> iterator = zanBeans.iterator();
        while (iterator.hasNext()) {
            // Finished hearts are removed through the iterator, which is safe while the list is
            // being iterated.
            if (!iterator.next().draw(canvas, now)) {
                iterator.remove();
            }
        }
        if (!zanBeans.isEmpty()) {
            // About 60 frames per second while any heart remains. When the list is empty no redraw
            // is scheduled until the next addZanXin.
            postInvalidateDelayed(16);
        }
    }
}
