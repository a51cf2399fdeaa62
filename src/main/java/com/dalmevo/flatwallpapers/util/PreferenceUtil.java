package com.dalmevo.flatwallpapers.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtil {
	/**
	 * Returns the version stored by the last call (0 on the first run) and stores the current one.
	 */
	public static int getLastVersion(Context context, SharedPreferences prefs) {
		int last = prefs.getInt("last_version", 0);
		int current = 1;
		try {
			current = Math.max(1, context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
		} catch (Exception e) {
		}
		prefs.edit().putInt("last_version", current).apply();
		return last;
	}
}
