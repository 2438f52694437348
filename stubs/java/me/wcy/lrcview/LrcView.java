/*
 * Stand-in for me.wcy.lrcview.LrcView (lrcview, which no registry serves). Own code, written from
 * its caller (PublishForTeaActivity): it takes the text of an LRC file ("[mm:ss.xx]line", one or
 * more time tags a line), and shows the line that belongs to the playing time the caller gives,
 * highlighted in the middle, with the lines before and after it above and below.
 */
package me.wcy.lrcview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LrcView extends View {

    private static final Pattern TIME_TAG = Pattern.compile("\\[(\\d+):(\\d+)(?:[.:](\\d+))?\\]");

    private final List<Long> lineTimes = new ArrayList<>();
    private final List<String> lineTexts = new ArrayList<>();
    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float lineSpacing;
    private int currentLine = -1;

    public LrcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Text size and colours are fixed here; the library's LrcView takes them from the layout's
        // attributes.
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        normalPaint.setTextSize(textSize);
        normalPaint.setTextAlign(Paint.Align.CENTER);
        normalPaint.setColor(Color.parseColor("#CCFFFFFF"));
        currentPaint.setTextSize(textSize);
        currentPaint.setTextAlign(Paint.Align.CENTER);
        currentPaint.setColor(Color.parseColor("#FFEB3B"));
        lineSpacing = textSize * 1.6f;
    }

    /**
     * Reads the lines of LRC text; lines without a time tag are left out. Null or empty text shows
     * nothing.
     */
    public void loadLrc(String lrcText) {
        final List<Long> times = new ArrayList<>();
        final List<String> texts = new ArrayList<>();
        if (lrcText != null) {
            for (String line : lrcText.split("\\r?\\n")) {
                Matcher matcher = TIME_TAG.matcher(line);
                List<Long> tagTimes = new ArrayList<>();
                int textStart = 0;
                while (matcher.find() && matcher.start() == textStart) {
                    long millis = Long.parseLong(matcher.group(1)) * 60000 + Long.parseLong(matcher.group(2)) * 1000;
                    String fraction = matcher.group(3);
                    if (fraction != null) {
                        // "5" is 500 ms, "50" is 500 ms, "500" is 500 ms.
                        millis += Long.parseLong((fraction + "00").substring(0, 3));
                    }
                    tagTimes.add(millis);
                    textStart = matcher.end();
                }
                String text = line.substring(textStart).trim();
                for (Long time : tagTimes) {
                    times.add(time);
                    texts.add(text);
                }
            }
        }
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < times.size(); i++) {
            order.add(i);
        }
        Collections.sort(order, new Comparator<Integer>() {
            @Override
            public int compare(Integer a, Integer b) {
                return times.get(a).compareTo(times.get(b));
            }
        });
        lineTimes.clear();
        lineTexts.clear();
        for (Integer index : order) {
            lineTimes.add(times.get(index));
            lineTexts.add(texts.get(index));
        }
        currentLine = -1;
        invalidate();
    }

    /**
     * time: the playing position in milliseconds. The current line is the last one that has begun.
     */
    public void updateTime(long time) {
        int line = -1;
        for (int i = 0; i < lineTimes.size() && lineTimes.get(i) <= time; i++) {
            line = i;
        }
        // Jumps straight to the new line; the library's LrcView scrolls to it with an animation.
        if (line != currentLine) {
            currentLine = line;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (lineTexts.isEmpty()) {
            return;
        }
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        int middle = Math.max(currentLine, 0);
        for (int i = 0; i < lineTexts.size(); i++) {
            float y = centerY + (i - middle) * lineSpacing;
            if (y < -lineSpacing || y > getHeight() + lineSpacing) {
                continue;
            }
            canvas.drawText(lineTexts.get(i), centerX, y, i == currentLine ? currentPaint : normalPaint);
        }
    }
}
