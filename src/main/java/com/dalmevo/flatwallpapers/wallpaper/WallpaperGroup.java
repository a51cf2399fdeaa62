/*
 * Holds one category's title and its list of WallpaperInfo entries, filled by
 * WallpaperCatalog.load.
 */
package com.dalmevo.flatwallpapers.wallpaper;

import java.io.Serializable;
import java.util.ArrayList;

public class WallpaperGroup implements Serializable {
	public String names;
	public ArrayList wallpapers = new ArrayList();
}
