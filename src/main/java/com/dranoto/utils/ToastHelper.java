/*
 * Shows a text or a custom view as a toast-type window added straight to the WindowManager, then
 * removes it after a caller-chosen number of milliseconds. makeText builds an instance through the
 * private constructor, which keeps a context and prepares bottom-centred, non-touchable,
 * non-focusable layout params. The setters fill in text, duration, animation or a custom view.
 * show() attaches the view and posts hideRunnable on a Handler to detach it, and the view, params
 * and Handler are kept so show() can be called again.
 */
package com.dranoto.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

/************************************************************
 * <p/>
 * 描述：  通过WindowManager显示的Toast,<b/>
 * 显示时长可自定义<b/>
 *
 *
 ****************************************************************/

public class ToastHelper {
	
	/**
	 * Preset durations in milliseconds; setDuration passes any value unchanged to postDelayed, so
	 * other counts work too.
	 */
	public static final int LENGTH_LONG = 3500;
	public static final int LENGTH_SHORT = 2000;
	private Handler mHandler;
	private WindowManager.LayoutParams layoutParams;
	private Context mContext;
	private WindowManager windowManager;
	private String text = "";
	/**
	 * With the default of 0, the hide posted by show runs on the next pass of the handler's queue.
	 */
	private int duration = 0;
	/**
	 * Only setAnimation copies this into layoutParams.windowAnimations; init doesn't write this
	 * default there.
	 */
	private int animationStyle = android.R.style.Animation_Toast;
	private View toastView;

	/**
	 * show() posts this, and hideToastView removes it again, so a hide still pending from an
	 * earlier show can't fire against a re-shown view.
	 */
	private final Runnable hideRunnable = new Runnable() {
		@Override
		public void run() {
			hideToastView();
		}
	};

	/**
	 * private constructor
	 * 
	 * @param context
	 */
	private ToastHelper(Context context) {
		// The application context is preferred so the kept mContext doesn't hold an Activity; the
		// given context is the fallback when that is null.
		Context ctx = context.getApplicationContext();
		this.mContext = ctx != null ? ctx : context;
		windowManager = (WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE);
		init();
	}

	private void init() {
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		// The window takes no touches or focus, so input reaches the app below, and the screen
		// stays on while the window is shown.
		params.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		params.alpha = 1.0f;
		params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
		params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
		params.format = PixelFormat.TRANSLUCENT;
		params.type = WindowManager.LayoutParams.TYPE_TOAST;
		params.setTitle("ToastHelper");
		// The offset from the bottom is a fifth of the screen width, e.g. 1080 px wide gives y =
		// 216 px.
		params.y = mContext.getResources().getDisplayMetrics().widthPixels / 5;
		layoutParams = params;
	}

	@SuppressLint("NewApi")
	private View createToastView() {
		TextView textView = new TextView(mContext);
		textView.setText(text);
		textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
		textView.setFocusable(false);
		textView.setClickable(false);
		textView.setFocusableInTouchMode(false);
		textView.setPadding(15, 10, 15, 10);
		Drawable background = mContext.getResources().getDrawable(android.R.drawable.toast_frame);
		// setBackground exists only from API 16, so older releases take the setBackgroundDrawable
		// branch.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			textView.setBackgroundDrawable(background);
		} else {
			textView.setBackground(background);
		}
		return textView;
	}

	/**
	 * show the toast
	 */
	public void show() {
		// Detaches the view if it is still shown from an earlier call, because adding a view that
		// already has a parent to WindowManager throws.
		hideToastView();
		if (toastView == null) {
			toastView = createToastView();
		}
		// Turns START/END-style relative gravity into absolute left/right for the view's layout
		// direction, which matters for right-to-left layouts.
		layoutParams.gravity = GravityCompat.getAbsoluteGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM,
				ViewCompat.getLayoutDirection(toastView));
		hideToastView();
		windowManager.addView(toastView, layoutParams);
		if (mHandler == null) {
			// Created on the first show, so it binds to the calling thread's Looper; show must run
			// on a thread that has one.
			mHandler = new Handler();
		}
		mHandler.postDelayed(hideRunnable, duration);
	}

	private void hideToastView() {
		// Does nothing unless the view is attached to a window, so calling it with nothing shown
		// is harmless.
		if (toastView != null && toastView.getParent() != null) {
			windowManager.removeView(toastView);
			mHandler.removeCallbacks(hideRunnable);
		}
	}

	public static ToastHelper makeText(Context context, String text, int duration) {
		ToastHelper toastHelper = new ToastHelper(context);
		toastHelper.setDuration(duration);
		toastHelper.setContent(text);
		return toastHelper;
	}
	
	public static ToastHelper makeText(Context context, int text,int duration) {
	    // Resolves the string resource id through the given context before delegating.
	    return makeText(context, context.getString(text), duration);
	}

	public ToastHelper setContent(String text) {
		this.text = text;
		return this;
	}

	public ToastHelper setDuration(int duration) {
		this.duration = duration;
		return this;
	}
	
	public ToastHelper setAnimation(int animationStyle) {
	    this.animationStyle = animationStyle;
	    // Written straight into the layout params, so it applies from the next addView.
	    layoutParams.windowAnimations = this.animationStyle;
        return this;
    }

	/**
	 * Because show builds a TextView only when toastView is null, this view is shown as given and
	 * setContent has no effect on it.
	 */
	public ToastHelper setView(View view) {
		this.toastView = view;
		return this;
	}

}
