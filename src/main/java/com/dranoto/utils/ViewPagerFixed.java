/*
 * ViewPager whose touch handling catches IllegalArgumentException from the base implementation and
 * prints its stack trace. In that case the event is reported as not handled or not intercepted; in
 * every other case the base result is passed through unchanged.
 */
package com.dranoto.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ViewPagerFixed extends ViewPager {

	public ViewPagerFixed(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ViewPagerFixed(Context context) {
		super(context);
	}

	/**
	 * ViewPagerFixed 在onTouchEvent、onInterceptTouchEvent方法中增加try,catch部分的代码
	 * 解决多指出现错误的。
	 * 
	 * @param ev
	 * @return
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean handled = false;
		try {
			handled = super.onTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		return handled;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean intercepted = false;
		try {
			// Returning false after the exception lets the parent keep receiving the gesture
			// instead of the pager.
			intercepted = super.onInterceptTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		return intercepted;
	}

}
