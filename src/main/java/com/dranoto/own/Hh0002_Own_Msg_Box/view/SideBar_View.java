/*
 * Draws the 27 labels of LETTERS in equal rows down the full height and maps each touch's y to a
 * row. choose holds the highlighted row: onDraw paints it blue and the rest dark grey, and
 * onTouchEvent changes it and calls invalidate to redraw. The listener hears a letter only when
 * the row changes, and hears a release on any other action.
 */
package com.dranoto.own.Hh0002_Own_Msg_Box.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 侧边字母栏：竖排 # 与 A-Z，按住或滑动时报告所在字母，松开时通知
 */
public class SideBar_View extends View {

    public interface OnChooseLetterChangedListener {
        void onChooseLetter(String s);

        void onNoChooseLetter();
    }

    private static final String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private OnChooseLetterChangedListener onChooseLetterChangedListener;
    /**
     * -1 means no row is highlighted. It is reset to -1 on every action other than down and move.
     */
    private int choose = -1;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar_View(Context context) {
        this(context, null);
    }

    public SideBar_View(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnChooseLetterChangedListener(OnChooseLetterChangedListener listener) {
        this.onChooseLetterChangedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float rowHeight = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.BLUE : Color.DKGRAY);
            // Each label sits at the bottom of its row, raised by the paint's descent so that
            // letters with tails stay inside the row.
            canvas.drawText(LETTERS[i], getWidth() / 2f, rowHeight * (i + 1) - paint.descent(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Finds the row from y. On a 540 px bar, y = 100 gives 100 / 540 * 27 = 5.0, which is row
        // 5, letter E. A y just above the top truncates to 0, not -1, so it still picks #. At or
        // past the bottom the index is 27 or more and is ignored.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index != choose && index >= 0 && index < LETTERS.length) {
                    choose = index;
                    if (onChooseLetterChangedListener != null) {
                        onChooseLetterChangedListener.onChooseLetter(LETTERS[index]);
                    }
                    invalidate();
                }
                break;
            // Up, cancel and every other action clear the choice and report a release, even when
            // no letter was chosen.
            default:
                choose = -1;
                if (onChooseLetterChangedListener != null) {
                    onChooseLetterChangedListener.onNoChooseLetter();
                }
                invalidate();
                break;
        }
        // Consuming every event keeps the following move and up events coming to this view.
        return true;
    }
}
