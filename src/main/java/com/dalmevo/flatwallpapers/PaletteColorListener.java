/*
 * Colors the three floating action buttons held by a WallpaperImageListener with the vibrant
 * swatch that Palette extracts from the loaded wallpaper, acting as the callback of asynchronous
 * palette generation.
 */
package com.dalmevo.flatwallpapers;

import android.support.v7.graphics.Palette;
import android.support.v7.graphics.Palette.PaletteAsyncListener;
import android.support.v7.graphics.Palette.Swatch;

final class PaletteColorListener
  implements PaletteAsyncListener
{
    final WallpaperImageListener wallpaperImage;
  
    PaletteColorListener(WallpaperImageListener wallpaperimageloader)
    {
        super();
        wallpaperImage = wallpaperimageloader;
    }

    @Override
    public final void onGenerated(Palette p)
    {
            Swatch vibrantSwatch = p.getVibrantSwatch();
            // With no vibrant swatch the buttons keep whatever color they already had.
            if (vibrantSwatch != null)
            {
                wallpaperImage.fabPrimary.setColorNormal(vibrantSwatch.getRgb());
                wallpaperImage.fabSecondary.setColorNormal(vibrantSwatch.getRgb());
                wallpaperImage.fabTertiary.setColorNormal(vibrantSwatch.getRgb());
            }
    }
}
