/*
 * Closes the owning WallpaperFullActivity by calling finish on each click, whichever view was
 * clicked.
 */
package com.dalmevo.flatwallpapers;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
	final WallpaperFullActivity activity;

	CloseClickListener(WallpaperFullActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.finish();
	}
}
