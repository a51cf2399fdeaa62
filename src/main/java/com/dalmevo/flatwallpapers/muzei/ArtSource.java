/*
 * Muzei source that, on each update, gathers every wallpaper of every WallpaperCatalog group
 * except the one whose name equals the current artwork's token. It publishes one of those at
 * random, using its name as the token, and schedules the next update MuzeiSettings.getHours hours
 * ahead. WallpaperCatalog.groups must already be loaded.
 */
package com.dalmevo.flatwallpapers.muzei;

import android.net.Uri;

import com.dalmevo.flatwallpapers.wallpaper.WallpaperCatalog;
import com.dalmevo.flatwallpapers.wallpaper.WallpaperGroup;
import com.dalmevo.flatwallpapers.wallpaper.WallpaperInfo;
import com.google.android.apps.muzei.api.Artwork;
import com.google.android.apps.muzei.api.MuzeiArtSource;

import java.util.ArrayList;
import java.util.Random;

/**
 * Publishes a random catalog wallpaper other than the last one and schedules the next change.
 */
public class ArtSource extends MuzeiArtSource {

    public ArtSource() {
        super("ArtSource");
    }

    @Override
    protected void onUpdate(int reason) {
        Artwork current = getCurrentArtwork();
        ArrayList choices = new ArrayList();
        for (Object group : WallpaperCatalog.groups) {
            for (Object item : ((WallpaperGroup) group).wallpapers) {
                // With no current artwork every wallpaper is a candidate; the name stored as token
                // is what keeps the same wallpaper from coming back twice in a row.
                if (current == null || !((WallpaperInfo) item).name.equals(current.getToken())) {
                    choices.add(item);
                }
            }
        }
        // If no candidates are left, for example a catalog holding only the current wallpaper,
        // nextInt(0) throws IllegalArgumentException.
        WallpaperInfo wallpaper = (WallpaperInfo) choices.get(new Random().nextInt(choices.size()));
        publishArtwork(new Artwork.Builder().title(wallpaper.title)
                .imageUri(Uri.parse(wallpaper.url)).token(wallpaper.name).build());
        // The long literal keeps the product from overflowing int: the default 24 hours gives
        // 86,400,000 ms.
        scheduleUpdate(System.currentTimeMillis() + MuzeiSettings.getHours(this) * 3600000L);
    }
}
