/*
 * Handles one row's thumbnail load for WallpaperAdapter. It shows the spinner while loading. On
 * success it sets the title from the captured WallpaperInfo, starts an asynchronous Palette pass
 * that colors the bar through PaletteListener, and fades the image in over 500 ms.
 */
package com.dalmevo.flatwallpapers.fragment.adapters;

import android.graphics.Bitmap;
import android.support.v7.graphics.Palette;
import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.dalmevo.flatwallpapers.wallpaper.WallpaperInfo;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class WallpaperImageCallback extends SimpleImageLoadingListener
{

    final WallpaperAdapter adapter;
    final WallpaperViewHolder holder;
    final WallpaperInfo wallpaper;

    WallpaperImageCallback(WallpaperAdapter wallpaperadapter, WallpaperViewHolder wallpaperviewholder, WallpaperInfo wallpaperinfo)
    {
        adapter = wallpaperadapter;
        holder = wallpaperviewholder;
        wallpaper = wallpaperinfo;
    }

    public final void onLoadingStarted(String imageUri, View view)
    {
        holder.progress.setVisibility(View.VISIBLE);
        // A reused row drops the title of the wallpaper it showed before.
        holder.title.setText("");
    }

    public final void onLoadingFailed(String imageUri, View view, FailReason failReason)
    {
        // On failure the spinner is hidden but the title stays empty and the bar keeps its
        // previous color.
        holder.progress.setVisibility(View.GONE);
        failReason.getType().name();
    }

    public final void onLoadingComplete(String imageUri, View view, Bitmap bitmap)
    {
        holder.progress.setVisibility(View.GONE);
        holder.title.setText(wallpaper.title);
        // The palette is computed asynchronously, so the bar color arrives later through
        // PaletteListener, after the title and animation.
        Palette.generateAsync(bitmap, new PaletteListener(this));
        YoYo.AnimationComposer animation = YoYo.with(Techniques.FadeInUp);
        animation.duration(500L);
        animation.playOn(holder.image);
    }
}
