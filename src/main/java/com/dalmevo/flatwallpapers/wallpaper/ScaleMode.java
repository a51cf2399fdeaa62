/*
 * Plain int codes rather than an enum: DEFAULT is 0 and CROP is 1.
 */
package com.dalmevo.flatwallpapers.wallpaper;

public class ScaleMode {
	public static final int DEFAULT = 0;
	public static final int CROP = 1;
}
