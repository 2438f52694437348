/*
 * Vertical index strip for A to Z. Each letter is a TextView with weight 1 and full height, so the
 * letters share the strip's height equally. Touching the strip posts a MemberLetterEvent on the
 * default EventBus with the letter under the finger, and ContactFragment scrolls its list in
 * response.
 */
package com.dranoto.lean;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class LetterView extends LinearLayout {
    public LetterView(Context context) {
        super(context);
        this.setOrientation(VERTICAL);
        initLetters();
    }

    public LetterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOrientation(VERTICAL);
        initLetters();
    }

    private void initLetters() {
        setLetters(getSortLetters());
    }

    public void setLetters(List<Character> letters) {
        // Old letters are removed first, so a second call replaces the set instead of adding to
        // it.
        this.removeAllViews();
        for (Character letter : letters) {
            TextView textView = new TextView(getContext());
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            textView.setLayoutParams(linearLayoutParams);
            textView.setText(letter.toString());
            this.addView(textView);
        }
        this.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int x = Math.round(event.getX());
                int y = Math.round(event.getY());
                for (int index = 0; index < LetterView.this.getChildCount(); index++) {
                    TextView textView = (TextView) LetterView.this.getChildAt(index);
                    // Only y is checked, against strict bounds. For example, 26 letters on a 520
                    // px strip are 20 px each, so y = 45 falls in child 2 (40 to 60) and posts
                    // 'C'. Every down and move event posts, so sliding the finger posts each
                    // letter it crosses.
                    if (y > textView.getTop() && y < textView.getBottom()) {
                        Character firstLetter = textView.getText().toString().charAt(0);
                        MemberLetterEvent event1 = new MemberLetterEvent();
                        event1.letter = firstLetter;
                        EventBus.getDefault().post(event1);
                    }
                }
                // Returning true consumes the down event, which keeps move events coming to this
                // listener.
                return true;
            }
        });
    }

    /**
     * @return 获取 A~Z 为元素的数组
     */
    private List<Character> getSortLetters() {
        List<Character> letters = new ArrayList<Character>();
        for (char character = 'A'; character <= 'Z'; character++) {
            letters.add(character);
        }
        return letters;
    }
}
