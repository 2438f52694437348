/*
 * Registers itself on the root view's tree observer when constructed, and on every layout pass
 * compares the root view's height with the visible window frame. isSoftKeyboardOpened remembers
 * the last state reported, so listeners hear each opening and each closing once, not on every
 * layout pass.
 */
package com.dranoto.news.helper;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells its listeners when the soft keyboard opens or closes over an activity, by watching how much
 * of the root view's height the window still shows.
 */
public class SoftKeyboardStateHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }

    private final List<SoftKeyboardStateListener> listeners = new ArrayList<>();
    private final View activityRootView;
    private boolean isSoftKeyboardOpened;

    public SoftKeyboardStateHelper(View activityRootView) {
        this.activityRootView = activityRootView;
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        activityRootView.getWindowVisibleDisplayFrame(visible);
        // Hidden height: a root of 1920 px with a visible frame from 72 to 1100 px leaves 1920 -
        // 1028 = 892 px. That value is reported as the keyboard height.
        int heightDiff = activityRootView.getRootView().getHeight() - (visible.bottom - visible.top);
        // More than 100dp hidden: no status or navigation bar is that tall, only a keyboard.
        int threshold = (int) (100 * activityRootView.getResources().getDisplayMetrics().density);
        // At density 3 the threshold is 300 px. A difference exactly equal to the threshold
        // changes neither state.
        if (!isSoftKeyboardOpened && heightDiff > threshold) {
            isSoftKeyboardOpened = true;
            // Iterates over a copy, so a listener may register another listener during its
            // callback without a ConcurrentModificationException.
            for (SoftKeyboardStateListener listener : new ArrayList<>(listeners)) {
                listener.onSoftKeyboardOpened(heightDiff);
            }
        } else if (isSoftKeyboardOpened && heightDiff < threshold) {
            isSoftKeyboardOpened = false;
            for (SoftKeyboardStateListener listener : new ArrayList<>(listeners)) {
                listener.onSoftKeyboardClosed();
            }
        }
    }

    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.add(listener);
    }
}
