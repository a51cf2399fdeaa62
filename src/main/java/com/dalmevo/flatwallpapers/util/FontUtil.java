/*
 * Replaces a static Typeface field by reflection so that code reading that default typeface gets a
 * font from the assets.
 */
package com.dalmevo.flatwallpapers.util;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.Field;

public class FontUtil {
	/** Replaces the static Typeface field with the font from assets. */
	public static void setDefaultFont(Context context, String staticTypefaceFieldName, String assetFontName) {
		try {
			Field field = Typeface.class.getDeclaredField(staticTypefaceFieldName);
			field.setAccessible(true);
			field.set(null, Typeface.createFromAsset(context.getAssets(), assetFontName));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
