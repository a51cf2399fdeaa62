/*
 * Reads and writes the grid column count under "columns" in the default preferences, with 3 when
 * unset.
 */
package com.dalmevo.flatwallpapers.util;

import android.content.Context;
import android.preference.PreferenceManager;

public class SharedPrefs {
	public static int getColumns(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getInt("columns", 3);
	}

	public static void setColumns(Context context, int columns) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("columns", columns).apply();
	}
}
