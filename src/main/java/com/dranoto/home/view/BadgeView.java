/*
 * Draws white centred text on a red rounded background, hides itself whenever its text is empty,
 * and attaches over a target through setTargetView, wrapping the target in a new FrameLayout when
 * its parent is not one. setBadgeMargin relies on the FrameLayout.LayoutParams set in the
 * constructor.
 */
package com.dranoto.home.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A small red count laid over the top right corner of a target view (the unread counts of the
 * tabs). It is hidden while its text is empty.
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        int padding = dip(4);
        setPadding(padding, 0, padding, 0);
        setMinWidth(dip(16));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        background.setCornerRadius(dip(8));
        setBackgroundDrawable(background);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.TOP));
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // Runs on every text change, so setting null or an empty string is how callers hide the
        // badge.
        setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * Puts the badge over the target: into the target's FrameLayout parent, or into a FrameLayout
     * that takes the target's place.
     */
    public void setTargetView(View target) {
        // Leaves any earlier parent first, since adding a view that already has a parent throws
        // IllegalStateException.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (target == null || !(target.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent instanceof FrameLayout) {
            // The top-right gravity places the badge in this FrameLayout's corner, which is the
            // target's corner only if the target fills that frame.
            parent.addView(this);
            return;
        }
        // Reads the index and layout params before removing the target, so the new frame takes
        // exactly the target's slot and size; the badge is added last, so it draws above the
        // target.
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams targetParams = target.getLayoutParams();
        parent.removeView(target);
        FrameLayout container = new FrameLayout(getContext());
        parent.addView(container, index, targetParams);
        container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(this);
    }

    /**
     * Margins in dp around the badge inside the target's corner.
     */
    public void setBadgeMargin(int left, int top, int right, int bottom) {
        // The cast holds only while the constructor's FrameLayout params are still set; the
        // arguments are in dp.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.setMargins(dip(left), dip(top), dip(right), dip(bottom));
        setLayoutParams(params);
    }

    private int dip(float dp) {
        // Converts dp to pixels and truncates, e.g. 4dp at density 1.5 gives 6px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }
}
