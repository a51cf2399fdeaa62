/*
 * Turns the device configuration into the bucket names used for screen size and density.
 */
package com.dalmevo.flatwallpapers.util;

import android.content.Context;
import android.content.res.Configuration;

public class DeviceUtil {
	public static String getScreenSizeBucket(Context context) {
		// Masking keeps only the size bits of screenLayout; an undefined size falls through to
		// "normal".
		switch (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) {
		case Configuration.SCREENLAYOUT_SIZE_SMALL:
			return "small";
		case Configuration.SCREENLAYOUT_SIZE_LARGE:
			return "large";
		case Configuration.SCREENLAYOUT_SIZE_XLARGE:
			return "xlarge";
		default:
			return "normal";
		}
	}

	/** ldpi counts as mdpi; a density between buckets goes to the next one up. */
	public static String getDensityBucket(Context context) {
		int dpi = context.getResources().getDisplayMetrics().densityDpi;
		// Each test is an upper bound, so 213 dpi gives "hdpi", 400 gives "xxhdpi", and anything
		// above 480 gives "xxxhdpi".
		if (dpi <= 160)
			return "mdpi";
		if (dpi <= 240)
			return "hdpi";
		if (dpi <= 320)
			return "xhdpi";
		if (dpi <= 480)
			return "xxhdpi";
		return "xxxhdpi";
	}
}
