/*
 * Turns the stored theme index into a style resource and sets it on an activity. It must run
 * before the activity inflates views, as LauncherActivity does before super.onCreate.
 */
package com.dalmevo.flatwallpapers.util;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;

import com.dalmevo.flatwallpapers.R;

public class ThemeHelper {
	/** The stored theme: 0 light, 1 dark, 2 black. */
	public static int getTheme(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getInt("theme", 0);
	}

	/** The style of the stored theme. */
	public static int loadTheme(Context context) {
		int theme = getTheme(context);
		// Any index other than 1 or 2, including an unknown one, gives AppTheme.
		return theme == 1 ? R.style.AppTheme_Dark : theme == 2 ? R.style.AppTheme_Black : R.style.AppTheme;
	}

	public static void applyTheme(Activity activity) {
		activity.setTheme(loadTheme(activity));
	}
}
