/*
 * SlidView_View calls onTouch with each newly touched letter, and onRelease when the touch ends.
 */
package com.dranoto.own.Hh0002_Own_Msg_Box.intf;

/**
 * 侧边字母栏的触摸监听：按住时报告所在字母，松开时通知
 */
public interface OnTouchFirstListener {
    void onTouch(String pyString);

    void onRelease();
}
