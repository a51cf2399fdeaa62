/*
 * Applies the user's tracking opt-out to Google Analytics whenever the trackingPreference key
 * changes. Other keys are ignored.
 */
package com.dalmevo.flatwallpapers;

import android.content.SharedPreferences;

import com.google.analytics.tracking.android.GAUsage;
import com.google.analytics.tracking.android.GoogleAnalytics;

final class ThemePreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
	final ThemeApp app;

	ThemePreferenceListener(ThemeApp app) {
		this.app = app;
	}

	public final void onSharedPreferenceChanged(SharedPreferences sp, String key) {
		if (key.equals("trackingPreference")) {
			GoogleAnalytics gaInstance = GoogleAnalytics.getInstance(app.getApplicationContext());
			// A missing value reads as false, so tracking stays on. Opting out also clears the
			// tracker's pending hits.
			boolean optOut = sp.getBoolean(key, false);
			GAUsage.getInstance().setUsage(GAUsage.Field.SET_APP_OPT_OUT);
			gaInstance.appOptOut = optOut;
			if (gaInstance.appOptOut) {
				gaInstance.tracker.clearHits();
			}
		}
	}
}
