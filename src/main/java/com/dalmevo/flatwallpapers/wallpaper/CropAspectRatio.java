package com.dalmevo.flatwallpapers.wallpaper;

/**
 * Crop aspect and maximum size, set by WallpaperApplyTask from the chosen screen size.
 */
public class CropAspectRatio {
	public static int width;
	public static int height;
}
