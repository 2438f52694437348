/*
 * Adapts SideBar_View's listener to OnTouchFirstListener. setFirstListener replaces any listener
 * set earlier with one that passes onChooseLetter to onTouch and onNoChooseLetter to onRelease.
 * The listener passed must not be null, because the wrapper calls it without a check.
 */
package com.dranoto.own.Hh0002_Own_Msg_Box.view;

import android.content.Context;
import android.util.AttributeSet;

import com.dranoto.own.Hh0002_Own_Msg_Box.intf.OnTouchFirstListener;

/**
 * 侧边字母栏，以 OnTouchFirstListener 报告按住的字母与松开
 */
public class SlidView_View extends SideBar_View {

    public SlidView_View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFirstListener(final OnTouchFirstListener listener) {
        setOnChooseLetterChangedListener(new OnChooseLetterChangedListener() {
            @Override
            public void onChooseLetter(String s) {
                listener.onTouch(s);
            }

            @Override
            public void onNoChooseLetter() {
                listener.onRelease();
            }
        });
    }
}
