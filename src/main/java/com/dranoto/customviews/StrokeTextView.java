/*
 * Outlined text. Each line of the TextView's layout is drawn first with a white stroke, and then
 * the normal TextView drawing paints the filled text on top.
 */
package com.dranoto.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 描边文字（礼物连击数 "x 5"）：先用描边色画出文字轮廓，再画原文字
 */
public class StrokeTextView extends TextView {

    /**
     * One paint is reused for every draw and refreshed from the text paint each time.
     */
    private final TextPaint strokePaint = new TextPaint();

    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        // Before the first layout there is no Layout object, so only the normal text is drawn.
        if (layout != null) {
            // Copying the text paint keeps the outline's font, size and style the same as the
            // visible text.
            strokePaint.set(getPaint());
            strokePaint.setStyle(Paint.Style.STROKE);
            // The width is 3 dp. At density 2 it is 6 px. The stroke is centred on the glyph edge,
            // and the fill drawn next covers its inner half.
            strokePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
            strokePaint.setColor(Color.WHITE);
            CharSequence text = layout.getText();
            canvas.save();
            // This moves the canvas to the same origin the TextView uses for its layout, so the
            // outline lines up with the glyphs.
            canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
            for (int i = 0; i < layout.getLineCount(); i++) {
                canvas.drawText(text, layout.getLineStart(i), layout.getLineEnd(i),
                        layout.getLineLeft(i), layout.getLineBaseline(i), strokePaint);
            }
            canvas.restore();
        }
        // The fill is drawn last so it sits on top of the outline.
        super.onDraw(canvas);
    }
}
