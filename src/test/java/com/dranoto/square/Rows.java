package com.dranoto.square;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Taps and long presses on a list row, as a finger does: the square's lists read them with a
 * GestureDetector on the RecyclerView's touches.
 */
public final class Rows {

    private Rows() {
    }

    /** The row's view, once the list has been laid out. */
    public static View row(RecyclerView list, int position) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        View row = list.getLayoutManager().findViewByPosition(position);
        if (row == null) {
            list.scrollToPosition(position);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            row = list.getLayoutManager().findViewByPosition(position);
        }
        return row;
    }

    public static void tap(RecyclerView list, int position) {
        touch(list, position, false);
    }

    public static void longPress(RecyclerView list, int position) {
        touch(list, position, true);
    }

    private static void touch(RecyclerView list, int position, boolean hold) {
        View row = row(list, position);
        float x = (row.getLeft() + row.getRight()) / 2f;
        float y = (row.getTop() + row.getBottom()) / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        if (hold) {
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }
}
