/*
 * On the positive button, sends a ui_action / apply_wallpaper / No Internet analytics event and
 * dismisses the dialog. Unlike NoConnectionCallback, it leaves MainActivity open.
 */
package com.dalmevo.flatwallpapers;

import com.google.analytics.tracking.android.MapBuilder;

@SuppressWarnings("deprecation")
final class MainLicenseCallback extends com.afollestad.materialdialogs.MaterialDialog.ButtonCallback {
	final MainActivity activity;

	MainLicenseCallback(MainActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("deprecation")
    public final void onPositive(com.afollestad.materialdialogs.MaterialDialog dialog) {
		ThemeApp.getTracker().send(MapBuilder.createEvent(
			"ui_action",
			"apply_wallpaper",
			"No Internet")
			.build());
		dialog.dismiss();
	}
}
