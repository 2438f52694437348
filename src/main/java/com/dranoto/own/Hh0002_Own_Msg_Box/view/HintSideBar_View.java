/*
 * Builds its two children in code: a SideBar_View 30 dp wide along the end edge, and a large
 * hidden TextView in the centre. It registers itself as the bar's listener. Each callback updates
 * the hint and is then passed on to the listener set from outside, which is optional.
 */
package com.dranoto.own.Hh0002_Own_Msg_Box.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 侧边字母栏加居中浮窗：按住字母时浮窗显示该字母，松开时隐藏
 */
public class HintSideBar_View extends FrameLayout implements SideBar_View.OnChooseLetterChangedListener {

    private TextView hintText;
    private SideBar_View.OnChooseLetterChangedListener onChooseLetterChangedListener;

    public HintSideBar_View(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        SideBar_View sideBar = new SideBar_View(context);
        sideBar.setOnChooseLetterChangedListener(this);
        // Converts 30 dp to pixels, so at density 2 the bar is 60 px wide.
        addView(sideBar, new LayoutParams((int) (30 * density), LayoutParams.MATCH_PARENT, Gravity.END));
        hintText = new TextView(context);
        hintText.setTextSize(40);
        hintText.setGravity(Gravity.CENTER);
        hintText.setVisibility(View.GONE);
        // Added after the bar so that it is drawn on top of the bar where the two overlap.
        addView(hintText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setOnChooseLetterChangedListener(SideBar_View.OnChooseLetterChangedListener listener) {
        this.onChooseLetterChangedListener = listener;
    }

    @Override
    public void onChooseLetter(String s) {
        hintText.setText(s);
        hintText.setVisibility(View.VISIBLE);
        if (onChooseLetterChangedListener != null) {
            onChooseLetterChangedListener.onChooseLetter(s);
        }
    }

    @Override
    public void onNoChooseLetter() {
        hintText.setVisibility(View.GONE);
        if (onChooseLetterChangedListener != null) {
            onChooseLetterChangedListener.onNoChooseLetter();
        }
    }
}
