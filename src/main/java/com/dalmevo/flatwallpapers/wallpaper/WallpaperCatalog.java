/*
 * Reads the whole wallpapers.json asset into one string and walks its "categories" array. For each
 * category it builds a CategoryInfo for the grid and a WallpaperGroup of WallpaperInfo entries,
 * with every image path prefixed by the wallpaper_base_url string. Both lists are built locally
 * and assigned to the static fields only after parsing succeeds.
 */
package com.dalmevo.flatwallpapers.wallpaper;

import android.content.Context;

import com.dalmevo.flatwallpapers.R;
import com.dalmevo.flatwallpapers.fragment.adapters.CategoryInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Categories and their wallpaper groups (same index), read from assets/wallpapers.json.
 */
public class WallpaperCatalog {
	public static List categories;
	public static ArrayList groups;

	public static void load(Context context) {
		// Paths in the JSON are relative; for example, an image "a.png" becomes wallpaper_base_url
		// followed by "a.png".
		String base = context.getString(R.string.wallpaper_base_url);
		ArrayList cats = new ArrayList();
		ArrayList sets = new ArrayList();
		try {
			// The delimiter \A matches only at the start of input, so next() returns the entire
			// file.
			JSONArray array = new JSONObject(new Scanner(context.getAssets().open("wallpapers.json"), "UTF-8")
					.useDelimiter("\\A").next()).getJSONArray("categories");
			for (int i = 0; i < array.length(); i++) {
				JSONObject cat = array.getJSONObject(i);
				cats.add(new CategoryInfo(cat.getString("title"), base + cat.getString("image")));
				WallpaperGroup group = new WallpaperGroup();
				group.names = cat.getString("title");
				JSONArray walls = cat.getJSONArray("wallpapers");
				for (int j = 0; j < walls.length(); j++) {
					JSONObject w = walls.getJSONObject(j);
					group.wallpapers.add(new WallpaperInfo(w.getString("name"), w.getString("title"),
							base + w.getString("image"), base + w.getString("thumbnail")));
				}
				sets.add(group);
			}
		} catch (Exception e) {
			// Any I/O or JSON error, including a missing key, becomes an unchecked
			// RuntimeException, and the static fields keep their earlier values.
			throw new RuntimeException(e);
		}
		// Assigned only here, so readers never see a half-filled catalog.
		categories = cats;
		groups = sets;
	}
}
