/*
 * Starts a new WallpaperApplyTask for the owning WallpaperFullActivity each time the view it is
 * attached to is clicked.
 */
package com.dalmevo.flatwallpapers;

import android.view.View;

final class ApplyClickListener implements View.OnClickListener {
	final WallpaperFullActivity activity;

	ApplyClickListener(WallpaperFullActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("deprecation")
    public final void onClick(View view) {
		new WallpaperApplyTask(activity).execute();
	}
}
