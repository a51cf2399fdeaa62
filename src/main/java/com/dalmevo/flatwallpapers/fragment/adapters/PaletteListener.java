/*
 * Receives the Palette computed from a loaded thumbnail and colors that row's bar with it, through
 * the holder captured by WallpaperImageCallback.
 */
package com.dalmevo.flatwallpapers.fragment.adapters;

import android.support.v7.graphics.Palette;

final class PaletteListener
    implements android.support.v7.graphics.Palette.PaletteAsyncListener
{

    final WallpaperImageCallback parent;

    PaletteListener(WallpaperImageCallback wallpaperimagecallback)
    {
        parent = wallpaperimagecallback;
    }

    public final void onGenerated(Palette palette)
    {
        // Only the vibrant swatch is tried; no other swatch is used as a fallback.
        Palette.Swatch swatch = palette.getVibrantSwatch();
        // Without a vibrant swatch, the bar takes the layout's color again.
        if(swatch != null)
        {
            parent.holder.bar.setBackgroundColor(swatch.getRgb());
        } else
        {
            parent.holder.bar.setBackgroundColor(parent.adapter.context.getResources().getColor(com.dalmevo.flatwallpapers.R.color.actionbar_bg));
        }
    }
}
