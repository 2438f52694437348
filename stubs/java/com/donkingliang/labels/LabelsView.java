/*
 * Stand-in for com.donkingliang.labels.LabelsView (LabelsView, which no registry serves). Own code,
 * written from its caller (Hh0002_UpdateUserTagActivity): labels laid out in rows that wrap, which
 * can be selected by tapping (several at once in MULTI mode, up to maxSelect when that is above 0),
 * and a listener told of each change.
 */
package com.donkingliang.labels;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class LabelsView extends ViewGroup {

    /**
     * Offers only NONE and MULTI, unlike the library, whose SelectType also has single-selection
     * modes (SINGLE and SINGLE_IRREVOCABLY).
     */
    public enum SelectType {
        /** Labels cannot be selected. */
        NONE,
        /** Any number of labels can be selected, up to maxSelect when that is above 0. */
        MULTI
    }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(View label, String labelText, boolean isSelect, int position);
    }

    private static final int COLOR_SELECTED = Color.parseColor("#2196F3");
    private static final int COLOR_UNSELECTED_TEXT = Color.parseColor("#333333");
    private static final int COLOR_BORDER = Color.parseColor("#BBBBBB");

    private SelectType selectType = SelectType.NONE;
    private int maxSelect;
    private OnLabelSelectChangeListener onLabelSelectChangeListener;
    private final int spacing;

    /**
     * Reads no custom attributes from attrs, so label text size, colours, padding and spacing stay
     * fixed, unlike the library, which takes them from XML attributes such as the label text
     * colour and the line and word margins.
     */
    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = dp(8);
    }

    public void setLabels(List<String> labels) {
        removeAllViews();
        if (labels == null) {
            return;
        }
        for (int i = 0; i < labels.size(); i++) {
            final int position = i;
            final TextView label = new TextView(getContext());
            label.setText(labels.get(i));
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            label.setPadding(dp(12), dp(6), dp(12), dp(6));
            showSelected(label, false);
            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onLabelClicked(label, position);
                }
            });
            addView(label);
        }
    }

    /**
     * The positions of the selected labels, in label order.
     */
    public ArrayList<Integer> getSelectLabels() {
        ArrayList<Integer> selected = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) {
                selected.add(i);
            }
        }
        return selected;
    }

    /**
     * Makes the labels at these positions the selection (none when the type is NONE): they are
     * selected, all others unselected, and the listener is told of each label that changes.
     */
    public void setSelects(int... positions) {
        if (selectType == SelectType.NONE) {
            return;
        }
        boolean[] chosen = new boolean[getChildCount()];
        for (int position : positions) {
            if (position >= 0 && position < chosen.length) {
                chosen[position] = true;
            }
        }
        for (int i = 0; i < chosen.length; i++) {
            TextView label = (TextView) getChildAt(i);
            if (label.isSelected() != chosen[i]) {
                showSelected(label, chosen[i]);
                if (onLabelSelectChangeListener != null) {
                    onLabelSelectChangeListener.onLabelSelectChange(label, label.getText().toString(), chosen[i], i);
                }
            }
        }
    }

    public void setMaxSelect(int maxSelect) {
        this.maxSelect = maxSelect;
    }

    /**
     * Changing the type clears the selection.
     */
    public void setSelectType(SelectType selectType) {
        this.selectType = selectType;
        for (int i = 0; i < getChildCount(); i++) {
            showSelected((TextView) getChildAt(i), false);
        }
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        this.onLabelSelectChangeListener = listener;
    }

    private void onLabelClicked(TextView label, int position) {
        if (selectType == SelectType.NONE) {
            return;
        }
        boolean select = !label.isSelected();
        if (select && maxSelect > 0 && getSelectLabels().size() >= maxSelect) {
            return;
        }
        showSelected(label, select);
        if (onLabelSelectChangeListener != null) {
            onLabelSelectChangeListener.onLabelSelectChange(label, label.getText().toString(), select, position);
        }
    }

    private void showSelected(TextView label, boolean selected) {
        label.setSelected(selected);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(14));
        background.setStroke(dp(1), selected ? COLOR_SELECTED : COLOR_BORDER);
        background.setColor(selected ? COLOR_SELECTED : Color.WHITE);
        label.setBackgroundDrawable(background);
        label.setTextColor(selected ? Color.WHITE : COLOR_UNSELECTED_TEXT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            int needed = lineWidth == 0 ? childWidth : lineWidth + spacing + childWidth;
            if (bounded && lineWidth > 0 && needed > maxWidth) {
                height += lineHeight + spacing;
                lineWidth = childWidth;
                lineHeight = child.getMeasuredHeight();
            } else {
                lineWidth = needed;
                lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            }
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            if (x > getPaddingLeft() && x + childWidth > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + childWidth, y + child.getMeasuredHeight());
            x += childWidth + spacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
