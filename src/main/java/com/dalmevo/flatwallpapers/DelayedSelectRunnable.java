/*
 * When run, closes the left drawer of the activity reached through the stored
 * WallpaperItemClickListener's activity field.
 */
package com.dalmevo.flatwallpapers;

import android.view.Gravity;

final class DelayedSelectRunnable implements Runnable {
	final WallpaperItemClickListener listener;

	DelayedSelectRunnable(WallpaperItemClickListener listener) {
		this.listener = listener;
	}

	public final void run() {
       	listener.activity.drawerLayout.closeDrawer(Gravity.LEFT);
	}
}
