package com.dalmevo.flatwallpapers;

import android.content.SharedPreferences;

import com.google.a.a.a.ai;
import com.google.a.a.a.aj;
import com.google.a.a.a.ak;

final class ThemePreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
	final ThemeApp app;

	ThemePreferenceListener(ThemeApp app) {
		this.app = app;
	}

	/**
	 * Only trackingPreference changes matter. Its stored boolean, false if absent, becomes the
	 * opt-out flag. Opting in skips the follow-up call.
	 */
	public final void onSharedPreferenceChanged(SharedPreferences sp, String key) {
		if (key.equals("trackingPreference")) {
			ak gaInstance = ak.a(app.getApplicationContext());
			boolean optOut = sp.getBoolean(key, false);
			ai.a().a(aj.SET_APP_OPT_OUT);
			gaInstance.c = optOut;
			if (gaInstance.c) {
				gaInstance.b.b();
			}
		}
	}
}
