/*
 * Describes one wallpaper. name is the key ArtSource uses as its Muzei token; url and thumbUrl are
 * full addresses built in WallpaperCatalog.load.
 */
package com.dalmevo.flatwallpapers.wallpaper;

import java.io.Serializable;

public class WallpaperInfo implements Serializable {
	public String name;
	public String title;
	public String url;
	public String thumbUrl;

	public WallpaperInfo(String name, String title, String url, String thumbUrl) {
		this.name = name;
		this.title = title;
		this.url = url;
		this.thumbUrl = thumbUrl;
	}
}
