/*
 * A DrawerLayout whose touch interception never lets an exception escape. Any Throwable from the
 * base implementation is printed and the event is treated as not intercepted, so children still
 * receive it.
 */
package com.dalmevo.flatwallpapers.fragment.adapters;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HackyDrawerLayout extends DrawerLayout {

	/**
	 * The three constructors match the View constructors, so the layout can be created in code or
	 * inflated from XML with or without a default style.
	 */
	public HackyDrawerLayout(Context context) {
		super(context);
	}

	public HackyDrawerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HackyDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Exceptions thrown by the drawer while intercepting are logged and ignored
		boolean intercept = false;
		try {
			intercept = super.onInterceptTouchEvent(ev);
		} catch (Throwable t) {
			t.printStackTrace();
		}
		return intercept;
	}

}
